/*
 * Shows the details of one transaction. bindViews inflates the layout, reads the transaction and
 * content ids from the launching intent and sets the header. loadTransactionDetail then sends that
 * transaction id as an RU_TRANSACTION_DETAILS request, and its success callback fills rows from
 * the response. A row's layout is made visible only when its value is present, so rows the
 * response leaves empty keep the state the layout gives them. Back and the login-click handler
 * both close the screen.
 */
package id.spice.parapay.ui.transactionhistory;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import id.spice.parapay.R;
import id.spice.parapay.session.PreferenceHelper;
import id.spice.parapay.databinding.TransactionDetailBinding;
import id.spice.parapay.network.ApiCallback;
import id.spice.parapay.network.ApiEnumeration;
import id.spice.parapay.network.ApiResponseHandler;
import id.spice.parapay.network.request.core.CoreServiceRequest;
import id.spice.parapay.network.response.core.CoreResponseModel;
import id.spice.parapay.ui.base.BaseActivity;
import id.spice.parapay.ui.listeners.LoginClickListener;
import id.spice.parapay.ui.listeners.ToolbarClickListener;
import id.spice.parapay.utilities.AppUtils;

import org.json.JSONException;

public class TransactionDetailActivity extends BaseActivity implements LoginClickListener,ToolbarClickListener {

