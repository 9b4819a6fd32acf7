/*
 * Parses the reply to applying a coupon. Gson fills the envelope fields and the nested
 * AppliedObject, and callers read the message, the object and the code. getStatusCode meets the
 * BaseParserInterface contract by passing through getStatusCodeValue.
 */
package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.spice.parapay.network.response.BaseParserInterface;

public class AppliedCouponModel implements BaseParserInterface {
    /**
     * Returns the boxed code as parsed, so a caller can test it for null before unboxing.
     */
    public Integer getStatusCodeValue() {
        return statusCode;
    }
    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * requestId and responseId are typed Object, so Gson keeps whatever JSON shape arrives, such
     * as a string, number or nested map, without failing.
     */
    @SerializedName("requestId")
    @Expose
    private Object requestId;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("object")
    @Expose
    private AppliedObject object;
    @SerializedName("responseId")
    @Expose
    private Object responseId;

    public String getMessage() {
        return message;
    }

    public AppliedObject getObject() {
        return object;
    }

    /**
     * Delegates to getStatusCodeValue, so a missing statusCode throws NullPointerException on
     * unboxing.
     */
    @Override
    public int getStatusCode() {
        return getStatusCodeValue();
    }
}
