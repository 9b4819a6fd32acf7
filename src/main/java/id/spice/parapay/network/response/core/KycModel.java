/*
 * One KYC entry pairing a numeric id with a name.
 */
package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KycModel {
    /**
     * kycId is a primitive int, so a missing key leaves it 0 rather than null.
     */
    @SerializedName("kycId")
    @Expose
    private int kycId;
    @SerializedName("kycName")
    @Expose
    private String kycName;
}
