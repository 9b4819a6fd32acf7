/*
 * Wraps the "historyResponse" array of pending-money records; the list is null when that key is
 * absent.
 */
package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PendingMoneyResponseArray {

    @Expose
    @SerializedName("historyResponse")
    private ArrayList<PendingMoneyResponseData> historyResponse = null;

}
