/*
 * Status part of an OTP reply with a text status, a description and a numeric error code.
 */
package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MfsOtpStatusInfo
{
    @SerializedName("errorDescription")
    @Expose
    private String errorDescription;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;

    public String getStatus() {
        return status;
    }

    /**
     * Returns the boxed Integer, which is null when errorCode is missing. Unboxing it unchecked
     * would throw NullPointerException.
     */
    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
