/*
 * Biller request root sent as JSON, holding type, operator and msisdn plus nested source and
 * optional info blocks.
 */
package id.spice.parapay.network.request.biller;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.spice.parapay.network.request.ApiMarkerInterface;

public class BillerServiceRequest implements ApiMarkerInterface {
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("operatorId")
    @Expose
    private String operatorId;
    @SerializedName("msisdn")
    @Expose
    private String msisdn;
    /**
     * Both nested blocks start non-null, so their keys appear in the JSON even before any of their
     * fields are set.
     */
    @SerializedName("mfsCommonSourceInfo")
    @Expose
    private BillerMfsCommonSourceInfo mfsCommonSourceInfo= new BillerMfsCommonSourceInfo();
    @SerializedName("mfsOptionalInfo")
    @Expose
    private BillerMfsOptionalInfo mfsOptionalInfo= new BillerMfsOptionalInfo();
}
