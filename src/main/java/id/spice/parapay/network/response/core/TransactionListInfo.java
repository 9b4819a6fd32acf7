/*
 * Holds one page of history entries as Gson fills it from the "transactions" key. The list stays
 * null when the key is absent.
 */
package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.spice.parapay.model.TransactionModel;

import java.util.ArrayList;

/**
 * One page of the user's transaction history.
 */
public class TransactionListInfo {

    @Expose
    @SerializedName("transactions")
    private ArrayList<TransactionModel> transactions;

    public ArrayList<TransactionModel> getTransactions() {
        return transactions;
    }
}
