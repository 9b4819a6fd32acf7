package com.midtrans.sdk.corekit.core;

import com.midtrans.sdk.corekit.models.ItemDetails;
import com.midtrans.sdk.corekit.models.snap.CreditCard;

import java.util.ArrayList;

/**
 * Stand-in for the card-payment SDK (billing is not rebuilt): the order a payment flow is for.
 */
public class TransactionRequest {
    private final String orderId;
    private final long amount;
    private ArrayList<ItemDetails> itemDetails;
    private CreditCard creditCard;

    public TransactionRequest(String orderId, long amount) {
        this.orderId = orderId;
        this.amount = amount;
    }

    public void setItemDetails(ArrayList<ItemDetails> itemDetails) {
        this.itemDetails = itemDetails;
    }

    public void setCreditCard(CreditCard creditCard) {
        this.creditCard = creditCard;
    }

    public String getOrderId() {
        return orderId;
    }
}
