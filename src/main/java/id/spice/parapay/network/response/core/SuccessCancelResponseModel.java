package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.spice.parapay.network.response.BaseParserInterface;

/**
 * The payment gateway's answer to cancelling a card payment: its status code as text, e.g. "200".
 */
public class SuccessCancelResponseModel implements BaseParserInterface {

    @Expose
    @SerializedName("status_code")
    private String statusCode;

    @Expose
    @SerializedName("status_message")
    private String statusMessage;

    /**
     * The status code, or 0 when it is missing or not a number.
     */
    @Override
    public int getStatusCode() {
        try {
            return Integer.parseInt(statusCode);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
