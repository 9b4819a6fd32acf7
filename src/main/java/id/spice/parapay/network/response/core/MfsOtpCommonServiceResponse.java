/*
 * Common part of an OTP reply, pairing MfsOtpTransactionInfo with MfsOtpStatusInfo. Only the
 * status info has a getter.
 */
package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MfsOtpCommonServiceResponse {
/*
     "mfsCommonServiceResponse": {
        "mfsTransactionInfo": {
            "requestId": "9c38d1a3260e4c449c7eee8ad63134df",
            "responseId": "8847cefb41014f968976e82edbb48a47",
            "timestamp": "1488462744181"
        },
        "mfsStatusInfo": {
            "errorDescription": "Failed",
            "status": "Failed",
            "errorCode": 10003
        }
 }
 */

    @SerializedName("mfsTransactionInfo")
    @Expose
    private MfsOtpTransactionInfo mfsTransactionInfo;
    @SerializedName("mfsStatusInfo")
    @Expose
    private MfsOtpStatusInfo mfsStatusInfo;

    /**
     * Returns null when mfsStatusInfo is absent, so callers must check before reading its error
     * code or status.
     */
    public MfsOtpStatusInfo getMfsStatusInfo() {
        return mfsStatusInfo;
    }
}
