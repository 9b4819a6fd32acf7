/*
 * Gson-bound set of four string fields: motherName, kycRequest, kycIdType and kycIdNo. It has no
 * accessors.
 */
package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Kyc {

    @SerializedName("motherName")
    @Expose
    private String motherName;
    @SerializedName("kycRequest")
    @Expose
    private String kycRequest;
    @SerializedName("kycIdType")
    @Expose
    private String kycIdType;
    @SerializedName("kycIdNo")
    @Expose
    private String kycIdNo;
}
