/*
 * Wraps the bankList array of BankListData, and the list is null when the key is missing.
 */
package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BankList {

    @SerializedName("bankList")
    @Expose
    private ArrayList<BankListData> bankList = null;


}
