/*
 * Models a biller response in three parts: a common service response holding status information,
 * optional info, and a list of BillerMfsResponseInfo items. The status code comes from the error
 * code nested inside the common service response's status info. The optional info and item list
 * have no getters here.
 */
package id.spice.parapay.network.response.biller;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.spice.parapay.network.request.core.MfsOptionalInfo;
import id.spice.parapay.network.response.BaseParserInterface;
import id.spice.parapay.network.response.core.MfsCommonServiceResponse;

import java.util.ArrayList;

/**
 * Create this class Parapay for Biller Core Parser
 */

public class BillerCoreResponseModel implements BaseParserInterface {

    private
    @Expose
    @SerializedName("mfsCommonServiceResponse")
    MfsCommonServiceResponse mfsCommonServiceResponse;

    private
    @Expose
    @SerializedName("mfsOptionalInfo")
    MfsOptionalInfo mfsOptionalInfo;
    private
    @Expose
    @SerializedName("mfsResponseInfo")
    ArrayList<BillerMfsResponseInfo> mfsResponseInfo = null;

    public MfsCommonServiceResponse getMfsCommonServiceResponse() {
        return mfsCommonServiceResponse;
    }

    @Override
    public int getStatusCode() {
        // Each link in the chain is null-checked before the next call, so any missing part gives
        // 0. For example, a null mfsStatusInfo gives 0, and an errorCode of 5 gives 5.
        return getMfsCommonServiceResponse() != null && getMfsCommonServiceResponse().getMfsStatusInfo() != null && getMfsCommonServiceResponse().getMfsStatusInfo().getErrorCode() != null ? getMfsCommonServiceResponse().getMfsStatusInfo().getErrorCode() : 0;
    }
}
