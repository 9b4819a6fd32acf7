/*
 * Models a core service response in three parts: a common service response carrying status
 * information, an untyped optional info object, and a single MfsResponseInfo. getStatusCode and
 * getDescription walk the same null-guarded chain into the status info. They return the error code
 * or its description, or 0 and null when any link is missing.
 */
package id.spice.parapay.network.response.cms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.spice.parapay.network.response.BaseParserInterface;
import id.spice.parapay.network.response.core.MfsCommonServiceResponse;
import id.spice.parapay.network.response.core.MfsResponseInfo;

/**
 * Create this class Parapay for Country Model
 */

public class CountryModel implements BaseParserInterface {
    private
    @Expose
    @SerializedName("mfsCommonServiceResponse")
    MfsCommonServiceResponse mfsCommonServiceResponse;

    private
    @Expose
    @SerializedName("mfsOptionalInfo")
    Object mfsOptionalInfo;
    private
    @Expose
    @SerializedName("mfsResponseInfo")
    MfsResponseInfo mfsResponseInfo;

    public MfsCommonServiceResponse getMfsCommonServiceResponse() {
        return mfsCommonServiceResponse;
    }

    public MfsResponseInfo getMfsResponseInfo() {
        return mfsResponseInfo;
    }

    @Override
    public int getStatusCode() {
        return getMfsCommonServiceResponse() != null && getMfsCommonServiceResponse().getMfsStatusInfo() != null && getMfsCommonServiceResponse().getMfsStatusInfo().getErrorCode() != null ? getMfsCommonServiceResponse().getMfsStatusInfo().getErrorCode() : 0;
    }

    public String getDescription() {
        // The guard tests the error code, not the description. So a present code with a null
        // description returns null, and a missing code hides any description.
        return getMfsCommonServiceResponse() != null && getMfsCommonServiceResponse().getMfsStatusInfo() != null && getMfsCommonServiceResponse().getMfsStatusInfo().getErrorCode() != null ? getMfsCommonServiceResponse().getMfsStatusInfo().getErrorDescription() : null;
    }
}
