/*
 * Holds a reply's response id, request id and timestamp, all as strings; Gson fills these private
 * fields and the class declares no accessors.
 */
package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MfsTransactionInfoResponse {

    @Expose
    @SerializedName("responseId")
    private String responseId;
    @Expose
    @SerializedName("requestId")
    private String requestId;
    @Expose
    @SerializedName("timestamp")
    private String timestamp;

}
