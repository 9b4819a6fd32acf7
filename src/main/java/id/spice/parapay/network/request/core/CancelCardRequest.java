/*
 * Carries a card payment's transaction outcome as strings under snake_case keys, including status
 * codes, fraud status, masked card, order id and amount. Each field has a plain setter and no
 * getter, so callers set what they have and Gson writes the non-null values. Unlike the request
 * roots in these packages, it does not implement ApiMarkerInterface.
 */
package id.spice.parapay.network.request.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancelCardRequest  {

    @SerializedName("fraud_status")
    @Expose
    private String fraudStatus;
    @SerializedName("bank")
    @Expose
    private String bank;
    @SerializedName("masked_card")
    @Expose
    private String maskedCard;
    @SerializedName("status_code")
    @Expose
    private String statusCode;
    @SerializedName("transaction_id")
    @Expose
    private String transactionId;
    @SerializedName("status_message")
    @Expose
    private String statusMessage;
    /**
     * transaction_time is kept as opaque text; no parsing or format check happens in this class.
     */
    @SerializedName("transaction_time")
    @Expose
    private String transactionTime;
    @SerializedName("transaction_status")
    @Expose
    private String transactionStatus;
    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("payment_type")
    @Expose
    private String paymentType;
    /**
     * gross_amount is a String here, so it serializes as a JSON string, whereas TransactionDetails
     * sends the same key as a number.
     */
    @SerializedName("gross_amount")
    @Expose
    private String grossAmount;

    /**
     * Setters assign directly with no validation; passing null removes that key from default Gson
     * output.
     */
    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setFraudStatus(String fraudStatus) {
        this.fraudStatus = fraudStatus;
    }

    public void setGrossAmount(String grossAmount) {
        this.grossAmount = grossAmount;
    }

    public void setMaskedCard(String maskedCard) {
        this.maskedCard = maskedCard;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }
}
