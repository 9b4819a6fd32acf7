/*
 * Nothing in this stub sets these fields, so each getter returns null here; in the SDK they carry
 * the payment gateway's reply.
 */
package com.midtrans.sdk.corekit.models;

import java.util.List;

/**
 * Stand-in for the card-payment SDK (billing is not rebuilt): the details of a card payment, as
 * its flow reports them.
 */
public class TransactionResponse {
    private String statusCode;
    private String statusMessage;
    private String transactionId;
    private String orderId;
    private String grossAmount;
    private String paymentType;
    private String transactionTime;
    private String transactionStatus;
    private String fraudStatus;
    private String maskedCard;
    private String bank;
    private List<String> validationMessages;

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getGrossAmount() {
        return grossAmount;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getTransactionTime() {
        return transactionTime;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public String getFraudStatus() {
        return fraudStatus;
    }

    public String getMaskedCard() {
        return maskedCard;
    }

    public String getBank() {
        return bank;
    }

    public List<String> getValidationMessages() {
        return validationMessages;
    }
}
