/*
 * Envelope for transaction limits, with a list of GetTransactionLimitData under "object" plus
 * status and message.
 */
package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.spice.parapay.network.response.BaseParserInterface;

import java.util.ArrayList;

public class GetTransactionLimit implements BaseParserInterface {

    @SerializedName("object")
    @Expose
    private ArrayList<GetTransactionLimitData> object = null;
    /**
     * Reads the code from the "status_code" key, not "statusCode" as in AppliedCouponModel or
     * KycResponse.
     */
    @SerializedName("status_code")
    @Expose
    private Integer statusCode;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    @Override
    public int getStatusCode() {
        // Unboxing throws NullPointerException when that key was absent.
        return statusCode;
    }
}
