/*
 * One payment-method entry as Gson reads it from a list item; only the id, payment mode and wallet
 * id have getters.
 */
package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentMethodObject {

    @Expose
    @SerializedName("bankName")
    private String bankName;
    /**
     * Declared as Object, so Gson stores whatever JSON type arrives: a String, Double, Boolean,
     * List or Map.
     */
    @Expose
    @SerializedName("imageUrl")
    private Object imageUrl;
    @Expose
    @SerializedName("walletId")
    private String walletId;
    @Expose
    @SerializedName("paymentMode")
    private String paymentMode;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("bin")
    private String bin;


    public String getId() {
        return id;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getWalletId() {
        return walletId;
    }
}
