package com.midtrans.sdk.corekit.core;

import android.content.Context;

import com.midtrans.sdk.corekit.callback.TransactionFinishedCallback;
import com.midtrans.sdk.corekit.models.snap.TransactionResult;

/**
 * Stand-in for the card-payment SDK. Billing is not rebuilt: its payment flow takes no card and
 * answers the callback at once with an unpaid (cancelled) result for the order.
 */
public class MidtransSDK {

    private static final MidtransSDK instance = new MidtransSDK();
    private UIKitCustomSetting uiKitCustomSetting = new UIKitCustomSetting();
    private TransactionRequest transactionRequest;
    private TransactionFinishedCallback transactionFinishedCallback;

    public static MidtransSDK getInstance() {
        return instance;
    }

    public void setTransactionFinishedCallback(TransactionFinishedCallback callback) {
        this.transactionFinishedCallback = callback;
    }

    public UIKitCustomSetting getUIKitCustomSetting() {
        return uiKitCustomSetting;
    }

    public void setUIKitCustomSetting(UIKitCustomSetting setting) {
        this.uiKitCustomSetting = setting;
    }

    public void setTransactionRequest(TransactionRequest transactionRequest) {
        this.transactionRequest = transactionRequest;
    }

    public void startPaymentUiFlow(Context context, PaymentMethod paymentMethod) {
        if (transactionFinishedCallback != null) {
            transactionFinishedCallback.onTransactionFinished(
                    new TransactionResult(null, TransactionResult.STATUS_CANCELED, true));
        }
    }
}
