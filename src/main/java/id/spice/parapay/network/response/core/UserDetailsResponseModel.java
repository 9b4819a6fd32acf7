package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.spice.parapay.network.response.BaseParserInterface;

/**
 * The wallet details of a user, in the core envelope.
 */
public class UserDetailsResponseModel implements BaseParserInterface {

    @Expose
    @SerializedName("mfsCommonServiceResponse")
    private MfsCommonServiceResponse mfsCommonServiceResponse;

    @Expose
    @SerializedName("mfsResponseInfo")
    private MfsResponseInfo mfsResponseInfo;

    /**
     * The status code, or 0 when the response carries none.
     */
    @Override
    public int getStatusCode() {
        return mfsCommonServiceResponse != null && mfsCommonServiceResponse.getMfsStatusInfo() != null && mfsCommonServiceResponse.getMfsStatusInfo().getErrorCode() != null ? mfsCommonServiceResponse.getMfsStatusInfo().getErrorCode() : 0;
    }
}
