/*
 * One coupon offer as parsed by Gson, with its code, name, short and long text, validity window
 * and priority. Only five fields have getters. validityFromDate, priority, validityDays,
 * validityHours and imageUrl are parsed but have no accessor.
 */
package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApplyCouponObject {

    @SerializedName("promocode")
    @Expose
    private String promocode;

    /**
     * Validity dates and the day and hour counts are plain strings, and no date or number parsing
     * happens here.
     */
    @SerializedName("validityToDate")
    @Expose
    private String validityToDate;
    @SerializedName("shortDesc")
    @Expose
    private String shortDesc;
    @SerializedName("validityFromDate")
    @Expose
    private String validityFromDate;
    /**
     * priority is a boxed Integer and stays null when the key is missing.
     */
    @SerializedName("priority")
    @Expose
    private Integer priority;
    @SerializedName("longDesc")
    @Expose
    private String longDesc;
    @SerializedName("validityDays")
    @Expose
    private String validityDays;
    /**
     * imageUrl is typed Object, so Gson accepts a string, null or any other JSON value for it.
     */
    @SerializedName("imageUrl")
    @Expose
    private Object imageUrl;
    @SerializedName("validityHours")
    @Expose
    private String validityHours;
    @SerializedName("name")
    @Expose
    private String name;

    public String getValidityToDate() {
        return validityToDate;
    }

    public String getPromocode() {
        return promocode;
    }

    public String getName() {
        return name;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public String getLongDesc() {
        return longDesc;
    }
}
