/*
 * Collects a name, an email and a six-character PIN, then registers a new account in two chained
 * requests. On Next the inputs are checked in a fixed order, and only if all pass is the email
 * checked with the server. Registration is sent only when that check's response passes
 * isValidResponse. A successful registration stores the returned token and entity id and marks the
 * user as logged in. It then starts DashboardActivity in a cleared task and finishes this screen.
 * Meanwhile a name watcher enables Next, the email field rejects surrogate characters, and the eye
 * icon toggles PIN masking.
 */
package id.spice.parapay.ui.registration;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import id.spice.parapay.util.ValidationPatterns;
import id.spice.parapay.data.account.AccountInfoProvider;
import id.spice.parapay.session.PreferenceHelper;
import id.spice.parapay.network.ApiEnumeration;
import id.spice.parapay.network.ApiResponseHandler;
import id.spice.parapay.network.ApiCallback;
import id.spice.parapay.network.request.core.CoreServiceRequest;
import id.spice.parapay.network.response.core.CoreResponseModel;
import id.spice.parapay.ui.base.BaseActivity;
import id.spice.parapay.ui.home.DashboardActivity;
import id.spice.parapay.utilities.AppUtils;

import org.json.JSONException;

public class CreateAccountActivity extends BaseActivity {
    @BindView(R.id.btnNext)
    TextView btnNext;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.imagePassword)
    ImageView imagePassword;
    @BindView(R.id.parent_view)
    LinearLayout parentView;
    @BindView(R.id.etPin)
    EditText etPin;
    /**
     * Tracks whether etPin is currently masked; it starts true, so the first eye tap reveals the
     * PIN.
     */
    private boolean pinMasked = true;


    // Rejects input containing surrogate characters such as emoji.
    private static InputFilter emailFilter = new InputFilter() {
        // Returning "" drops the whole inserted chunk, not just the bad characters: pasting "ab"
        // plus an emoji inserts nothing, while typing "ab" returns null and keeps it.
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                if (Character.getType(source.charAt(i)) == Character.SURROGATE) {
                    return "";
                }
            }
            return null;
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_account_activity_layout);
        ButterKnife.bind(this);
        setupListeners();
    }

    private void setupListeners() {
        // nameWatcher is a field initializer, so it is already assigned by the time onCreate
        // reaches this point.
        etName.addTextChangedListener(nameWatcher);
        // setFilters replaces the field's whole filter array, so any filters set in the layout no
        // longer apply to etEmail.
        etEmail.setFilters(new InputFilter[]{emailFilter});
    }

    private TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Next is enabled at one character, but the click check needs at least two: with "A"
            // the button is enabled, and a tap shows name_error_msg.
            if (etName.getText().toString().length() >= 1) {
                btnNext.setEnabled(true);
            } else {
                btnNext.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    InputFilter noWhitespaceFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                if (Character.isWhitespace(source.charAt(i))) {
                    return "";
                }
            }
            return null;
        }
    };

    private void verifyNewEmail() {
        ApiEnumeration api=ApiEnumeration.RU_VERIFY_NEW_EMAIL;
        api.setPostFixUrl( etEmail.getText().toString()+"/85");
        try {
            new ApiResponseHandler(new ApiCallback<CoreResponseModel>(){
                @Override
                public void onSuccess(CoreResponseModel response, ApiEnumeration apiEnum) {
                    if(isValidResponse(response,parentView)){
                        // The fields are read again when the response arrives, so any edits made
                        // while the request was pending are what registration sends.
                        registerUser(etEmail.getText().toString(),etPin.getText().toString(),
                                etName.getText().toString());
                    }else {
                        AppUtils.showSnackbar(response.getDescription(), parentView);
                    }
                }
                @Override
                public void onError(String response, ApiEnumeration apiEnum) {
                    AppUtils.showSnackbar(response, parentView);
                }
            },CreateAccountActivity.this).sendRequest(ApiEnumeration.RU_VERIFY_NEW_EMAIL,null,
                    true, getString(R.string.please_wait));
        } catch (JSONException e) {
            // A JSONException is only printed; no snackbar is shown and the screen stays as it is.
            e.printStackTrace();
        }
    }


    /**
     * password holds the PIN typed in etPin and is sent through setMpin.
     */
    private void registerUser(String email, String password, String name) {
       CoreServiceRequest request= createCoreServiceRequest();
       request.getMfsRequestInfo().setFirstName(name);
       request.getMfsRequestInfo().setEmail(email);
       // The account id comes from AccountInfoProvider entry 1; entry 2 is written with the entity
       // id after registration succeeds.
       request.getMfsRequestInfo().setAccountId(AccountInfoProvider.getInstance().getEntry(this,1).getValue());
       // The PIN from etPin is sent as the mpin value.
       request.getMfsRequestInfo().setMpin(password);
       request.getMfsRequestInfo().setCountryCode( PreferenceHelper.getInstance().getString("KEY_SELECTED_COUNTRY_CODE"));
       request.getMfsRequestInfo().setDeviceIp(AppUtils.getIpAddress(this));
       request.getMfsRequestInfo().setDeviceId(AppUtils.getAndroidId(this));
       // These fixed codes go with every registration; "85" is the same value appended to the
       // email-check URL.
       request.getMfsRequestInfo().setEntityType("85");
       request.getMfsRequestInfo().setEntitySubType("8");
       request.getMfsRequestInfo().setServiceId("90");
        try {
            new ApiResponseHandler(new ApiCallback<CoreResponseModel>(){
                @Override
                public void onSuccess(CoreResponseModel response, ApiEnumeration apiEnum) {
                    if(isValidResponse(response,parentView)){
                        // The token is written only when it is non-empty, so an empty token leaves
                        // any stored auth_token unchanged.
                        if (!TextUtils.isEmpty(response.getMfsResponseInfo().getToken())) {
                            PreferenceHelper.getInstance().putString("auth_token"
                                    , response.getMfsResponseInfo().getToken());
                        }
                        PreferenceHelper.getInstance().putString("entityId"
                                ,response.getMfsResponseInfo().getEntityId());
                        PreferenceHelper.getInstance().putBoolean("isLoggedin",true);
                        AccountInfoProvider.getInstance().saveEntry(CreateAccountActivity.this,2,response.getMfsResponseInfo().getEntityId());
                        PreferenceHelper.getInstance().putString("screen name","security screen");
                        Intent intent = new Intent(CreateAccountActivity.this, DashboardActivity.class);
                        // NEW_TASK together with CLEAR_TASK removes this screen and the others
                        // below it from the task, so Back from the dashboard cannot return to
                        // registration.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                }
                @Override
                public void onError(String response, ApiEnumeration apiEnum) {
                    AppUtils.showSnackbar(response, parentView);
                }
            },CreateAccountActivity.this).sendRequest(ApiEnumeration.RU_USER_REGISTRATION,request,
                    true, getString(R.string.please_wait));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @OnClick({R.id.btnNext, R.id.imagePassword})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                hideKeyboard();
                String userName = etName.getText().toString();
                String email = etEmail.getText().toString();
                String password = etPin.getText().toString();

                // Only the first failing check shows a message, so a short name hides any email or
                // PIN problem. A name needs at least two characters.
                if (TextUtils.isEmpty(userName) || userName.length() < 2) {
                    AppUtils.showSnackbar(getString(R.string.name_error_msg),parentView);
                } else if (TextUtils.isEmpty(email)) {
                    AppUtils.showSnackbar(getString(R.string.email_empty),parentView);
                } else if (!TextUtils.isEmpty(email) && !ValidationPatterns.EMAIL_PATTERN.matcher(email).matches()) {
                    AppUtils.showSnackbar(getString(R.string.enter_valid_email),parentView);
                } else if (TextUtils.isEmpty(password)) {
                    AppUtils.showSnackbar(getString(R.string.pin_should_not_empty),parentView);
                } else if (password.length() > 6) {
                    AppUtils.showSnackbar(getString(R.string.pin_length_check_msg),parentView);
                } else if (password.length() < 6) {
                    AppUtils.showSnackbar(getString(R.string.pin_min_length_check_msg),parentView);
                } else {
                    verifyNewEmail();
                }
                break;
            case R.id.imagePassword:
                // A null transformation shows the PIN in plain text. setSelection keeps the cursor
                // at the end after the display changes, and pinMasked is flipped to match.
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
}
