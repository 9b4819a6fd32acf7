/*
 * Gson model for a payment result with snake_case keys such as transaction_status and
 * gross_amount. It declares no methods, so its private fields are filled and read only through
 * reflection, such as Gson deserialization or serialization. It is tagged with ApiMarkerInterface.
 */
package id.spice.parapay.network.request.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.spice.parapay.network.request.ApiMarkerInterface;

public class SuccessCancelRequestModel implements ApiMarkerInterface{

    @Expose
    @SerializedName("masked_card")
    private String maskedCard;

    @Expose
    @SerializedName("eci")
    private String eci;

    @Expose
    @SerializedName("transaction_time")
    private String transactionTime;

    @Expose
    @SerializedName("transaction_status")
    private String transactionStatus;

    @Expose
    @SerializedName("transaction_id")
    private String transactionId;

    @Expose
    @SerializedName("status_message")
    private String statusMessage;

    @Expose
    @SerializedName("status_code")
    private String statusCode;

    /**
     * Kept as an opaque string exactly as received or sent. Nothing in this class computes or
     * checks it.
     */
    @Expose
    @SerializedName("signature_key")
    private String signatureKey;

    @Expose
    @SerializedName("payment_type")
    private String paymentType;

    @Expose
    @SerializedName("order_id")
    private String orderId;

    /**
     * The amount is a string, so a JSON value like "10000.00" keeps its exact text with no numeric
     * conversion.
     */
    @Expose
    @SerializedName("gross_amount")
    private String grossAmount;

    @Expose
    @SerializedName("fraud_status")
    private String fraudStatus;

    @Expose
    @SerializedName("bank")
    private String bank;

    @Expose
    @SerializedName("approval_code")
    private String approvalCode;
}
