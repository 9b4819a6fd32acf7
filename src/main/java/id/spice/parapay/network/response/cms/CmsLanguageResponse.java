/*
 * Wraps the CMS language list: status text, message, a numeric statusCode and a list of
 * LanguageModel entries read from the object key. The getter returns the list as parsed.
 */
package id.spice.parapay.network.response.cms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.spice.parapay.network.response.BaseParserInterface;

import java.util.ArrayList;

/**
 * Create this class Parapay for Language Response
 */

public class CmsLanguageResponse implements BaseParserInterface {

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
    /**
     * Gson binds this field through the object key, not through the field's name. The list stays
     * null when the key is absent.
     */
    private
    @Expose
    @SerializedName("object")
    ArrayList<LanguageModel> languageResponseList = null;


    public ArrayList<LanguageModel> getLanguageResponseList() {
        return languageResponseList;
    }


    /**
     * 0 when the response had no statusCode.
     */
    @Override
    public int getStatusCode() {
        return statusCode != null ? statusCode : 0;
    }
}