    private TransactionDetailBinding binding;
    private String status=null,amount=null,date=null,note=null,title=null,
            subtitle=null,reference=null,contentId=null;
    private long createdAt=0;
    /**
     * Taken from the "transaction_id" intent extra in bindViews and sent as the request's
     * transaction id; it stays null when the extra is absent, and the request is still sent.
     */
    private String transactionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindViews must run first: it sets binding, which the response callback writes to, and it
        // reads transactionId, which the request needs.
        bindViews();
        loadTransactionDetail();
    }

    public void bindViews()
    {
        // The binding registers this activity both as the login click listener and as the toolbar
        // handler, so the bound buttons reach onClickLogin and backClick below.
        binding= DataBindingUtil.setContentView(this,R.layout.transaction_detail_activity);
        binding.setLoginClickListener(this);
        binding.setHandler(this);
        if (getIntent().hasExtra("transaction_id"))
            transactionId=getIntent().getStringExtra("transaction_id");
        if(getIntent().hasExtra("content_id"))
            contentId=getIntent().getStringExtra("content_id");
        setupHeader();
    }

    public void setupHeader()
    {
        binding.headerviewBinding.screenNameText.setText(R.string.summary);
        binding.headerviewBinding.historyImage.setVisibility(View.GONE);
        binding.headerviewBinding.cancelText.setVisibility(View.GONE);
    }

    private void loadTransactionDetail() {

        CoreServiceRequest request = null;
        request = createCoreServiceRequest();
        request.getMfsRequestInfo().setTransactionId(transactionId);
        try {
            // onSuccess stops before touching any row on a null response, on a response
            // isValidResponse rejects, or when response info is missing.
            new ApiResponseHandler(new ApiCallback<CoreResponseModel>() {
                @Override
                public void onSuccess(CoreResponseModel coreResponse, ApiEnumeration apiCommand) {

                    if (coreResponse != null) {
                        // When isValidResponse returns false, nothing below runs and every row
                        // keeps its layout state.
                        if (!isValidResponse(coreResponse, findViewById(R.id.parent_view)))
                            return;

                        if (coreResponse.getMfsResponseInfo() != null)
                        {
                            // The date is written whenever response info exists; concatenating
                            // with "" turns a null date time into the text "null" before
                            // formatDate sees it.
                            binding.dateText.setText(AppUtils.formatDate(coreResponse.getMfsResponseInfo().getTrxDateTime()+""));
                            if (coreResponse.getMfsResponseInfo().getTransactionName() != null)
                            {
                                binding.transactionNameLayout.setVisibility(View.VISIBLE);
                                binding.transactionNameText.setText(coreResponse.getMfsResponseInfo().getTransactionName());
                            }
                            // Only the value comes from the response; the sender label text is set
                            // from resources each time the row is shown.
                            if (coreResponse.getMfsResponseInfo().getSenderMsisdn() != null)
                            {
                                binding.senderLayout.setVisibility(View.VISIBLE);
                                binding.senderLabel.setText(getString(R.string.sender_mobile));
                                binding.senderValue.setText(coreResponse.getMfsResponseInfo().getSenderMsisdn());
                            }
                            if (coreResponse.getMfsResponseInfo().getReceiverName() != null)
                            {
                                binding.receiverLayout.setVisibility(View.VISIBLE);
                                binding.receiverText.setText(coreResponse.getMfsResponseInfo().getReceiverName());
                            }
                            if (coreResponse.getMfsResponseInfo().getCustRef() != null)
                            {
                                binding.referenceLayout.setVisibility(View.VISIBLE);
                                binding.referenceText.setText(coreResponse.getMfsResponseInfo().getCustRef());
                            }
                            // The total is amount plus fee parsed as whole numbers, e.g. amount
                            // "5000" and fee "250" give "5250", which is then formatted as
                            // currency. A value Integer.parseInt rejects, such as "5000.00" or an
                            // empty fee, throws before setVisibility runs, so the total row keeps
                            // its layout state.
                            if (coreResponse.getMfsResponseInfo().getAmount() != null && coreResponse.getMfsResponseInfo().getFee() != null)
                            {
                                try {
                                    String totalAmount =
                                    (Integer.parseInt(coreResponse.getMfsResponseInfo().getAmount()) +
                                     Integer.parseInt(coreResponse.getMfsResponseInfo().getFee())) + "";
                                    binding.totalAmountText.setText(AppUtils.formatCurrency(TransactionDetailActivity.this,totalAmount));
                                    binding.totalAmountLayout.setVisibility(View.VISIBLE);
                                }catch (Exception e)
                                {

                                }
                            }
                            if (coreResponse.getMfsResponseInfo().getTransactionId() != null)
                            {
                                binding.transactionIdLayout.setVisibility(View.VISIBLE);
                                binding.transactionIdText.setText(coreResponse.getMfsResponseInfo().getTransactionId());
                            }
                            // Unlike the total above, the fee row also skips an empty fee and the
                            // literal text "null" in any letter case.
                            if (coreResponse.getMfsResponseInfo().getFee() != null && !coreResponse.getMfsResponseInfo().getFee().equalsIgnoreCase("") && !coreResponse.getMfsResponseInfo().getFee().equalsIgnoreCase("null"))
                            {
                                binding.feeLayout.setVisibility(View.VISIBLE);
                                binding.feeText.setText(AppUtils.formatCurrency(TransactionDetailActivity.this,coreResponse.getMfsResponseInfo().getFee()));
                            }
                            if (coreResponse.getMfsResponseInfo().getRemarks() != null)
                            {
                                binding.remarksLayout.setVisibility(View.VISIBLE);
                                binding.remarksText.setText(coreResponse.getMfsResponseInfo().getRemarks());
                            }
                            if (coreResponse.getMfsResponseInfo().getAmount() != null) {
                                binding.amountLayout.setVisibility(View.VISIBLE);
                                binding.amountText.setText(AppUtils.formatCurrency(TransactionDetailActivity.this, coreResponse.getMfsResponseInfo().getAmount()));
                            }
                            if (coreResponse.getMfsResponseInfo().getDescription() != null)
                            {
                                binding.descriptionLayout.setVisibility(View.VISIBLE);
                                binding.descriptionText.setText(coreResponse.getMfsResponseInfo().getDescription());
                            }
                            //entity sub type
                            if (!TextUtils.isEmpty(PreferenceHelper.getInstance().getString("ENTITY_SUB_TYPE_VALUE")) &&
                                    (PreferenceHelper.getInstance().getString("ENTITY_SUB_TYPE_VALUE")).
                                            equalsIgnoreCase("9") && !TextUtils.isEmpty(coreResponse.getMfsResponseInfo().getEntityName())) {
                                // Reached only when the stored ENTITY_SUB_TYPE_VALUE preference
                                // equals "9", ignoring case, and the response has a non-empty
                                // entity name; visibility is not changed here, while every other
                                // case hides the entity row.
                                binding.entityNameText.setText(coreResponse.getMfsResponseInfo().getEntityName() );
                            }else {
                                binding.entityNameLayout.setVisibility(View.GONE);

                            }

                            // A missing status is switched on as "null". Any status other than
                            // these three leaves the status image unchanged.
                            switch (String.valueOf(coreResponse.getMfsResponseInfo().getStatus())) {
                                case "SUCCESS":
                                    binding.statusImage.setImageDrawable(getResources().getDrawable(R.drawable.sucess));
                                    break;
                                case "PENDING":
                                    binding.statusImage.setImageDrawable(getResources().getDrawable(R.drawable.pending));
                                    break;
                                case "FAILED":
                                    binding.statusImage.setImageDrawable(getResources().getDrawable(R.drawable.cancel));
                                    break;
                                default:
                                    break;
                            }
                            // Set after the status switch whatever its outcome, as long as the
                            // response carries response info.
                            binding.transactionImage.setImageDrawable(getResources().getDrawable(R.drawable.transaction_detail));
                        }
                    }
                }

                @Override
                public void onError(String error, ApiEnumeration command) {

                }
            }, TransactionDetailActivity.this).sendRequest(ApiEnumeration.RU_TRANSACTION_DETAILS, request, true, getString(R.string.please_wait));
        } catch (JSONException e) {
            // A JSONException from sending the request is only printed, so no row is filled from a
            // response.
            e.printStackTrace();
        }
    }

    @Override
    public void onClickLogin(View view) {
        // Both this login handler and backClick close the activity, returning to whatever launched
        // it.
        finish();
    }

    @Override
    public void onClickResendOtp(View view) {

    }

    @Override
    public void onClickEye(View v) {

    }

    @Override
    public void backClick(View v) {
        finish();
    }

    @Override
    public void historyClick(View v) {

    }

    @Override
    public void cancelClick(View v) {

    }
}
