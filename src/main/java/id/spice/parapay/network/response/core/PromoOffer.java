/*
 * One promotion offer: image URL, short and long text, promo code, validity and priority. Getters
 * cover the display text, the image URL, the promo code and the two validity strings.
 */
package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromoOffer {

    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;
    @Expose
    @SerializedName("shortDesc")
    private String shortDesc;
    @Expose
    @SerializedName("validityToDate")
    private String validityToDate;
    @Expose
    @SerializedName("longDesc")
    private String longDesc;
    @Expose
    @SerializedName("promocode")
    private String promocode;
    /**
     * The key contains a space, "expiry Date", and must match the reply exactly; the same holds
     * for "start Date" below. Both values are nullable Longs.
     */
    @Expose
    @SerializedName("expiry Date")
    private Long expiryDate;
    @Expose
    @SerializedName("start Date")
    private Long startDate;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * priority is an Integer and stays null when absent.
     */
    @Expose
    @SerializedName("priority")
    private Integer priority;
    /**
     * validityHours is text, not a number.
     */
    @Expose
    @SerializedName("validityHours")
    private String validityHours;

    public String getValidityHours() {
        return validityHours;
    }

    public String getValidityToDate() {
        return validityToDate;
    }

    public String getPromocode() {
        return promocode;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public String getLongDesc() {
        return longDesc;
    }

    public String getImageUrl() {
        return imageUrl;
    }


}
