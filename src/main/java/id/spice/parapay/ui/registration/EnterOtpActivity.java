/*
 * Collects a six-digit one-time code and sends it to the OTP validation endpoint. The code can be
 * typed into the PinView, prefilled from the launching intent, pushed in by the SMS listener, or
 * returned by a resend call. setupScreen wires everything at creation: it reads the intent extras
 * (screen type, prefilled code, notification flag, optional PIN), starts a three-minute countdown
 * and reveals the resend control after one minute. A successful validation stores any auth token
 * and routes to the next screen by otpScreen. Failures use up a three-try budget, and resends are
 * throttled and counted against a resource limit.
 */
package id.spice.parapay.ui.registration;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.design.widget.BottomSheetDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.chaos.view.PinView;

import id.spice.parapay.R;
import id.spice.parapay.data.account.AccountInfoProvider;
import id.spice.parapay.session.PreferenceHelper;
import id.spice.parapay.network.ApiCallback;
import id.spice.parapay.network.ApiEnumeration;
import id.spice.parapay.network.ApiResponseHandler;
import id.spice.parapay.network.request.core.CoreServiceRequest;
import id.spice.parapay.network.response.core.CoreOtpResponse;
import id.spice.parapay.network.response.core.CoreResponseModel;
import id.spice.parapay.smslistenter.OtpListener;
import id.spice.parapay.smslistenter.SmsBroadcastReceiver;
import id.spice.parapay.ui.base.BaseActivity;
import id.spice.parapay.ui.login.EnterPinActivity;
import id.spice.parapay.ui.login.SetPinActivity;
import id.spice.parapay.utilities.AppUtils;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class EnterOtpActivity extends BaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.tv_screen_name)
    TextView tvScreenName;
    @BindView(R.id.otp_message)
    TextView otpMessage;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.et_enter_password)
    EditText etEnterPassword;
    @BindView(R.id.pin_view)
    PinView pinView;

    @BindView(R.id.tvCreateAccount)
    TextView tvCreateAccount;

    @BindView(R.id.ll_resend_otp)
    LinearLayout llResendOtp;

    @BindView(R.id.tv_resend_otp)
    TextView tvResendOtp;
    @BindView(R.id.parent_view)
    LinearLayout parentView;


    private boolean otpScreenShown;
    /**
     * otpScreen picks both the message and the screen opened after success. otpFlag "2" selects
     * mail wording and "1" phone wording, and it is also sent as the notification flag on resend.
     * These defaults survive only when the intent has no extras bundle, because readIntentExtras
     * overwrites each one with Bundle.getString, which gives null for a missing key.
     */
    private String otpScreen = "", otpCode = "", otpFlag = "1", pin;
    /**
     * resendCount is compared with the max_otp_resend_count integer resource. attemptsLeft counts
     * down failed validations, and at zero an error sheet replaces the snackbar.
     */
    private int resendCount = 0, attemptsLeft = 3;
    /**
     * Created once in startCountdown and restarted, not recreated, after each accepted resend.
     */
    private CountDownTimer otpTimer;
    /**
     * Time of the last accepted resend tap. It starts at 0, so the first tap always passes the
     * throttle.
     */
    private long mLastOtpResendClickTime = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enter_otp_activity_layout);
        // Binding must come before setupScreen, which uses every bound view.
        ButterKnife.bind(this);
        setupScreen();
    }

    @Override
    protected void onDestroy() {
        // Stops onTick from writing into tvTimer once the activity is destroyed.
        otpTimer.cancel();
        super.onDestroy();
    }

    private void setupScreen() {

        hideKeyboardOnScreenTouch(parentView);
        registerSmsListener();
        tvScreenName.setText(getString(R.string.otp));
        // Listeners are attached before readIntentExtras. A six-character code from the intent
        // therefore goes through the text watcher and is verified at once.
        setupPinListeners();
        readIntentExtras();
        startCountdown();
        showResendAfterDelay();

        // "reset pin" (case-insensitive) wins over the flag. Flag "2" gives mail wording, and
        // anything else, including a null flag, falls back to mobile wording.
        if (!TextUtils.isEmpty(otpScreen) && otpScreen.equalsIgnoreCase("reset pin"))
            otpMessage.setText(R.string.please_enter_to_be_proceed);
        else if (!TextUtils.isEmpty(otpFlag) && otpFlag.equalsIgnoreCase("2"))
            otpMessage.setText(R.string.otp_title_mail);
        else
            otpMessage.setText(R.string.otp_title_mobile);


        // Kept so the "reset pin" route can pass it on to SetPinActivity.
        if (getIntent().hasExtra("PIN")) {
            pin = getIntent().getStringExtra("PIN");
        }
    }

    private void setupPinListeners() {

        // Fires on programmatic setText as well as on typing. Intent, SMS and resend codes
        // therefore trigger verification too, whenever the trimmed text reaches six characters.
        pinView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Submit automatically once all six digits are entered
                if (getOtpText().length() == 6) {
                    hideKeyboard();
                    String otp = getOtpText();
                    verifyOtp(otp);
                    // The submit button stays enabled only while exactly six trimmed characters
                    // are present.
                    tvCreateAccount.setEnabled(true);
                } else {
                    tvCreateAccount.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Handles the keyboard Done action or a hardware Enter key. Returning true consumes the
        // event even when nothing is sent; any other action returns false so default handling
        // continues.
        pinView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // IME actions can arrive with a null KeyEvent, hence the null check.
                boolean isPinCodeEnterPressed = (event != null && event.getKeyCode() == KeyEvent
                        .KEYCODE_ENTER);

                if ((actionId == EditorInfo.IME_ACTION_DONE || isPinCodeEnterPressed)) {
                    hideKeyboard();

                    if (!TextUtils.isEmpty(pinView.getText().toString().trim())) {
                        // This check uses the untrimmed text while getOtpText trims. A
                        // six-character entry that trims shorter ends in the minimum-length
                        // snackbar.
                        if (pinView.getText().toString().length() == 6) {
                            String otp = getOtpText();

                            if (TextUtils.isEmpty(otp)) {
                                AppUtils.showSnackbar(getString(R.string.otp_should_not_empty), parentView);
                                return true;
                            } else if (otp.length() > 6) {
                                AppUtils.showSnackbar(getString(R.string.otp_length_check_msg), parentView);
                                return true;
                            } else if (otp.length() < 6) {
                                AppUtils.showSnackbar(getString(R.string.otp_min_length_check_msg), parentView);
                                return true;
                            }
                            verifyOtp(otp);
                        }

                    }
                    return true;
                }
                return false;
            }
        });
    }

    private String getOtpText() {
        // Trimmed so surrounding whitespace never counts toward the six-digit length.
        return pinView.getText().toString().trim();
    }

    private void startCountdown() {
        // 180000 ms is three minutes. Ticking every 500 ms keeps the shown second from skipping
        // when a tick arrives late.
        otpTimer = new OtpCountDownTimer(180000, 500);
        otpTimer.start();
    }

    private void showResendAfterDelay() {
        // A no-argument Handler binds to the current thread's looper, here the main thread, so the
        // delayed task may touch views.
        Handler uiHandler = new Handler();
        // Reveals resend after 60000 ms (one minute), independent of resendCount.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                llResendOtp.setVisibility(View.VISIBLE);
                tvResendOtp.setVisibility(View.VISIBLE);
            }
        }, 60000);
    }

    private void readIntentExtras() {
        if (getIntent().getExtras() != null) {
            otpScreenShown = getIntent().getExtras().getBoolean("isOTPSRCEENSHOW");
            otpScreen = getIntent().getExtras().getString("otp screen");
            otpCode = getIntent().getExtras().getString("OTP");
            otpFlag = getIntent().getExtras().getString("FLAG");
        }
        if (otpCode != null) {
            // A prefilled code is applied only at exactly six characters; other lengths leave the
            // field empty.
            if (otpCode.length() == 6) {
                pinView.setText(otpCode);
            }
        }
    }

    private void registerSmsListener() {
        // An SMS body of six or more characters is written into the PinView as-is. The watcher
        // then submits it only if the trimmed text is six characters long.
        SmsBroadcastReceiver.setOtpListener(new OtpListener() {
            @Override
            public void onOtpReceived(String sender, String message) {
                if (!TextUtils.isEmpty(message) && message.length() >= 6) {
                    pinView.setText(message);
                }
            }
        });
    }

    private boolean isRegistrationOtp() {
        // True only for the exact, case-sensitive value "registration otp"; every other value
        // returns false.
        boolean isRegistrationOtp = false;
        if (!TextUtils.isEmpty(otpScreen)) {
            if (otpScreen.equals("registration otp")) {
                isRegistrationOtp = true;
            } else if (otpScreen.equals("reset password otp")) {

            } else if (otpScreen.equals("login otp")) {

            }
        }
        return isRegistrationOtp;
    }

    private void verifyOtp(String otpCode) {
        // Starts from the shared base request, then adds the token, the stored country code and
        // the value of account entry 1.
        CoreServiceRequest request = createCoreServiceRequest();
        request.getMfsRequestInfo().setToken(otpCode);
        request.getMfsRequestInfo().setCountryCode(PreferenceHelper.getInstance().getString("KEY_SELECTED_COUNTRY_CODE"));
        request.getMfsRequestInfo().setAccountId(AccountInfoProvider.getInstance().getEntry(this, 1).getValue());
        try {
            ApiResponseHandler responseHandler = new ApiResponseHandler(new ApiCallback<CoreOtpResponse>() {
                @Override
                public void onSuccess(CoreOtpResponse apiResponse, ApiEnumeration resource) {


                    // Compared case-insensitively with SUCCESS; a null status counts as failure.
                    if (apiResponse.getMfsCommonServiceResponse().getMfsStatusInfo().getStatus() != null
                            && apiResponse.getMfsCommonServiceResponse().getMfsStatusInfo().getStatus().equalsIgnoreCase("SUCCESS")) {

                        // Saved only when non-empty, so otherwise a previously stored token is
                        // left in place.
                        if (!TextUtils.isEmpty(apiResponse.getAuthToken())) {
                            PreferenceHelper.getInstance().putString("auth_token", apiResponse.getAuthToken());
                        }
                        // Registration opens CreateAccountActivity. "reset password otp" opens
                        // SetPinActivity, and "reset pin" opens SetPinActivity with the PIN.
                        // Anything else goes to EnterPinActivity. Only the registration test is
                        // case-sensitive.
                        if (isRegistrationOtp()) {
                            finish();
                            Intent createAccount = new Intent(EnterOtpActivity.this, CreateAccountActivity.class);
                            startActivity(createAccount);
                        } else if ("reset password otp".equalsIgnoreCase(otpScreen)) {
                            Intent intent = new Intent(EnterOtpActivity.this, SetPinActivity.class);
                            startActivity(intent);
                            finish();
                        } else if ("reset pin".equalsIgnoreCase(otpScreen)) {
                            Intent intent = new Intent(EnterOtpActivity.this, SetPinActivity.class);
                            if (pin != null && !TextUtils.isEmpty(pin)) {
                                intent.putExtra("PIN", pin);
                            }
                            startActivity(intent);
                            finish();
                        } else {
                            Intent enterPinActivity = new Intent(EnterOtpActivity.this, EnterPinActivity.class);
                            // CLEAR_TOP removes the activities stacked above an EnterPinActivity
                            // that is already in the task.
                            enterPinActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(enterPinActivity);
                            finish();
                        }
                    } else {
                        // Starting from 3, the first two failures show a snackbar (3→2, 2→1). The
                        // third reaches 0 and shows the blocking error sheet.
                        attemptsLeft--;
                        if (attemptsLeft == 0) {
                            showErrorSheet(apiResponse.getMfsCommonServiceResponse().getMfsStatusInfo().getErrorDescription());
                        } else {
                            AppUtils.showSnackbar(apiResponse.getMfsCommonServiceResponse().getMfsStatusInfo().getErrorDescription(), parentView);
                        }
                        // After a failed code the resend control is shown again while resends
                        // remain under the resource limit.
                        if (resendCount < getResources().getInteger(R.integer.max_otp_resend_count)) {
                            tvResendOtp.setVisibility(View.VISIBLE);
                            llResendOtp.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onError(String apiError, ApiEnumeration resource) {
                    // Transport errors only show a snackbar; attemptsLeft is not decremented.
                    AppUtils.showSnackbar(apiError, parentView);
                }
            }, this);
            responseHandler.sendRequest(ApiEnumeration.RU_VALIDATE_OTP, request, true, getString(R.string.please_wait));
        } catch (JSONException e) {
            // The exception is only printed, so the user sees no message.
            e.printStackTrace();
        }
    }

    private void showErrorSheet(String content) {
        BottomSheetDialog sheetDialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet, null);
        sheetDialog.setContentView(view);
        // The sheet is not cancelable, and with the close icon hidden the OK button is the only
        // way out.
        sheetDialog.setCancelable(false);

        TextView title = sheetDialog.findViewById(R.id.title_text);
        TextView contentMessage = sheetDialog.findViewById(R.id.content_text);
        ImageView btnClose = sheetDialog.findViewById(R.id.imgCancel);
        btnClose.setVisibility(View.GONE);
        TextView ok = sheetDialog.findViewById(R.id.cancel_button);
        contentMessage.setText(content);
        ok.setVisibility(View.VISIBLE);
        ok.setText(getString(R.string.ok));
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK dismisses the sheet and returns to EnterNumberActivity with CLEAR_TOP. This
                // activity is not finished here.
                sheetDialog.dismiss();
                Intent intent = new Intent(EnterOtpActivity.this, EnterNumberActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        sheetDialog.show();
    }

    private void resendOtp() {
        CoreServiceRequest request = createCoreServiceRequest();
        // Requests a new six-digit code through RU_GENERATE_OTP, with otpFlag choosing the
        // delivery channel.
        request.getMfsRequestInfo().setLength("6");
        request.getMfsRequestInfo().setNotificationFlag(otpFlag);
        request.getMfsRequestInfo().setCountryCode(PreferenceHelper.getInstance().getString("KEY_SELECTED_COUNTRY_CODE"));
        request.getMfsRequestInfo().setAccountId(AccountInfoProvider.getInstance().getEntry(this, 1).getValue());

        try {
            ApiResponseHandler responseHandler = new ApiResponseHandler(new ApiCallback<CoreResponseModel>() {
                @Override
                public void onSuccess(CoreResponseModel apiResponse, ApiEnumeration resource) {

                    if (isValidResponse(apiResponse, parentView)) {
                        // Calling start on the existing timer restarts the countdown from the full
                        // three minutes.
                        otpTimer.start();
                        if (!TextUtils.isEmpty(otpFlag)) {
                            // Flags other than "1" and "2" show no confirmation.
                            switch (otpFlag) {
                                case "1":
                                    AppUtils.showSnackbar(getString(R.string.Otp_resent_msg_phone), parentView);
                                    break;
                                case "2":
                                    AppUtils.showSnackbar(getString(R.string.Otp_resent_msg), parentView);
                                    break;

                            }
                        }
                        String otp;
                        // A token in the response is placed into the PinView. If it is six
                        // characters long, the watcher submits it.
                        if (TextUtils.isEmpty(otp = apiResponse.getMfsResponseInfo() != null
                                ? apiResponse.getMfsResponseInfo().getToken() : "")) {

                        } else {
                            pinView.setText(otp);
                        }

                        // resendCount was already incremented in onViewClicked. With a limit of 3,
                        // for example, the control hides after the third successful resend.
                        if (resendCount >= getResources().getInteger(R.integer.max_otp_resend_count)) {
                            llResendOtp.setVisibility(View.GONE);
                            tvResendOtp.setVisibility(View.GONE);

                        }
                    }
                }

                @Override
                public void onError(String apiError, ApiEnumeration resource) {
                    AppUtils.showSnackbar(apiError, parentView);
                }
            }, this);
            responseHandler.sendRequest(ApiEnumeration.RU_GENERATE_OTP, request, true, getString(R.string.please_wait));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.back_btn, R.id.tvCreateAccount, R.id.tv_resend_otp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                hideKeyboard();
                finish();
                break;
            case R.id.tvCreateAccount:
                hideKeyboard();
                // Applies the same empty, long and short checks as the keyboard action before
                // verifying.
                String otp = getOtpText();
                if (TextUtils.isEmpty(otp)) {
                    AppUtils.showSnackbar(getString(R.string.otp_should_not_empty), parentView);
                    return;
                } else if (otp.length() > 6) {
                    AppUtils.showSnackbar(getString(R.string.otp_length_check_msg), parentView);
                    return;
                } else if (otp.length() < 6) {
                    AppUtils.showSnackbar(getString(R.string.otp_min_length_check_msg), parentView);
                    return;
                }
                verifyOtp(otp);
                break;
            case R.id.tv_resend_otp:
                // Ignore repeated taps within two seconds
                long mCurrentTime = System.currentTimeMillis();
                // Example: after an accepted tap at 10000, a tap at 11500 gives 9500, which is not
                // above 10000, so it is ignored. A tap at 12500 gives 10500 and is accepted.
                if (mCurrentTime - 2000L > mLastOtpResendClickTime) {
                    mLastOtpResendClickTime = mCurrentTime;
                    hideKeyboard();
                    // The count rises before the request, so resends that fail or error still
                    // count against the limit.
                    ++resendCount;
                    resendOtp();
                }
                break;
        }
    }


    /**
     * An inner class so that onTick can write to the activity's tvTimer.
     */
    public class OtpCountDownTimer extends CountDownTimer {
        public OtpCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() {


        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Example: 125000 ms is 2 whole minutes, and 125 − 120 = 5 remaining seconds, so the
            // text shows "02:05".
            long millis = millisUntilFinished;
            //Convert milliseconds into minutes and seconds
            String hms = String.format("%02d", TimeUnit.MILLISECONDS.toMinutes
                    (millis)) + ":" + String.format("%02d", TimeUnit.MILLISECONDS.toSeconds
                    (millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes
                    (millis)));

            tvTimer.setText(hms);//set text
        }
    }
}
