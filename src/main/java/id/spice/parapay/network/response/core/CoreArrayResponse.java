/*
 * Envelope for core service replies that carry a list of MfsResponseInfo, a common service
 * response and optional info. getStatusCode reaches through the common response to its status info
 * to find the error code.
 */
package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.spice.parapay.network.response.BaseParserInterface;

import java.util.ArrayList;

public class CoreArrayResponse implements BaseParserInterface{

    @SerializedName("mfsResponseInfo")
    @Expose
    private ArrayList<MfsResponseInfo> mfsResponseInfo = null;
    @SerializedName("mfsCommonServiceResponse")
    @Expose
    private MfsCommonServiceResponse mfsCommonServiceResponse;
    /**
     * mfsOptionalInfo is typed Object, so any JSON shape under that key parses without error.
     */
    @SerializedName("mfsOptionalInfo")
    @Expose
    private Object mfsOptionalInfo;

    public MfsCommonServiceResponse getMfsCommonServiceResponse() {
        return mfsCommonServiceResponse;
    }

    @Override
    public int getStatusCode() {
        // Each link of the chain is null-checked in order. A reply missing the common response,
        // its status info or the error code yields 0 instead of throwing, while an error code of
        // 10 comes back as 10.
        if(getMfsCommonServiceResponse() != null &&
                getMfsCommonServiceResponse().getMfsStatusInfo() != null &&
                getMfsCommonServiceResponse().getMfsStatusInfo().getErrorCode() != null)
            return getMfsCommonServiceResponse().getMfsStatusInfo().getErrorCode();
        else return 0;
    }
}
