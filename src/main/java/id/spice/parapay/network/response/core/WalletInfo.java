package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The wallets of an entity, one per wallet type.
 */
public class WalletInfo {

    @Expose
    @SerializedName("wallet")
    private ArrayList<Wallet> walletList;

    public ArrayList<Wallet> getWalletList() {
        return walletList;
    }
}
