/*
 * Shows a loading layout while it submits a card payment request, then opens SuccessActivity with
 * the receipt details. onCreate binds the view and calls initData, which copies the launching
 * intent's extras into fields and then builds and sends a core service request from those fields
 * and stored preferences, but only for a CARD identifier. Both callback outcomes open
 * SuccessActivity and finish this screen. A response that passes isValidResponse supplies payment
 * mode, amount, transaction id and date, while an invalid response or an error reuses the values
 * that came in with the intent.
 */
package id.spice.parapay.ui.success;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.spice.parapay.R;
import id.spice.parapay.session.PreferenceHelper;
import id.spice.parapay.network.ApiCallback;
import id.spice.parapay.network.ApiEnumeration;
import id.spice.parapay.network.ApiResponseHandler;
import id.spice.parapay.network.request.core.CoreServiceRequest;
import id.spice.parapay.network.response.core.CoreResponseModel;
import id.spice.parapay.ui.base.BaseActivity;
import id.spice.parapay.utilities.AppUtils;

import org.json.JSONException;

public class LoaderActivity extends BaseActivity {

    /**
     * Bound by ButterKnife in onCreate and passed to isValidResponse when the payment response
     * arrives.
     */
    @BindView(R.id.parent_view)
    LinearLayout parentView;
    /**
     * These start empty, but readIntentExtras overwrites each one with getStringExtra, which
     * yields null for a missing extra. Later checks use TextUtils.isEmpty, which treats null and
     * empty alike, and null values are forwarded unchanged to the request and to SuccessActivity.
     */
    private String couponCode = "";
    private String paymentMode = "";
    private String amount = "";
    private String transactionId = "";
    private String merchantName = "";
    private String merchantNumber = "";
    private String receiverName = "";
    private String discount = "";
    private String totalAmount = "";
    private String date = "";
    private String identifier = "";
    private String merchantEntityId = "";
    private String promoLogId = "";
    private String maskedId = "";
    private String cardTransactionId = "";
    private String orderId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loader_activity_layout);
        // Binding must happen before initData, since the callback in sendPaymentRequest reads
        // parentView.
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        // Extras must be read first because processCardPayment and sendPaymentRequest take every
        // value from these fields.
        readIntentExtras();
        processCardPayment();
    }

    private void readIntentExtras() {
        transactionId = getIntent().getStringExtra("TRANSACTION_ID");
        merchantName = getIntent().getStringExtra("MERCHANT_NAME");
        merchantNumber = getIntent().getStringExtra("MERCHANT_NUMBER");
        receiverName = getIntent().getStringExtra("RECEIVER_NAME");
        paymentMode = getIntent().getStringExtra("PAYMENT_MODE");
        couponCode = getIntent().getStringExtra("COUPON_CODE");
        discount = getIntent().getStringExtra("DISCOUNT");
        totalAmount = getIntent().getStringExtra("TOTAL_AMOUNT");
        amount = getIntent().getStringExtra("AMOUNT");
        date = getIntent().getStringExtra("DATE");
        identifier = getIntent().getStringExtra("identifier");
        merchantEntityId = getIntent().getStringExtra("MERCHANT_ENTITY_ID");
        promoLogId = getIntent().getStringExtra("PROMO_LOG_ID");
        maskedId = getIntent().getStringExtra("MASKED_ID");
        cardTransactionId = getIntent().getStringExtra("CARD_TRANSACTION_ID");
        orderId = getIntent().getStringExtra("ORDER_ID");
    }

    private void processCardPayment() {

        // Only an identifier equal to CARD, ignoring case, sends a request. For any other or
        // missing identifier nothing is sent and no navigation happens, so the loader layout stays
        // on screen.
        if (!TextUtils.isEmpty(identifier) && identifier.equalsIgnoreCase("CARD")) {
            // The request's payment mode is fixed to CARD and the user entity id comes from the
            // stored entityId preference. The empty second argument fills the transactionId
            // parameter.
            sendPaymentRequest("109000000003",
                    "",
                    merchantEntityId,
                    merchantNumber,
                    "CARD",
                    promoLogId,
                    PreferenceHelper.getInstance().getString("entityId"),
                    identifier,
                    maskedId,
                    cardTransactionId);
        }
    }

    private void sendPaymentRequest(
            final String providerId,
            final String transactionId,
            final String merchantEntId,
            final String merchantMobileNumber,
            final String paymentMode,
            final String promoLogId,
            final String entityId,
            final String identifier,
            final String maskedId,
            final String cardTransactionId) {
        // Building the request can throw JSONException. In that case the stack trace is printed,
        // no request is sent and the screen does not navigate.
        try {

            final CoreServiceRequest request = AppUtils.buildCoreServiceRequest(LoaderActivity.this);
            // The stored entityId is written into both the source info and the request info before
            // the service type is set on the transaction info.
            request.getMfsCommonServiceRequest().getMfsSourceInfo().setEntityId(PreferenceHelper.getInstance().getString("entityId"));
            request.getMfsRequestInfo().setEntityId(PreferenceHelper.getInstance().getString("entityId"));
            request.getMfsCommonServiceRequest().getMfsTransactionInfo().setServiceType("506");

            // orderId is applied as the request id only when non-empty, so an absent ORDER_ID
            // extra leaves whatever request id buildCoreServiceRequest set.
            if (!TextUtils.isEmpty(orderId)) {
                request.getMfsCommonServiceRequest().getMfsTransactionInfo().setRequestId(orderId);
            }

            // amount comes from the field rather than a parameter; the remaining values come from
            // the arguments processCardPayment passed.
            request.getMfsRequestInfo().setAmount(amount);
            request.getMfsRequestInfo().setBankWalletId(providerId);
            request.getMfsRequestInfo().setMerchantEntityId(merchantEntId);
            request.getMfsRequestInfo().setPaymentMode(paymentMode);
            request.getMfsRequestInfo().setPromoLogId(promoLogId);
            request.getMfsRequestInfo().setUserEntityId(entityId);
            request.getMfsRequestInfo().setIdentifier(identifier);
            request.getMfsRequestInfo().setMask(maskedId);
            request.getMfsRequestInfo().setCardTrxRefId(cardTransactionId);

                ApiResponseHandler responseHandler = new ApiResponseHandler(new ApiCallback<CoreResponseModel>() {
                @Override
                public void onSuccess(CoreResponseModel response, ApiEnumeration apiEnumeration) {

                    // Both branches open SuccessActivity; only the source of the displayed values
                    // differs.
                    if (isValidResponse(response, parentView)) {

                        openSuccessWithModel(response, identifier);

                    } else {

                        openSuccess(identifier);
                    }
                }

                @Override
                public void onError(String error, ApiEnumeration apiEnumeration) {

                    // A failed call still shows the success screen, filled from the intent values.
                    openSuccess(identifier);
                }
            }, LoaderActivity.this);

            responseHandler.sendRequest(ApiEnumeration.RU_PAYMENT_BNI_MANDIRI, request, false, "");

        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void openSuccessWithModel(CoreResponseModel responseModel, String identifier) {

        // Payment mode, amount, transaction id and date come from the response's MfsResponseInfo.
        // Coupon, merchant, receiver, discount and total still come from this activity's intent.
        Intent intent = new Intent(LoaderActivity.this, SuccessActivity.class);
        intent.putExtra("PAYMENT_MODE", responseModel.getMfsResponseInfo().getPaymentMode());
        intent.putExtra("COUPON_CODE", couponCode);
        intent.putExtra("AMOUNT", responseModel.getMfsResponseInfo().getAmount());
        intent.putExtra("TRANSACTION_ID", responseModel.getMfsResponseInfo().getTransactionId());
        intent.putExtra("DATE", responseModel.getMfsResponseInfo().getTrxDateTime());
        intent.putExtra("MERCHANT_NUMBER", merchantNumber);
        intent.putExtra("MERCHANT_NAME", merchantName);
        intent.putExtra("RECEIVER_NAME", receiverName);
        intent.putExtra("DISCOUNT", discount);
        intent.putExtra("TOTAL_AMOUNT", totalAmount);
        intent.putExtra("identifier", identifier);
        // The label for the transaction id row is passed as an already resolved string, which
        // SuccessActivity shows as given.
        intent.putExtra("TRANSACTION_ID_KEY", getString(R.string.transaction_id));
        startActivity(intent);
        // finish removes this loader so it is not left behind SuccessActivity on the back stack.
        finish();
    }

    private void openSuccess(String identifier) {

        Intent intent = new Intent(LoaderActivity.this, SuccessActivity.class);
        intent.putExtra("PAYMENT_MODE", paymentMode);
        intent.putExtra("COUPON_CODE", couponCode);
        intent.putExtra("AMOUNT", amount);
        // With no usable response, the CARD_TRANSACTION_ID extra is shown as the transaction id.
        intent.putExtra("TRANSACTION_ID", cardTransactionId);
        intent.putExtra("DATE", date);
        intent.putExtra("MERCHANT_NUMBER", merchantNumber);
        intent.putExtra("MERCHANT_NAME", merchantName);
        intent.putExtra("RECEIVER_NAME", receiverName);
        intent.putExtra("DISCOUNT", discount);
        intent.putExtra("TOTAL_AMOUNT", totalAmount);
        intent.putExtra("identifier", identifier);
        intent.putExtra("TRANSACTION_ID_KEY", getString(R.string.transaction_id));
        startActivity(intent);
        finish();
    }
}
