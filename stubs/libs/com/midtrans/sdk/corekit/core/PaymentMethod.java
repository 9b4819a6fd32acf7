package com.midtrans.sdk.corekit.core;

/**
 * Stand-in for the card-payment SDK (billing is not rebuilt): the payment methods a flow can use.
 */
public enum PaymentMethod {
    CREDIT_CARD
}
