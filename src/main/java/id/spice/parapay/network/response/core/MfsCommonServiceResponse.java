/*
 * Common part of a core reply holding transaction info and status info. Only the status info has a
 * getter, and CoreArrayResponse uses it to find the error code.
 */
package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MfsCommonServiceResponse
{
    @SerializedName("mfsTransactionInfo")
    @Expose
    private MfsTransactionInfoResponse mfsTransactionInfo;

    @SerializedName("mfsStatusInfo")
    @Expose
    private MfsStatusInfo mfsStatusInfo;

    public MfsStatusInfo getMfsStatusInfo() {
        return mfsStatusInfo;
    }
}
