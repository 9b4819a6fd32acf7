/*
 * Loads the saved methods with a service type 506 request for the signed-in entity. They are kept
 * in one list, handed to the adapter, and the list or empty view is redrawn after each load or
 * delete. In pay mode, a tap either sends a bank payment built from the intent extras or registers
 * the card SDK callback and starts its flow. Both success paths copy the merchant extras onto the
 * next screen and finish this one. With FOR_ADDITION true or absent, taps on a method do nothing.
 */
package id.spice.parapay.ui.paymentmethods;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midtrans.sdk.corekit.callback.TransactionFinishedCallback;
import com.midtrans.sdk.corekit.core.MidtransSDK;
import com.midtrans.sdk.corekit.core.PaymentMethod;
import com.midtrans.sdk.corekit.core.TransactionRequest;
import com.midtrans.sdk.corekit.models.snap.TransactionResult;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.spice.parapay.R;
import id.spice.parapay.logging.AppLogger;
import id.spice.parapay.network.ApiCallback;
import id.spice.parapay.network.ApiEnumeration;
import id.spice.parapay.network.ApiResponseHandler;
import id.spice.parapay.network.request.core.CoreServiceRequest;
import id.spice.parapay.network.response.core.CoreResponseModel;
import id.spice.parapay.network.response.core.SavedPaymentMethodsModel;
import id.spice.parapay.network.response.core.SavedPaymentObject;
import id.spice.parapay.network.response.core.SetDefaultPaymentMethodModel;
import id.spice.parapay.session.PreferenceHelper;
import id.spice.parapay.ui.adapters.PaymentMethodsRecyclerViewAdapter;
import id.spice.parapay.ui.base.BaseActivity;
import id.spice.parapay.ui.success.LoaderActivity;
import id.spice.parapay.ui.success.SuccessActivity;
import id.spice.parapay.utilities.AppUtils;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * The user's saved payment methods. Opened with FOR_ADDITION false and the amount and merchant
 * extras, a tapped method pays the merchant: a bank through the wallet server, the card through
 * the card SDK and then LoaderActivity.
 */
