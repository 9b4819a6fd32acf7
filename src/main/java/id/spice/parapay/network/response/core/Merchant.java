/*
 * Gson-bound merchant details made of tax, citizenship and business-type strings plus a nested
 * Settlement object. It has no accessors.
 */
package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Merchant {

    @SerializedName("taxnumber")
    @Expose
    private String taxnumber;
    @SerializedName("npwpsiup")
    @Expose
    private String npwpsiup;
    @SerializedName("wni")
    @Expose
    private String wni;
    @SerializedName("citizenship")
    @Expose
    private String citizenship;
    /**
     * Parsed as its own Settlement object and left null when the key is absent.
     */
    @SerializedName("settlement")
    @Expose
    private Settlement settlement;
    @SerializedName("wna")
    @Expose
    private String wna;
    @SerializedName("bussinessType")
    @Expose
    private String bussinessType;
}
