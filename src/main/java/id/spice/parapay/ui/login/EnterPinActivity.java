/*
 * Runs the PIN login screen: it checks that the typed PIN is exactly six characters, validates it
 * with the server, and on success registers the device and then opens the dashboard. The
 * keyboard's Enter/Done action and the login button apply the same checks before calling
 * submitPin. A valid reply stores the entity id and any auth token in PreferenceHelper and chains
 * into updateDeviceAndOpenDashboard, which reads that entity id back. The forgot-PIN button
 * requests a reset OTP and passes the returned token to the OTP screen. Rejected attempts decrease
 * remainingAttempts, and a blocking dialog that closes the screen appears when the count reaches
 * zero with status code 106.
 */
package id.spice.parapay.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import id.spice.parapay.logging.AppLogger;
import id.spice.parapay.network.ApiCallback;
import id.spice.parapay.network.ApiEnumeration;
import id.spice.parapay.network.ApiResponseHandler;
import id.spice.parapay.network.request.core.CoreServiceRequest;
import id.spice.parapay.network.response.core.CoreResponseModel;
import id.spice.parapay.ui.base.BaseActivity;
import id.spice.parapay.ui.home.DashboardActivity;
import id.spice.parapay.ui.registration.EnterOtpActivity;
import id.spice.parapay.utilities.AppUtils;

import org.json.JSONException;

/**
 * createCoreServiceRequest, isValidResponse and hideKeyboardOnScreenTouch are called unqualified
 * and are not defined in this class, so they are inherited from BaseActivity.
 */
public class EnterPinActivity extends BaseActivity {

