/*
 * Is a CMS envelope whose object key holds a list of LanguageResponse entries, each a question
 * text with its language, order and ids. Only the status code is readable from outside.
 */
package id.spice.parapay.network.response.cms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.spice.parapay.network.response.BaseParserInterface;

import java.util.ArrayList;

/**
 * Create this class Parapay for responseParser for Language Model
 */

public class CmsResponseLanguageModel implements BaseParserInterface {
    private
    @Expose
    @SerializedName("status")
    String status;
    private
    @Expose
    @SerializedName("message")
    String message;
    private
    @Expose
    @SerializedName("statusCode")
    Integer statusCode;
    private
    @Expose
    @SerializedName("object")
    ArrayList<LanguageResponse> languageResponseList = null;

    @Override
    public int getStatusCode() {
        // Unboxes the Integer directly, so the statusCode key must be present.
        return statusCode;
    }
}
