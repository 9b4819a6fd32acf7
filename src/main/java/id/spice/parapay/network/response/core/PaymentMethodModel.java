/*
 * Envelope for a list of payment methods. Gson fills the status fields and the "object" array, and
 * getStatusCode exposes the code through BaseParserInterface.
 */
package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.spice.parapay.network.response.BaseParserInterface;

import java.util.ArrayList;

public class PaymentMethodModel implements BaseParserInterface {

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
     * Stays null when "object" is absent or null.
     */
    @Expose
    @SerializedName("object")
    private ArrayList<PaymentMethodObject> object = null;

    public Integer getStatusCodeValue() {
        return statusCode;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Unboxes statusCode, so a reply without statusCode throws NullPointerException here;
     * getStatusCodeValue returns the null instead.
     */
    @Override
    public int getStatusCode() {
        return getStatusCodeValue();
    }

    public ArrayList<PaymentMethodObject> getObject() {
        return object;
    }
}
