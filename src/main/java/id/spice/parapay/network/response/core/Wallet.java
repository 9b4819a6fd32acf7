package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One wallet: its type (1 is the main wallet), balances as strings, and the number of payment
 * methods the user has saved.
 */
public class Wallet {

    @Expose
    @SerializedName("walletType")
    private Integer walletType;

    @Expose
    @SerializedName("curBalance")
    private String curBalance;

    @Expose
    @SerializedName("availBalance")
    private String availBalance;

    @Expose
    @SerializedName("reservedBalance")
    private String reservedBalance;

    @Expose
    @SerializedName("currency")
    private String currency;

    @Expose
    @SerializedName("payMethodCount")
    private String payMethodCount;

    public Integer getWalletType() {
        return walletType;
    }

    public String getCurBalance() {
        return curBalance;
    }

    public String getPayMethodCount() {
        return payMethodCount;
    }
}
