/*
 * Envelope for a single pending-money record under "object", with status fields read by Gson.
 */
package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.spice.parapay.network.response.BaseParserInterface;

public class PendingMoneyResponseModel implements BaseParserInterface {

    @Expose
    @SerializedName("statusCode")
    private Integer statusCode;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("object")
    private PendingMoneyResponseData object;
    @Expose
    @SerializedName("status")
    private String status;


    /**
     * Unboxes the Integer statusCode, so a reply without it throws NullPointerException; this
     * class has no nullable accessor for the code.
     */
    @Override
    public int getStatusCode() {
        return statusCode;
    }
}
