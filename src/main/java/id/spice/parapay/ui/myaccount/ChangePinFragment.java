/*
 * Lets the user change a six-character PIN or start a PIN reset. Submitting from the button or the
 * Enter key on the new PIN field runs submitPinChange. That method validates both fields and only
 * then calls requestPinChange, which throttles repeat sends and posts the change. Success shows a
 * non-cancelable bottom sheet that leads to the dashboard. Each rejected or failed call adds to
 * failedAttempts, and the third one sends the user to the dashboard. The eye icons toggle masking
 * on each field, and the forgot link requests an OTP and opens the OTP entry screen.
 */
package id.spice.parapay.ui.myaccount;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import id.spice.parapay.R;
import id.spice.parapay.data.account.AccountInfoProvider;
import id.spice.parapay.session.PreferenceHelper;
import id.spice.parapay.logging.AppLogger;
import id.spice.parapay.network.ApiCallback;
import id.spice.parapay.network.ApiEnumeration;
import id.spice.parapay.network.ApiResponseHandler;
import id.spice.parapay.network.request.core.CoreServiceRequest;
import id.spice.parapay.network.response.core.CoreResponseModel;
import id.spice.parapay.ui.base.BaseFragment;
import id.spice.parapay.ui.home.DashboardActivity;
import id.spice.parapay.ui.registration.EnterOtpActivity;
import id.spice.parapay.utilities.AppUtils;

import org.json.JSONException;

public class ChangePinFragment extends BaseFragment {

    /**
     * Returned by the bind call in onCreateView and released in onDestroyView, so the view fields
     * do not outlive the fragment's view.
     */
    Unbinder unbinder;
    @BindView(R.id.etOldPin)
    EditText etOldPin;
    @BindView(R.id.imagePasswordOld)
    ImageView imagePasswordOld;
    @BindView(R.id.etNewPin)
    EditText etNewPin;
    @BindView(R.id.imagePasswordNew)
    ImageView imagePasswordNew;
    @BindView(R.id.parent_view)
    LinearLayout parentView;
    @BindView(R.id.tv_forget_pin)
    TextView tvForgetPin;
    /**
     * Kept so the network callbacks can find parent_view through it when they show snackbars.
     */
    private View rootView;
    /**
     * True means the matching field is masked; the first tap on its eye icon reveals the text and
     * flips the flag to false.
     */
    private Boolean oldPinHidden = true;
    private Boolean newPinHidden = true;
    /**
     * Time in milliseconds of the last request actually sent; starting at zero lets the first
     * valid submission through.
     */
    private long lastSubmitTime = 0;
    /**
     * Only ever increased here, by both rejected responses and network errors, for the life of
     * this fragment instance.
     */
    private int failedAttempts = 0;

