/*
 * Holds the status, numeric error code and error text of a service reply, filled by Gson from keys
 * of the same names.
 */
package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MfsStatusInfo {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("errorCode")
    private Integer errorCode;
    @Expose
    @SerializedName("errorDescription")
    private String errorDescription;

    public String getStatus() {
        return status;
    }

    /**
     * Returns a nullable Integer, which is null when errorCode is absent from the reply.
     */
    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
