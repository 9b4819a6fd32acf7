/*
 * Request id, response id and timestamp of an OTP reply, all as strings, with no accessors.
 */
package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*
    mfsTransactionInfo": {
            "requestId": "9c38d1a3260e4c449c7eee8ad63134df",
            "responseId": "8847cefb41014f968976e82edbb48a47",
            "timestamp": "1488462744181"
        },
 */
public class MfsOtpTransactionInfo {
    @SerializedName("requestId")
    @Expose
    private String requestId;
    /**
     * timestamp is kept as a string, and nothing here converts it to a number or time.
     */
    @SerializedName("timestamp")
    @Expose
    private String timestamp;
    @SerializedName("responseId")
    @Expose
    private String responseId;
}
