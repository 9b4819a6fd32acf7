/*
 * Envelope for promotion groups: the "object" array becomes PromoObject entries, each holding a
 * name and its offers.
 */
package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.spice.parapay.network.response.BaseParserInterface;

import java.util.ArrayList;

public class PromoCodeModel implements BaseParserInterface {

    @Expose
    @SerializedName("requestId")
    private Object requestId;
    @Expose
    @SerializedName("responseId")
    private Object responseId;
    @Expose
    @SerializedName("statusCode")
    private Integer statusCode;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * Null when "object" is absent or null, so check it before iterating.
     */
    @Expose
    @SerializedName("object")
    private ArrayList<PromoObject> object = null;

    public Integer getStatusCodeValue() {
        return statusCode;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<PromoObject> getObject() {
        return object;
    }

    /**
     * Unboxes statusCode through getStatusCodeValue, so a missing code throws
     * NullPointerException; callers that must handle that case should read getStatusCodeValue.
     */
    @Override
    public int getStatusCode() {
        return getStatusCodeValue();
    }
}
