package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.spice.parapay.network.response.BaseParserInterface;

/**
 * The account and payment calls' envelope: common service response (status 100 is success),
 * response info and optional info.
 */
public class CoreResponseModel implements BaseParserInterface {

    @Expose
    @SerializedName("mfsCommonServiceResponse")
    private MfsCommonServiceResponse mfsCommonServiceResponse;

    @Expose
    @SerializedName("mfsResponseInfo")
    private MfsResponseInfo mfsResponseInfo;

    @Expose
    @SerializedName("mfsOptionalInfo")
    private MfsOptionalInfoResponse mfsOptionalInfo;

    public MfsCommonServiceResponse getMfsCommonServiceResponse() {
        return mfsCommonServiceResponse;
    }

    /**
     * Null when the response carries no info, as on some successes.
     */
    public MfsResponseInfo getMfsResponseInfo() {
        return mfsResponseInfo;
    }

    /**
     * The status code, or 0 when the response carries none.
     */
    @Override
    public int getStatusCode() {
        return getMfsCommonServiceResponse() != null && getMfsCommonServiceResponse().getMfsStatusInfo() != null && getMfsCommonServiceResponse().getMfsStatusInfo().getErrorCode() != null ? getMfsCommonServiceResponse().getMfsStatusInfo().getErrorCode() : 0;
    }

    /**
     * The status description, or null when the response carries no status.
     */
    public String getDescription() {
        return getMfsCommonServiceResponse() != null && getMfsCommonServiceResponse().getMfsStatusInfo() != null ? getMfsCommonServiceResponse().getMfsStatusInfo().getErrorDescription() : null;
    }
}
