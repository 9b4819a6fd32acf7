/*
 * Envelope for the list of coupons that can be applied, carrying status, message and code plus a
 * list of ApplyCouponObject under "object". getStatusCodeValue exposes a null code, while
 * getStatusCode unboxes it.
 */
package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.spice.parapay.network.response.BaseParserInterface;

import java.util.ArrayList;

public class ApplyCouponModel implements BaseParserInterface {

    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("requestId")
    @Expose
    private Object requestId;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Stays null, not empty, when the JSON has no "object" key, so callers of getObject should
     * check before iterating.
     */
    @SerializedName("object")
    @Expose
    private ArrayList<ApplyCouponObject> object = null;
    @SerializedName("responseId")
    @Expose
    private Object responseId;

    public Integer getStatusCodeValue() {
        return statusCode;
    }

    public String getStatus() {
        return status;
    }



    /**
     * Delegates to getStatusCodeValue. Unboxing throws NullPointerException when statusCode is absent.
     */
    @Override
    public int getStatusCode() {
        return getStatusCodeValue();
    }

    /**
     * Returns the field's own list, so any change a caller makes to it shows through in this
     * model.
     */
    public ArrayList<ApplyCouponObject> getObject() {
        return object;
    }
}
