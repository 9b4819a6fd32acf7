package com.midtrans.sdk.corekit.callback;

import com.midtrans.sdk.corekit.models.snap.TransactionResult;

/**
 * Stand-in for the card-payment SDK (billing is not rebuilt): receives the end of a payment flow.
 */
public interface TransactionFinishedCallback {
    void onTransactionFinished(TransactionResult result);
}
