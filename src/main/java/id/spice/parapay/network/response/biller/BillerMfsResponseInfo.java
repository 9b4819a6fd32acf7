/*
 * Describes one biller product entry: ids for the item, its biller and its operator, type,
 * operator type and pack type, denomination and total, short and long descriptions, and an icon.
 * Every field is a String that Gson maps from the key of the same name, and the class declares no
 * getters.
 */
package id.spice.parapay.network.response.biller;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Create this class Parapay for BillerMfsResponseInfo Parser
 */

public class BillerMfsResponseInfo {
    private
    @Expose
    @SerializedName("id")
    String id;

    private
    @Expose
    @SerializedName("name")
    String name;
    private
    @Expose
    @SerializedName("type")
    String type;
    private
    @Expose
    @SerializedName("operatorType")
    String operatorType;
    private
    @Expose
    @SerializedName("billerId")
    String billerId;
    private
    @Expose
    @SerializedName("operatorId")
    String operatorId;

    private
    @Expose
    @SerializedName("packType")
    String packType;
    /**
     * Amounts arrive as text here and in total, so any arithmetic on them needs parsing first.
     */
    private
    @Expose
    @SerializedName("denomValue")
    String denomValue;
    private
    @Expose
    @SerializedName("total")
    String total;
    private
    @Expose
    @SerializedName("shortDescription")
    String shortDescription;
    private
    @Expose
    @SerializedName("description")
    String description;
    private
    @Expose
    @SerializedName("icon")
    String icon;


}