    @BindView(R.id.btnLoginNow)
    TextView btnLoginNow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.change_pin_fragment_layout, container, false);

        // Binding has to happen before setupPinInputListener, which calls a method on etNewPin.
        unbinder = ButterKnife.bind(this, rootView);
        setupPinInputListener();
        return rootView;
    }

    private void setupPinInputListener() {
        etNewPin.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyevent) {
                boolean handled = false;
                // Returning true consumes the key, so a matching key submits instead of reaching
                // the field's default handling.
                if ((keyevent != null && keyevent.getKeyCode() == KeyEvent.KEYCODE_ENTER) || keyCode == EditorInfo.IME_ACTION_DONE) {
                    submitPinChange();
                    handled = true;
                }
                return handled;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * One handler serves four ids; the switch picks the action from the clicked view's id.
     */
    @OnClick({R.id.btnLoginNow, R.id.imagePasswordNew, R.id.imagePasswordOld, R.id.tv_forget_pin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLoginNow:
                submitPinChange();

                break;
            case R.id.imagePasswordNew:
                if (newPinHidden) {
                    imagePasswordNew.setImageResource(R.drawable.eye_open);
                    // A null transformation shows the typed characters; the cursor is then moved
                    // to the end because changing the method resets the selection.
                    etNewPin.setTransformationMethod(null);
                    etNewPin.setSelection(etNewPin.getText().length());
                    newPinHidden = false;
                } else {
                    imagePasswordNew.setImageResource(R.drawable.eye_closed);
                    // A fresh PasswordTransformationMethod masks the text again; the flag below
                    // keeps the next tap in step.
                    etNewPin.setTransformationMethod(new PasswordTransformationMethod());
                    etNewPin.setSelection(etNewPin.getText().length());
                    newPinHidden = true;
                }
                break;
            case R.id.imagePasswordOld:
                if (oldPinHidden) {
                    imagePasswordOld.setImageResource(R.drawable.eye_open);
                    etOldPin.setTransformationMethod(null);
                    etOldPin.setSelection(etOldPin.getText().length());
                    oldPinHidden = false;
                } else {
                    imagePasswordOld.setImageResource(R.drawable.eye_closed);
                    etOldPin.setTransformationMethod(new PasswordTransformationMethod());
                    etOldPin.setSelection(etOldPin.getText().length());
                    oldPinHidden = true;
                }
                break;
            case R.id.tv_forget_pin:
                onForgotPinClicked();
                break;
        }
    }

    private void submitPinChange() {
        String oldPin = etOldPin.getText().toString().trim();
        String newPin = etNewPin.getText().toString().trim();

        ((MyAccountActivity) getActivity()).hideKeyboard();
        // Checks run in order and stop at the first failure, so one message appears. For example,
        // old "12345" with an empty new PIN reports the old PIN as too short and never reaches the
        // empty-new-PIN check.
        if (TextUtils.isEmpty(oldPin) && TextUtils.isEmpty(newPin)) {
            AppUtils.showSnackbar(getString(R.string.pin_should_not_empty), parentView);
        } else if (TextUtils.isEmpty(oldPin)) {
            AppUtils.showSnackbar(getString(R.string.Please_enter_old_pin), parentView);
        } else if (oldPin.length() > 6) {
            AppUtils.showSnackbar(getString(R.string.pin_length_check_msg), parentView);
        } else if (oldPin.length() < 6) {
            AppUtils.showSnackbar(getString(R.string.pin_min_length_check_msg), parentView);
        } else if (TextUtils.isEmpty(newPin)) {
            AppUtils.showSnackbar(getString(R.string.pin_should_not_empty), parentView);
        } else if (newPin.length() > 6) {
            AppUtils.showSnackbar(getString(R.string.pin_length_check_msg), parentView);
        } else if (newPin.length() < 6) {
            AppUtils.showSnackbar(getString(R.string.pin_min_length_check_msg), parentView);
        } else if (oldPin.equalsIgnoreCase(newPin)) {
            AppUtils.showSnackbar(getString(R.string.similar_pin_error_message), parentView);
        } else {
            // Reached only when both trimmed PINs are exactly six characters and differ ignoring
            // case.
            requestPinChange(oldPin, newPin);
        }
    }

    private void requestPinChange(String oldPin, String newPin) {
        long currentTime = System.currentTimeMillis();
        // Ignore repeated submissions within one second
        if (currentTime - 1000 > lastSubmitTime) {
            // The time is recorded before sending. With lastSubmitTime 1000 and a tap at 1500, 500
            // > 1000 is false, so the second request is dropped without a message.
            lastSubmitTime = currentTime;

            CoreServiceRequest request = createCoreServiceRequest();
            // The request carries a fixed service type code, the stored entity id, the old and new
            // PIN, the selected country code and the type "MPIN".
            request.getMfsCommonServiceRequest().getMfsTransactionInfo().setServiceType("522");
            request.getMfsRequestInfo().setUserEntityId(PreferenceHelper.getInstance().getString("entityId"));
            request.getMfsRequestInfo().setOldMpin(oldPin);
            request.getMfsRequestInfo().setNewMpin(newPin);
            request.getMfsRequestInfo().setCountryCode(PreferenceHelper.getInstance().getString("KEY_SELECTED_COUNTRY_CODE"));
            request.getMfsRequestInfo().setType("MPIN");

            try {
                ApiResponseHandler responseHandler = new ApiResponseHandler(new ApiCallback<CoreResponseModel>() {
                    @Override
                    public void onSuccess(CoreResponseModel response, ApiEnumeration callType) {
                        // isValidResponse gets the parent view found through rootView; a false
                        // result takes the else branch and counts as a failed attempt.
                        if (isValidResponse(response, rootView.findViewById(R.id.parent_view))) {
                            showPinChangedSheet();
                        } else {
                            failedAttempts = failedAttempts + 1;
                            // After three failed attempts, return to the dashboard
                            if (failedAttempts >= 3) {
                                // FLAG_ACTIVITY_CLEAR_TOP brings an existing dashboard in the task
                                // to the front and closes the activities above it; without one, a
                                // new dashboard starts.
                                Intent intent = new Intent(getActivity(), DashboardActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        }
                    }

                    @Override
                    public void onError(String errorMessage, ApiEnumeration callType) {
                        AppUtils.showSnackbar(errorMessage, rootView.findViewById(R.id.parent_view));
                        // Network errors count the same as rejected responses, so one rejection
                        // followed by two errors also reaches 3 and leaves the screen.
                        failedAttempts = failedAttempts + 1;
                        if (failedAttempts >= 3) {
                            Intent intent = new Intent(getActivity(), DashboardActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    }
                }, getActivity());
                responseHandler.sendRequest(ApiEnumeration.RU_CHANGE_PIN, request, true, getString(R.string.please_wait));
            } catch (JSONException e) {
                // Only a stack trace is printed, and lastSubmitTime stays set, so a retry within
                // one second is still dropped.
                e.printStackTrace();
            }
        }
    }

    private void showPinChangedSheet() {
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        // The content is inflated with a null parent, so it is not attached to any container's
        // layout parameters.
        dialog.setContentView(getLayoutInflater(new Bundle()).inflate(R.layout.bottom_sheet, null));
        // Back presses and outside taps cannot close the sheet, so the OK button is its only exit
        // and always leads to the dashboard.
        dialog.setCancelable(false);
        TextView title = dialog.findViewById(R.id.title_text);
        TextView content = dialog.findViewById(R.id.content_text);
        content.setText(R.string.pin_changed_successfully);
        // The layout's cancel_button is reused as the OK button; it is made visible and relabelled
        // with the ok string.
        TextView okButton = dialog.findViewById(R.id.cancel_button);
        okButton.setVisibility(View.VISIBLE);
        okButton.setText(getString(R.string.ok));
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(getActivity(), DashboardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        dialog.show();
    }

    private void onForgotPinClicked() {
        requestResetPinOtp();
    }

    private void requestResetPinOtp() {
        CoreServiceRequest request = createCoreServiceRequest();
        // Fixed service id and notification flag values are sent with the selected country code
        // and the account id from provider entry 1.
        request.getMfsRequestInfo().setServiceId("6");
        request.getMfsRequestInfo().setNotificationFlag("1");
        request.getMfsRequestInfo().setCountryCode(PreferenceHelper.getInstance().getString("KEY_SELECTED_COUNTRY_CODE"));
        // If getEntry returned null, getValue would throw NullPointerException here before any
        // request is built or sent.
        request.getMfsRequestInfo().setAccountId(AccountInfoProvider.getInstance().getEntry(getActivity(), 1).getValue());

        try {
            ApiResponseHandler responseHandler = new ApiResponseHandler(new ApiCallback<CoreResponseModel>() {
                @Override
                public void onSuccess(CoreResponseModel response, ApiEnumeration callType) {
                    if (isValidResponse(response, rootView.findViewById(R.id.parent_view))) {
                        // The "otp screen" and "FLAG" extras tell EnterOtpActivity it was opened
                        // for a PIN reset.
                        Intent intent = new Intent(getActivity(), EnterOtpActivity.class);
                        intent.putExtra("otp screen", "reset pin");
                        intent.putExtra("FLAG", "1");
                        // The token extra is added only when response info is present; otherwise
                        // the OTP screen starts without "OTP".
                        if (response.getMfsResponseInfo() != null)
                            intent.putExtra("OTP", response.getMfsResponseInfo().getToken());
                        startActivity(intent);
                    }
                }

                @Override
                public void onError(String errorMessage, ApiEnumeration callType) {
                    AppUtils.showSnackbar(errorMessage, rootView.findViewById(R.id.parent_view));
                }
            }, getActivity());
            responseHandler.sendRequest(ApiEnumeration.RU_GENERATE_OTP, request, true, getString(R.string.please_wait));
        } catch (JSONException e) {
            // A JSON failure here is logged through AppLogger, and no OTP screen opens.
            AppLogger.logException("JSON", e);
        }
    }
}
