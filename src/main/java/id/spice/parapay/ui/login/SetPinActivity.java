/*
 * Lets the user choose a new six-digit PIN. After local length checks it sends the PIN as a reset
 * request, stores any returned auth token and the logged-in flag, then looks up the entity id,
 * saves it and shows a success sheet. The sheet's OK button either goes back, when the screen was
 * opened with a non-empty PIN extra, or starts the dashboard on a cleared task. The PIN extra only
 * decides that exit path; the PIN sent to the server always comes from etPin.
 */
package id.spice.parapay.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import id.spice.parapay.R;
import id.spice.parapay.data.account.AccountInfoProvider;
import id.spice.parapay.session.PreferenceHelper;
import id.spice.parapay.network.ApiCallback;
import id.spice.parapay.network.ApiEnumeration;
import id.spice.parapay.network.ApiResponseHandler;
import id.spice.parapay.network.request.core.CoreServiceRequest;
import id.spice.parapay.network.response.cms.EntityModel;
import id.spice.parapay.network.response.core.CoreResponseModel;
import id.spice.parapay.ui.base.BaseActivity;
import id.spice.parapay.ui.home.DashboardActivity;
import id.spice.parapay.utilities.AppUtils;

import org.json.JSONException;

public class SetPinActivity extends BaseActivity {
    @BindView(R.id.etPin)
    EditText etPin;
    @BindView(R.id.imagePassword)
    ImageView imagePassword;
    @BindView(R.id.btnLoginNow)
    TextView btnLoginNow;
    @BindView(R.id.parent_view)
    LinearLayout parentView;
    /**
     * Starts true, so the first tap on the eye shows the text in plain form.
     */
    private Boolean pinMasked = true;
    /**
     * Set from the optional PIN intent extra. It is never sent to the server and is only tested
     * for emptiness when the success sheet closes.
     */
    private String pin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_pin_activity_layout);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        if (getIntent().hasExtra("PIN")){
            pin = getIntent().getStringExtra("PIN");
        }

    }

    @OnClick({R.id.imagePassword, R.id.btnLoginNow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLoginNow:
                hideKeyboard();
                // This local variable shadows the pin field, so the checks below never read or
                // change the intent extra.
                String pin = etPin.getText().toString();
                if (TextUtils.isEmpty(pin)) {
                    AppUtils.showSnackbar(getString(R.string.pin_should_not_empty), parentView);
                } else if (pin.length() > 6) {
                    AppUtils.showSnackbar(getString(R.string.pin_length_check_msg), parentView);
                } else if (pin.length() < 6) {
                    AppUtils.showSnackbar(getString(R.string.pin_min_length_check_msg), parentView);
                } else {
                    // resetPassword reads etPin itself rather than taking this value, so it sends
                    // the same six characters that were just checked.
                    resetPassword();
                }
                break;
            case R.id.imagePassword:
                if (pinMasked) {
                    imagePassword.setImageResource(R.drawable.eye_open);
                    etPin.setTransformationMethod(null);
                    etPin.setSelection(etPin.getText().length());
                    pinMasked = false;
                } else {
                    imagePassword.setImageResource(R.drawable.eye_closed);
                    etPin.setTransformationMethod(new PasswordTransformationMethod());
                    etPin.setSelection(etPin.getText().length());
                    pinMasked = true;
                }
                break;
        }
    }

    private void resetPassword() {
        CoreServiceRequest coreServiceRequest = createCoreServiceRequest();
        // The entity id added below is whatever was stored in PreferenceHelper before this screen;
        // fetchEntityId replaces it after a successful reset.
        coreServiceRequest.getMfsCommonServiceRequest().getMfsTransactionInfo().setServiceType("606");
        coreServiceRequest.getMfsRequestInfo()
                .setAccountId(AccountInfoProvider.getInstance().getEntry(this, 1).getValue());
        coreServiceRequest.getMfsRequestInfo()
                .setEntityId(PreferenceHelper.getInstance().getString("entityId"));
        coreServiceRequest.getMfsRequestInfo().setCountryCode(PreferenceHelper.getInstance().getString("KEY_SELECTED_COUNTRY_CODE"));
        coreServiceRequest.getMfsRequestInfo().setType("MPIN");
        coreServiceRequest.getMfsRequestInfo().setNewMpin(etPin.getText().toString());
        try {
            new ApiResponseHandler(new ApiCallback<CoreResponseModel>() {
                @Override
                public void onSuccess(CoreResponseModel coreResponseModel, ApiEnumeration requestType) {
                    if (isValidResponse(coreResponseModel, parentView)) {
                        if (!TextUtils.isEmpty(coreResponseModel.getMfsResponseInfo().getToken()))
                            PreferenceHelper.getInstance().putString("auth_token", coreResponseModel.getMfsResponseInfo().getToken());
                        // The logged-in flag is set before the entity lookup, so it stays set even
                        // if that lookup fails.
                        PreferenceHelper.getInstance().putBoolean("isLoggedin", true);
                        fetchEntityId();
                    }
                }

                @Override
                public void onError(String errorResponse, ApiEnumeration requestType) {
                    AppUtils.showSnackbar(errorResponse, parentView);
                }
            }, this).sendRequest(ApiEnumeration.RU_RESET_PASSWORD, coreServiceRequest, true, getString(R.string.please_wait));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void fetchEntityId() {
        // The GET path is built from the country code, account entry 1 and the fixed segment 85.
        // For example, country "X" and account "Y" give "X/Y/85"; no request body is sent.
        String countryCode = PreferenceHelper.getInstance().getString("KEY_SELECTED_COUNTRY_CODE");
        String accountId = AccountInfoProvider.getInstance().getEntry(this, 1).getValue();

        ApiEnumeration.RU_GET_ENTITY_ID.setPostFixUrl(countryCode + "/" + accountId + "/85");
        try {
            new ApiResponseHandler(new ApiCallback<EntityModel>() {
                @Override
                public void onSuccess(EntityModel entityModel, ApiEnumeration requestType) {
                    // Proceeds only when the status equals "Success" in any letter case. The first
                    // entity object's id replaces the stored entityId, then the sheet is shown;
                    // any other status shows nothing.
                    if (entityModel.getStatus().equalsIgnoreCase("Success")) {
                        String entityId = entityModel.getEntityObjects().get(0).getEntityId();
                        PreferenceHelper.getInstance().putString("entityId", entityId);
                        showSuccessDialog();
                    }
                }

                @Override
                public void onError(String errorResponse, ApiEnumeration requestType) {
                    AppUtils.showSnackbar(errorResponse, parentView);
                }
            }, this).sendRequest(ApiEnumeration.RU_GET_ENTITY_ID, null, true, getString(R.string.please_wait));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void showSuccessDialog() {

        final BottomSheetDialog dialog = new BottomSheetDialog(this);

        View view = getLayoutInflater().inflate(R.layout.bottom_sheet, null);
        dialog.setContentView(view);
        // setCancelable(false) makes the OK button the only way out, and every path through it
        // finishes this activity.
        dialog.setCancelable(false);
        TextView tvTitleText = dialog.findViewById(R.id.title_text);
        TextView tvContentText = dialog.findViewById(R.id.content_text);
        tvContentText.setText(R.string.pin_created_successfully);
        TextView tvActionText = dialog.findViewById(R.id.cancel_button);
        tvActionText.setVisibility(View.VISIBLE);
        tvActionText.setText(getString(R.string.ok));
        tvActionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // With a non-empty PIN extra the activity returns to its caller; without one
                    // it opens the dashboard.
                    if (pin != null && !TextUtils.isEmpty(pin)){
                        onBackPressed();
                        finish();
                    }else{
                        Intent dashboardIntent = new Intent(SetPinActivity.this, DashboardActivity.class);
                        dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // setFlags replaces the flags rather than adding to them, so the intent
                        // carries NEW_TASK|CLEAR_TASK, which empties the back stack.
                        dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(dashboardIntent);
                        finish();
                    }


                }
            });
        dialog.show();
    }
}
