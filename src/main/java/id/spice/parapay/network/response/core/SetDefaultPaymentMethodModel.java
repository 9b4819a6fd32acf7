/*
 * Envelope holding a status, code, message and a single SetDefaultPaymentObject under "object",
 * all read by Gson.
 */
package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.spice.parapay.network.response.BaseParserInterface;

public class SetDefaultPaymentMethodModel implements BaseParserInterface {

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
     * A single object here, not a list, and null when the key is absent.
     */
    @Expose
    @SerializedName("object")
    private SetDefaultPaymentObject object;

    public Integer getStatusCodeValue() {
        return statusCode;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public SetDefaultPaymentObject getObject() {
        return object;
    }

    /**
     * Unboxes statusCode, so a reply without statusCode throws NullPointerException;
     * getStatusCodeValue returns null instead.
     */
    @Override
    public int getStatusCode() {
        return getStatusCodeValue();
    }
}
