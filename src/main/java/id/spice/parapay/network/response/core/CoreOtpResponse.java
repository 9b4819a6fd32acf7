package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.spice.parapay.network.response.BaseParserInterface;

/**
 * The answer to an OTP check, in the core envelope with the OTP status types. The response info
 * is null on some successes; when present it may carry a new auth token.
 */
public class CoreOtpResponse implements BaseParserInterface {

    @Expose
    @SerializedName("mfsCommonServiceResponse")
    private MfsOtpCommonServiceResponse mfsCommonServiceResponse;

    @Expose
    @SerializedName("mfsResponseInfo")
    private MfsResponseInfo mfsResponseInfo;

    @Expose
    @SerializedName("mfsOptionalInfo")
    private MfsOtpOptionalInfo mfsOptionalInfo;

    public MfsOtpCommonServiceResponse getMfsCommonServiceResponse() {
        return mfsCommonServiceResponse;
    }

    /**
     * The token in the response info, or null when there is none.
     */
    public String getAuthToken() {
        return mfsResponseInfo != null ? mfsResponseInfo.getToken() : null;
    }

    /**
     * The status code, or 0 when the response carries none.
     */
    @Override
    public int getStatusCode() {
        return mfsCommonServiceResponse != null && mfsCommonServiceResponse.getMfsStatusInfo() != null && mfsCommonServiceResponse.getMfsStatusInfo().getErrorCode() != null ? mfsCommonServiceResponse.getMfsStatusInfo().getErrorCode() : 0;
    }
}