    /**
     * These view fields are assigned by ButterKnife.bind in onCreate, so they are null before that
     * call and again after the binding's unbind.
     */
    @BindView(R.id.btnForgotPassword)
    TextView btnForgotPassword;
    @BindView(R.id.btnLoginNow)
    TextView btnLoginNow;
    @BindView(R.id.etPin)
    EditText etPin;
    @BindView(R.id.imagePassword)
    ImageView imagePassword;
    @BindView(R.id.parent_view)
    LinearLayout parentView;
    /**
     * Records whether etPin currently hides its text. Only the imagePassword click branch changes
     * it, and it starts true, so the first tap on the eye reveals the PIN.
     */
    private Boolean pinMasked = true;
    /**
     * Decreases once per invalid validation response and is never reset in this class. The
     * lock-out dialog needs it to be exactly zero, so with the start value of 3 the third rejected
     * attempt gives 3-1-1-1 = 0.
     */
    private int remainingAttempts = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enter_pin_activity_layout);
        // Binding must come after setContentView, because ButterKnife looks the views up in the
        // inflated layout. initViews uses parentView and etPin, so it must run after binding.
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        hideKeyboardOnScreenTouch(parentView);
        setupPinEditorAction();
    }

    private void setupPinEditorAction() {
        etPin.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The event is null for IME actions such as Done, so it is null-checked before its
                // key code is read. Either a real Enter key or the Done action triggers
                // validation.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) ||
                        (actionId == EditorInfo.IME_ACTION_DONE)) {
                    String pin = etPin.getText().toString();
                    // Only a PIN of exactly six characters reaches submitPin. For example, "12345"
                    // shows the minimum-length message and "1234567" shows the maximum-length one.
                    if (TextUtils.isEmpty(pin)) {
                        AppUtils.showSnackbar(getString(R.string.pin_should_not_empty), parentView);
                    } else if (pin.length() > 6) {
                        AppUtils.showSnackbar(getString(R.string.pin_length_check_msg), parentView);
                    } else if (pin.length() < 6) {
                        AppUtils.showSnackbar(getString(R.string.pin_min_length_check_msg), parentView);
                    } else {
                        submitPin(pin);
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after this check.
                return false;
            }
        });
    }

    private void submitPin(String pin) {
        // Starts from the base request supplied by BaseActivity and adds the typed PIN, the stored
        // country code and account entry 1. It is sent as RU_VALIDATE_PASSWORD with a progress
        // message.
        CoreServiceRequest coreServiceRequest = createCoreServiceRequest();
        coreServiceRequest.getMfsRequestInfo().setMpin(pin);
        coreServiceRequest.getMfsRequestInfo().setCountryCode(PreferenceHelper.getInstance().getString("KEY_SELECTED_COUNTRY_CODE"));
        coreServiceRequest.getMfsRequestInfo().setAccountId(AccountInfoProvider.getInstance().getEntry(this, 1).getValue());
        coreServiceRequest.getMfsRequestInfo().setType("MPIN");
        try {
            new ApiResponseHandler(new ApiCallback<CoreResponseModel>() {
                @Override
                public void onSuccess(CoreResponseModel coreResponseModel, ApiEnumeration requestType) {
                    if (isValidResponse(coreResponseModel, parentView)) {
                        // The entity id is saved before the next step because
                        // updateDeviceAndOpenDashboard reads it back from PreferenceHelper rather
                        // than receiving it as an argument.
                        PreferenceHelper.getInstance().putString("entityId", coreResponseModel.getMfsResponseInfo().getEntityId());
                        // An empty token leaves any auth_token stored earlier untouched.
                        if (!TextUtils.isEmpty(coreResponseModel.getMfsResponseInfo().getToken()))
                            PreferenceHelper.getInstance().putString("auth_token", coreResponseModel.getMfsResponseInfo().getToken());
                        updateDeviceAndOpenDashboard();
                    } else {
                        // Each null check guards the next chained getter, since a rejected
                        // response may lack the model or its info block. Without a message,
                        // nothing is shown but the PIN is still cleared.
                        if (coreResponseModel != null
                                && coreResponseModel.getMfsResponseInfo() != null
                                && coreResponseModel.getMfsResponseInfo().getErrorMessage() != null) {
                            AppUtils.showSnackbar(coreResponseModel.getMfsResponseInfo().getErrorMessage(), parentView);
                        }
                        etPin.setText("");
                        // Every invalid response counts here, whatever its status code.
                        remainingAttempts--;
                        // The dialog appears only when the counter is zero and the server's status
                        // code is 106. Any other rejection just shows the snackbar and leaves the
                        // screen open.
                        if (remainingAttempts == 0 && coreResponseModel != null
                                && coreResponseModel.getStatusCode() == 106) {
                            showMessageDialog(coreResponseModel.getDescription());
                        }

                    }
                }

                @Override
                public void onError(String errorResponse, ApiEnumeration requestType) {
                    // Transport or server errors show their message but do not decrease
                    // remainingAttempts.
                    AppUtils.showSnackbar(errorResponse, parentView);
                }
            }, this).sendRequest(ApiEnumeration.RU_VALIDATE_PASSWORD, coreServiceRequest, true, getString(R.string.please_wait));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * setCancelable(false) blocks dismissal by Back or by an outside touch, so the OK button is
     * the only exit, and it also finishes this activity.
     */
    private void showMessageDialog(String message) {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet, null);

        dialog.setContentView(view);
        dialog.setCancelable(false);
        // The lookups go through the dialog after setContentView, because the views belong to the
        // sheet's layout and not to the activity's.
        TextView tvContentText = dialog.findViewById(R.id.content_text);
        TextView tvActionText = dialog.findViewById(R.id.cancel_button);
        tvContentText.setText(message);
        tvActionText.setVisibility(View.VISIBLE);
        tvActionText.setText(getString(R.string.ok));
        tvActionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Second login step: it sends the stored entity id with this device's IP and Android id as
     * RU_UPDATE_DEVICE_IP. Only a valid reply sets isLoggedin and opens the dashboard; a rejected
     * reply leaves the user on this screen.
     */
    private void updateDeviceAndOpenDashboard() {
        CoreServiceRequest coreServiceRequest = createCoreServiceRequest();
        coreServiceRequest.getMfsRequestInfo().setEntityId(PreferenceHelper.getInstance().getString("entityId"));
        coreServiceRequest.getMfsRequestInfo().setDeviceIp(AppUtils.getIpAddress(this));
        coreServiceRequest.getMfsRequestInfo().setDeviceId(AppUtils.getAndroidId(this));
        try {
            new ApiResponseHandler(new ApiCallback<CoreResponseModel>() {
                @Override
                public void onSuccess(CoreResponseModel coreResponseModel, ApiEnumeration requestType) {
                    if (isValidResponse(coreResponseModel, parentView)) {
                        PreferenceHelper.getInstance().putBoolean("isLoggedin", true);
                        Intent dashboardIntent = new Intent(EnterPinActivity.this, DashboardActivity.class);
                        // NEW_TASK together with CLEAR_TASK empties the task's back stack, so
                        // pressing Back on the dashboard cannot return to the PIN screen.
                        dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(dashboardIntent);
                    }
                }

                @Override
                public void onError(String errorResponse, ApiEnumeration requestType) {
                    AppUtils.showSnackbar(errorResponse, parentView);
                }
            }, this).sendRequest(ApiEnumeration.RU_UPDATE_DEVICE_IP, coreServiceRequest, true, getString(R.string.please_wait));
        } catch (JSONException e) {
            AppLogger.logException("Json", e);
        }
    }

    /**
     * One handler serves all three views; the binding class sends their clicks here through its
     * debounced listeners.
     */
    @OnClick({R.id.btnForgotPassword, R.id.btnLoginNow, R.id.imagePassword})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnForgotPassword:
                requestPinResetOtp();
                break;
            case R.id.btnLoginNow:
                // These checks mirror the editor-action branch, so both entry points accept only
                // exactly six characters.
                String pin = etPin.getText().toString();
                if (TextUtils.isEmpty(pin)) {
                    AppUtils.showSnackbar(getString(R.string.pin_should_not_empty), parentView);
                } else if (pin.length() > 6) {
                    AppUtils.showSnackbar(getString(R.string.pin_length_check_msg), parentView);
                } else if (pin.length() < 6) {
                    AppUtils.showSnackbar(getString(R.string.pin_min_length_check_msg), parentView);
                }  else {
                    submitPin(pin);
                }
                break;
            case R.id.imagePassword:
                // Switches between plain and masked text. The cursor is moved back to the end
                // because changing the transformation method can reset the selection.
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

    private void requestPinResetOtp() {
        // The request asks for an OTP of length "6" with notification flag "1" for the stored
        // country code and account entry 1, and is sent as RU_GENERATE_OTP.
        CoreServiceRequest coreServiceRequest = createCoreServiceRequest();
        coreServiceRequest.getMfsRequestInfo().setLength("6");
        coreServiceRequest.getMfsRequestInfo().setNotificationFlag("1");
        coreServiceRequest.getMfsRequestInfo().setCountryCode(PreferenceHelper.getInstance().getString("KEY_SELECTED_COUNTRY_CODE"));
        coreServiceRequest.getMfsRequestInfo().setAccountId(AccountInfoProvider.getInstance().getEntry(this, 1).getValue());

        try {
            new ApiResponseHandler(new ApiCallback<CoreResponseModel>() {
                @Override
                public void onSuccess(CoreResponseModel coreResponseModel, ApiEnumeration requestType) {
                    if (isValidResponse(coreResponseModel, parentView)) {
                        Intent pinResetOtpIntent = new Intent(EnterPinActivity.this, EnterOtpActivity.class);
                        // The "otp screen" and "FLAG" extras tell EnterOtpActivity which flow it
                        // is serving.
                        pinResetOtpIntent.putExtra("otp screen", "reset pin");
                        pinResetOtpIntent.putExtra("FLAG", "1");
                        // The response token goes in the OTP extra only when the info block
                        // exists; otherwise the extra is simply absent.
                        if (coreResponseModel.getMfsResponseInfo() != null) {
                            pinResetOtpIntent.putExtra("OTP", coreResponseModel.getMfsResponseInfo().getToken());
                        }
                        startActivity(pinResetOtpIntent);

                    }
                }

                @Override
                public void onError(String errorResponse, ApiEnumeration requestType) {
                    AppUtils.showSnackbar(errorResponse, parentView);
                }
            }, this).sendRequest(ApiEnumeration.RU_GENERATE_OTP, coreServiceRequest, true, getString(R.string.please_wait));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