public class PaymentMethodsActivity extends BaseActivity implements PaymentMethodsRecyclerViewAdapter.OnPaymentMethodListener,
        TransactionFinishedCallback {

    /**
     * The card method's wallet id; the other saved methods are banks.
     */
    private static final String CARD_WALLET_ID = "109000000003";

    /**
     * Bound by ButterKnife.bind in onCreate, so these views are null before that call.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.parent_view)
    RelativeLayout parentView;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.tv_screen_name)
    TextView tvScreenName;
    @BindView(R.id.tvAddPaymentMethod)
    TextView tvAddPaymentMethod;
    @BindView(R.id.tv_error_view)
    TextView tvErrorView;

    /**
     * Final and changed only in place (cleared, filled, trimmed), then handed to the adapter
     * through setCards after each change.
     */
    private final ArrayList<SavedPaymentObject> savedMethods = new ArrayList<>();
    private PaymentMethodsRecyclerViewAdapter adapter;
    private boolean forAddition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_methods_activity_layout);
        ButterKnife.bind(this);
        tvScreenName.setText(R.string.payment_methods);
        // Defaults to true, so a caller that leaves out the extra gets the manage-only screen,
        // where method taps are ignored.
        forAddition = getIntent().getBooleanExtra("FOR_ADDITION", true);
        // The adapter starts on the still-empty list; fetchSavedMethods fills it and then calls
        // showMethods.
        adapter = new PaymentMethodsRecyclerViewAdapter(this, savedMethods, this, !forAddition);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        fetchSavedMethods();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tvAddPaymentMethod:
                Intent intent = new Intent(this, AddPaymentMethodsActivity.class);
                if (getIntent().getExtras() != null) {
                    // All incoming extras, such as the amount and merchant, are forwarded so the
                    // add screen keeps the payment context. FOR_ADDITION is then put explicitly,
                    // because it may be absent from those extras.
                    intent.putExtras(getIntent().getExtras());
                }
                intent.putExtra("FOR_ADDITION", forAddition);
                startActivity(intent);
                break;
        }
    }

    /**
     * Shared by the load, delete and bank payment requests: the base request with service type 506
     * and the saved entity id as the request's entity.
     */
    private CoreServiceRequest createUserRequest() {
        CoreServiceRequest request = createCoreServiceRequest();
        request.getMfsCommonServiceRequest().getMfsTransactionInfo().setServiceType("506");
        request.getMfsRequestInfo().setEntityId(PreferenceHelper.getInstance().getString("entityId"));
        return request;
    }

    /**
     * The response replaces the list. The list is cleared first and refilled only when the status
     * is "Success" (any letter case) and the object is present, so a failed load shows the empty
     * view. On a transport error, the old list is shown again along with the error.
     */
    private void fetchSavedMethods() {
        try {
            new ApiResponseHandler(new ApiCallback<SavedPaymentMethodsModel>() {
                @Override
                public void onSuccess(SavedPaymentMethodsModel result, ApiEnumeration apiType) {
                    savedMethods.clear();
                    if (result != null && "Success".equalsIgnoreCase(result.getStatus()) && result.getObject() != null) {
                        savedMethods.addAll(result.getObject());
                    }
                    showMethods();
                }

                @Override
                public void onError(String error, ApiEnumeration apiType) {
                    AppUtils.showSnackbar(error, parentView);
                    showMethods();
                }
            }, this).sendRequest(ApiEnumeration.RU_GET_SAVED_PAYMENT_METHODS, createUserRequest(), true, getString(R.string.please_wait));
        } catch (JSONException e) {
            // A request that cannot be built is only logged: the list stays as it was and the user
            // sees no message.
            AppLogger.logException("JSON", e);
        }
    }

    /**
     * Called after every change to savedMethods. Exactly one of the list and the empty text is
     * visible: the empty text when there are no methods, the list otherwise.
     */
    private void showMethods() {
        adapter.setCards(savedMethods);
        tvErrorView.setVisibility(savedMethods.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(savedMethods.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDeleteCard(final SavedPaymentObject card) {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(getLayoutInflater().inflate(R.layout.bottom_sheet, null));
        ((TextView) dialog.findViewById(R.id.content_text)).setText(R.string.delete_payment_method);
        // The sheet's cancel_button serves as Yes and confirm_button as No. The texts set here
        // decide what the user reads on each.
        TextView yes = dialog.findViewById(R.id.cancel_button);
        yes.setVisibility(View.VISIBLE);
        yes.setText(R.string.yes);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The sheet is dismissed before the delete request starts showing its own progress
                // text.
                deleteMethod(card);
            }
        });
        TextView no = dialog.findViewById(R.id.confirm_button);
        no.setVisibility(View.VISIBLE);
        no.setText(R.string.no);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void deleteMethod(final SavedPaymentObject card) {
        CoreServiceRequest request = createUserRequest();
        // The saved method's id in the request selects which method the server deletes.
        request.getMfsRequestInfo().setId(card.getId());
        try {
            new ApiResponseHandler(new ApiCallback<SetDefaultPaymentMethodModel>() {
                @Override
                public void onSuccess(SetDefaultPaymentMethodModel result, ApiEnumeration apiType) {
                    if (result != null && "Success".equalsIgnoreCase(result.getStatus())) {
                        // The method is removed locally only after the server reports "Success",
                        // so a rejected delete leaves the list unchanged. A null result shows
                        // nothing.
                        savedMethods.remove(card);
                        showMethods();
                    } else if (result != null) {
                        AppUtils.showSnackbar(result.getMessage(), parentView);
                    }
                }

                @Override
                public void onError(String error, ApiEnumeration apiType) {
                    AppUtils.showSnackbar(error, parentView);
                }
            }, this).sendRequest(ApiEnumeration.RU_DELETE_SAVED_METHOD, request, true, getString(R.string.please_wait));
        } catch (JSONException e) {
            AppLogger.logException("JSON", e);
        }
    }

    @Override
    public void onItemClick(SavedPaymentObject card) {
        // In manage mode a tap does nothing; paying needs the amount and merchant extras that pay
        // mode is opened with.
        if (forAddition) {
            return;
        }
        // Compared ignoring case. A null wallet id makes equalsIgnoreCase false, so that method
        // takes the bank path.
        if (CARD_WALLET_ID.equalsIgnoreCase(card.getBankWalletId())) {
            payWithCard();
        } else {
            payWithBank(card);
        }
    }

    private void payWithBank(final SavedPaymentObject card) {
        CoreServiceRequest request = createUserRequest();
        // The amount, merchant, promo log id and coupon are sent as the extras' text. A missing
        // extra becomes null in the request.
        request.getMfsRequestInfo().setAmount(getIntent().getStringExtra("AMOUNT_TO_BE_PAID"));
        request.getMfsRequestInfo().setBankWalletId(card.getBankWalletId());
        request.getMfsRequestInfo().setMerchantEntityId(getIntent().getStringExtra("MERCHANT_ENTITY_ID"));
        request.getMfsRequestInfo().setPaymentMode(card.getPaymentMode());
        request.getMfsRequestInfo().setPromoLogId(getIntent().getStringExtra("PROMO_LOG_ID"));
        request.getMfsRequestInfo().setPromoCode(getIntent().getStringExtra("COUPON_CODE"));
        request.getMfsRequestInfo().setUserEntityId(PreferenceHelper.getInstance().getString("entityId"));
        // The bank name is sent as the identifier and passed to the success screen under
        // "identifier".
        request.getMfsRequestInfo().setIdentifier(card.getBankName());
        request.getMfsRequestInfo().setId(card.getId());
        try {
            new ApiResponseHandler(new ApiCallback<CoreResponseModel>() {
                @Override
                public void onSuccess(CoreResponseModel response, ApiEnumeration apiType) {
                    // isValidResponse accepts only status 100 and otherwise shows the server's
                    // description, so a rejected payment keeps the user here.
                    if (isValidResponse(response, parentView)) {
                        Intent intent = new Intent(PaymentMethodsActivity.this, SuccessActivity.class);
                        putMerchantExtras(intent);
                        // The payment mode, amount, transaction id and date shown next come from
                        // the server's response, not from the values sent.
                        intent.putExtra("PAYMENT_MODE", response.getMfsResponseInfo().getPaymentMode());
                        intent.putExtra("AMOUNT", response.getMfsResponseInfo().getAmount());
                        intent.putExtra("TRANSACTION_ID", response.getMfsResponseInfo().getTransactionId());
                        intent.putExtra("DATE", response.getMfsResponseInfo().getTrxDateTime());
                        intent.putExtra("identifier", card.getBankName());
                        intent.putExtra("TRANSACTION_ID_KEY", getString(R.string.transaction_id));
                        startActivity(intent);
                        // This screen is finished, so going back from the success screen does not
                        // return to the method list.
                        finish();
                    }
                }

                @Override
                public void onError(String error, ApiEnumeration apiType) {
                    AppUtils.showSnackbar(error, parentView);
                }
            }, this).sendRequest(ApiEnumeration.RU_PAYMENT_BNI_MANDIRI, request, true, getString(R.string.please_wait));
        } catch (JSONException e) {
            AppLogger.logException("JSON", e);
        }
    }

    /**
     * Starts the card SDK's flow for the amount; its end comes back in onTransactionFinished.
     */
    private void payWithCard() {
        // The callback is registered before the flow starts, so the outcome reaches
        // onTransactionFinished.
        AppUtils.initPaymentSdk(this, this);
        // The order id is the entity id followed by the current time in milliseconds, e.g. entity
        // "1001" at 1516683318867 gives "10011516683318867".
        String orderId = PreferenceHelper.getInstance().getString("entityId") + System.currentTimeMillis();
        long amount = 0;
        try {
            // Rounded up to whole units: "12500.2" gives 12501. A missing or non-numeric extra is
            // logged and leaves 0, and the flow still starts with that amount.
            amount = (long) Math.ceil(Double.parseDouble(getIntent().getStringExtra("AMOUNT_TO_BE_PAID")));
        } catch (NumberFormatException | NullPointerException e) {
            AppLogger.logException("Amount", e);
        }
        MidtransSDK.getInstance().setTransactionRequest(new TransactionRequest(orderId, amount));
        MidtransSDK.getInstance().startPaymentUiFlow(this, PaymentMethod.CREDIT_CARD);
    }

    @Override
    public void onTransactionFinished(TransactionResult result) {
        // Only a successful result that has a response moves on. Any other outcome leaves the user
        // on this list with no message.
        if (result != null && result.getResponse() != null && TransactionResult.STATUS_SUCCESS.equalsIgnoreCase(result.getStatus())) {
            Intent intent = new Intent(this, LoaderActivity.class);
            putMerchantExtras(intent);
            intent.putExtra("identifier", "CARD");
            intent.putExtra("PAYMENT_MODE", "CARD");
            intent.putExtra("AMOUNT", getIntent().getStringExtra("AMOUNT_TO_BE_PAID"));
            // The card path has no server-side date here, so the device's current time in
            // milliseconds is sent. The amount is the requested text.
            intent.putExtra("DATE", String.valueOf(System.currentTimeMillis()));
            intent.putExtra("MASKED_ID", result.getResponse().getMaskedCard());
            intent.putExtra("CARD_TRANSACTION_ID", result.getResponse().getTransactionId());
            intent.putExtra("ORDER_ID", result.getResponse().getOrderId());
            startActivity(intent);
            finish();
        }
    }

    /**
     * Copies the merchant, promo, discount and total extras to the next screen; MERCHANT_NAME is
     * sent a second time as RECEIVER_NAME.
     */
    private void putMerchantExtras(Intent intent) {
        intent.putExtra("MERCHANT_ENTITY_ID", getIntent().getStringExtra("MERCHANT_ENTITY_ID"));
        intent.putExtra("MERCHANT_NAME", getIntent().getStringExtra("MERCHANT_NAME"));
        intent.putExtra("MERCHANT_NUMBER", getIntent().getStringExtra("MERCHANT_NUMBER"));
        intent.putExtra("RECEIVER_NAME", getIntent().getStringExtra("MERCHANT_NAME"));
        intent.putExtra("PROMO_LOG_ID", getIntent().getStringExtra("PROMO_LOG_ID"));
        intent.putExtra("COUPON_CODE", getIntent().getStringExtra("COUPON_CODE"));
        intent.putExtra("DISCOUNT", getIntent().getStringExtra("DISCOUNT"));
        intent.putExtra("TOTAL_AMOUNT", getIntent().getStringExtra("TOTAL_AMOUNT"));
    }
}
