/*
 * Holds a beneficiary's bank and account data as string fields written under their @SerializedName
 * keys; it has no setters or getters, so only reflection-based code such as Gson reads or fills
 * it.
 */
package id.spice.parapay.network.request.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankDetailModel {

    @SerializedName("benificiaryAccount")
    @Expose
    private String benificiaryAccount;
    @SerializedName("bankName")
    @Expose
    private String bankName;
    @SerializedName("issuerName")
    @Expose
    private String issuerName;
    @SerializedName("maxLimit")
    @Expose
    private String maxLimit;
    @SerializedName("bin")
    @Expose
    private String bin;
    @SerializedName("destinationName")
    @Expose
    private String destinationName;
    /**
     * Keys such as coustomerRefNumber and benificiaryAccount are the JSON names used on the wire
     * and must keep this exact spelling.
     */
    @SerializedName("coustomerRefNumber")
    @Expose
    private String coustomerRefNumber;
    @SerializedName("benificiaryName")
    @Expose
    private String benificiaryName;
    @SerializedName("benificiaryType")
    @Expose
    private String benificiaryType;
    @SerializedName("nickName")
    @Expose
    private String nickName;
    @SerializedName("msisdn")
    @Expose
    private String msisdn;
}
