/*
 * Payload of an applied coupon, with every value, amount included, kept as a String. Only amount
 * and promoLogId have getters, and the other fields are filled by Gson but cannot be read from
 * outside.
 */
package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppliedObject {

    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("amtType")
    @Expose
    private String amtType;
    @SerializedName("channelId")
    @Expose
    private String channelId;
    @SerializedName("entityId")
    @Expose
    private String entityId;
    @SerializedName("fromWalletId")
    @Expose
    private String fromWalletId;
    @SerializedName("promoLogId")
    @Expose
    private String promoLogId;
    @SerializedName("serviceId")
    @Expose
    private String serviceId;
    @SerializedName("surroundSystem")
    @Expose
    private String surroundSystem;
    @SerializedName("toWalletId")
    @Expose
    private String toWalletId;

    /**
     * Returns the amount as the raw JSON string, so callers must parse it themselves and handle
     * null when the key is absent.
     */
    public String getAmount() {
        return amount;
    }

    public String getPromoLogId() {
        return promoLogId;
    }
}
