/*
 * Holds the per-transaction, daily, weekly, monthly and yearly limits as strings straight from
 * JSON. Callers must parse them to numbers and cope with null for missing keys.
 */
package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetTransactionLimitData {
    @SerializedName("weeklyLimit")
    @Expose
    private String weeklyLimit;
    @SerializedName("yearlyLimit")
    @Expose
    private String yearlyLimit;
    @SerializedName("monthlyLimit")
    @Expose
    private String monthlyLimit;
    @SerializedName("dailyLimit")
    @Expose
    private String dailyLimit;
    @SerializedName("perTxnLimit")
    @Expose
    private String perTxnLimit;
}
