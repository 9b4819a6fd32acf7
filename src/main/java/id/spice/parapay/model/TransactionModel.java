/*
 * Holds one history entry as Gson fills it from the JSON keys named in each annotation. Every
 * field is a string and there are only getters, so an entry is read-only once parsed.
 */
package id.spice.parapay.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the transaction history: amounts as strings, the date as epoch milliseconds.
 */
public class TransactionModel {

    @Expose
    @SerializedName("transactionId")
    private String transactionId;

    @Expose
    @SerializedName("transactionName")
    private String transactionName;

    @Expose
    @SerializedName("receiverMsisdn")
    private String receiverMsisdn;

    @Expose
    @SerializedName("amount")
    private String amount;

    @Expose
    @SerializedName("fee")
    private String fee;

    @Expose
    @SerializedName("transactionDate")
    private String transactionDate;

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionName() {
        return transactionName;
    }

    public String getReceiverMsisdn() {
        return receiverMsisdn;
    }

    public String getAmount() {
        return amount;
    }

    public String getFee() {
        return fee;
    }

    /**
     * Returned unparsed, as the string taken from the JSON.
     */
    public String getTransactionDate() {
        return transactionDate;
    }
}
