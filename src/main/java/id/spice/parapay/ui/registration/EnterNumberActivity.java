/*
 * Collects a mobile number and a country code, checks them with a validate-user call, and sends
 * the user on to PIN entry, an OTP screen or an account-status message. onCreate binds the views,
 * then setupViews starts three independent network requests (countries, languages, app-launch
 * contacts). Their results land in fields and preferences that later steps read: countries gates
 * the country picker, and Contact1 and Email feed the account-status message. validateUser hands
 * its response to handleUserResponse, which stores account data in AccountInfoProvider and
 * PreferenceHelper before proceedWithOtp calls requestOtp, which reads the saved number back. A
 * bottom sheet holds the language list, and choosing a different language restarts this activity.
 */
package id.spice.parapay.ui.registration;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import id.spice.parapay.network.response.cms.CmsLanguageResponse;
import id.spice.parapay.network.response.cms.CmsResponseAppLaunchModel;
import id.spice.parapay.network.response.cms.Contact;
import id.spice.parapay.network.response.cms.CountryModel;
import id.spice.parapay.network.response.cms.LanguageModel;
import id.spice.parapay.network.response.core.CoreResponseModel;
import id.spice.parapay.network.response.core.CountryObject;
import id.spice.parapay.ui.adapters.LanguageAdapter;
import id.spice.parapay.ui.base.BaseActivity;
import id.spice.parapay.ui.login.EnterPinActivity;
import id.spice.parapay.ui.splash.CountryCodeSelectorActivity;
import id.spice.parapay.utilities.AppUtils;

import java.util.ArrayList;

import org.json.JSONException;

public class EnterNumberActivity extends BaseActivity {

    /**
     * Created in setupLanguageSheet; the touch listener and onBackPressed still check it for null
     * before use.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Backing list shared with languageAdapter. fetchLanguages appends to it in place, so the
     * adapter sees new items after notifyDataSetChanged.
     */
    private ArrayList<LanguageModel> languages = new ArrayList<>();
    private LanguageAdapter languageAdapter;
    @BindView(R.id.etMobileNumber)
    EditText etMobileNumber;
    @BindView(R.id.btnNext)
    TextView btnNext;
    @BindView(R.id.parentView)
    LinearLayout parentView;
    @BindView(R.id.language_list)
    RecyclerView languageList;
    @BindView(R.id.bottom_sheet_)
    NestedScrollView bottomSheet;
    @BindView(R.id.change_language)
    LinearLayout changeLanguage;
    @BindView(R.id.tvSelectedCountry)
    TextView tvSelectedCountry;
    @BindView(R.id.ll_country)
    LinearLayout llCountry;
    /**
     * Null until the country-list request succeeds; while it is null or empty, tapping the country
     * row does nothing.
     */
    private ArrayList<CountryObject> countries;
    /**
     * Last mode passed to proceedWithOtp. onRequestPermissionsResult reuses it to request a new
     * OTP.
     */
    private boolean registrationMode = true;
    private boolean otpScreenShown = false;
    /**
     * Dial code sent with validation. onActivityResult replaces it with the picker result, and
     * validateUser persists it under KEY_SELECTED_COUNTRY_CODE.
     */
    private String countryCode = "62";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enter_number_activity_layout);
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        hideKeyboardOnScreenTouch(parentView);
        fetchCountryList();
        setupMobileInput();
        // Order matters: this creates languageAdapter before fetchLanguages can call
        // notifyDataSetChanged on it.
        setupLanguageSheet();
        fetchLanguages();
        fetchAppLaunch();
    }

    /**
     * Single handler for the three bound clickable views, dispatched by view id.
     */
    @OnClick({R.id.btnNext, R.id.change_language, R.id.ll_country})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btnNext:
                hideKeyboard();
                // Three checks run in order: empty text, fewer than 5 characters after trimming,
                // then longer than the max_mobile_length resource. Each shows the same
                // invalid_input snackbar. Example: "1234" fails the second check, while
                // "123456789" reaches validateUser if the resource allows 9.
                if (TextUtils.isEmpty(etMobileNumber.getText().toString())) {
                    AppUtils.showSnackbar(getString(R.string.invalid_input), parentView);
                } else if (etMobileNumber.getText().toString().trim().length() < 5) {
                    AppUtils.showSnackbar(getString(R.string.invalid_input), parentView);
                } else if (etMobileNumber.getText().toString().length() > getResources().getInteger(R.integer.max_mobile_length)) {
                    AppUtils.showSnackbar(getString(R.string.invalid_input), parentView);
                } else {
                    validateUser();
                }
                break;
            case R.id.change_language:
                toggleLanguageSheet();
                break;
            case R.id.ll_country:
                // countries is filled by fetchCountryList; before it arrives, or if it is empty,
                // the tap is ignored.
                if(countries != null && countries.size() > 0) {
                    Intent countrySelector = new Intent(EnterNumberActivity.this, CountryCodeSelectorActivity.class);
                    Bundle bundle = new Bundle();
                    // The list travels inside a nested Bundle under BUNDLE, and request code 2 is
                    // matched again in onActivityResult.
                    bundle.putSerializable("COUNTRY_LIST", countries);
                    countrySelector.putExtra("BUNDLE", bundle);
                    startActivityForResult(countrySelector, 2);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so any result with data for request 2 is taken. countryCode
        // is overwritten even when the extra is missing; only the label update is skipped.
        if(requestCode == 2 && data != null) {
            countryCode = data.getStringExtra("COUNTRY_CODE");
            if(!TextUtils.isEmpty(countryCode)) {
                tvSelectedCountry.setText("+ " + countryCode);
            }
        }

    }

    private void setupMobileInput() {
        etMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                /*Nothing to do here*/
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String newNumber = charSequence.toString();
                // A number typed with a leading zero is rewritten without it
                if (newNumber.startsWith("0")) {
                    // Calling setText inside onTextChanged re-enters this watcher with the new
                    // text.
                    etMobileNumber.setText(AppUtils.normalizePhoneNumber(newNumber));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                /*Do nothing...*/
            }
        });
        etMobileNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // && binds tighter than ||, so the checks run either for a non-null Enter key
                // event or for the Done action whatever keyEvent is. The limits here are a fixed
                // 15 characters and an untrimmed minimum length of 5, unlike the button path.
                if(keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                    if (TextUtils.isEmpty(etMobileNumber.getText().toString())) {
                        AppUtils.showSnackbar(getString(R.string.invalid_input), parentView);
                    } else if (etMobileNumber.getText().toString().length() > 15) {
                        AppUtils.showSnackbar(getString(R.string.invalid_input), parentView);
                    } else if (etMobileNumber.getText().toString().length() < 5) {
                        AppUtils.showSnackbar(getString(R.string.invalid_input), parentView);
                    } else {
                        validateUser();
                    }
                }
                // Returning false lets the framework still apply its default handling of the
                // action.
                return false;
            }
        });
        etMobileNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Touching the field collapses an open language sheet. Returning false lets the
                // EditText still handle the touch itself.
                if (bottomSheetBehavior != null) {
                    if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                }
                return false;
            }
        });
    }

    private void setupLanguageSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // A peek height of 0 makes the collapsed state fully hidden, so the sheet only appears
        // when it is toggled to expanded.
        bottomSheetBehavior.setPeekHeight(0);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        languageList.setLayoutManager(layoutManager);
        // Each row's view carries its LanguageModel as the tag, and this listener reads it back.
        languageAdapter = new LanguageAdapter(languages, this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                LanguageModel language = (LanguageModel) view.getTag();
                // If the chosen name equals the stored language_selection (ignoring case), nothing
                // happens beyond collapsing the sheet.
                if (!language.getName().equalsIgnoreCase(PreferenceHelper.getInstance().getString("language_selection"))) {
                    PreferenceHelper.getInstance().putString("language_selection", language.getName());
                    PreferenceHelper.getInstance().putString("language_selection_code", language.getCode());

                    setAppLanguage(language.getName(), language.getCode());
                    // Starting a fresh instance and finishing this one rebuilds the screen after
                    // setAppLanguage has applied the new selection.
                    Intent intent = new Intent(EnterNumberActivity.this, EnterNumberActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
        languageList.setAdapter(languageAdapter);
    }

    /**
     * Any state other than collapsed, such as expanded, dragging or settling, leads to a collapse.
     */
    public void toggleLanguageSheet() {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    private void fetchCountryList() {
        try {
            // On success the country list is stored for the picker. On failure countries stays
            // null, so the country row stays inert, and a JSONException from sendRequest is only
            // logged.
            new ApiResponseHandler(new ApiCallback<CountryModel>() {
                @Override
                public void onSuccess(CountryModel result, ApiEnumeration apiType) {
                    AppLogger.logMessage("", result.getDescription());
                    countries = result.getMfsResponseInfo().getCountryObjectArrayList();
                }

                @Override
                public void onError(String error, ApiEnumeration apiType) {
                    AppUtils.showSnackbar(error, parentView);
                }
            }, this).sendRequest(ApiEnumeration.RU_COUNTRY_LIST, null, true, getString(R.string.please_wait));
        } catch (JSONException e) {
            AppLogger.logException("JSON", e);
        }
    }

    private void validateUser() {
        // The code is saved first and then read back from preferences for the request; requestOtp
        // later reads the same key.
        PreferenceHelper.getInstance().putString("KEY_SELECTED_COUNTRY_CODE", countryCode);
        CoreServiceRequest request = createCoreServiceRequest();
        request.getMfsRequestInfo().setMsisdn(etMobileNumber.getText().toString());
        request.getMfsRequestInfo().setCountryCode(PreferenceHelper.getInstance().getString("KEY_SELECTED_COUNTRY_CODE"));
        request.getMfsRequestInfo().setServiceId("90");
        try {
            new ApiResponseHandler(new ApiCallback<CoreResponseModel>() {
                @Override
                public void onSuccess(CoreResponseModel result, ApiEnumeration apiType) {
                    if (isValidResponse(result, parentView)) {
                        // isStorageGallerystatus is set to S on every valid response;
                        // handleUserResponse overwrites it only when the response carries a
                        // non-empty value.
                        PreferenceHelper.getInstance().putString("isStorageGallerystatus", "S");
                        handleUserResponse(result);
                    }
                }

                @Override
                public void onError(String error, ApiEnumeration apiType) {
                    AppUtils.showSnackbar(error, parentView);
                }
            }, this).sendRequest(ApiEnumeration.RU_VALIDATE_USER, request, true, getString(R.string.please_wait));
        } catch (JSONException e) {
            AppLogger.logException("JSON", e);
        }
    }

    private void handleUserResponse(CoreResponseModel result) {
        // Without response info, nothing is stored and no message is shown.
        if (result.getMfsResponseInfo() != null) {
            // Slot 1 holds the typed number and slot 2 the entity id, or an empty string when it
            // is absent. requestOtp later reads slot 1 as the MSISDN.
            AccountInfoProvider.getInstance().saveEntry(EnterNumberActivity.this, 1, etMobileNumber.getText().toString());
            if (!TextUtils.isEmpty(result.getMfsResponseInfo().getEntityId())) {
                AccountInfoProvider.getInstance().saveEntry(this, 2, result.getMfsResponseInfo().getEntityId());
            } else {
                AccountInfoProvider.getInstance().saveEntry(this, 2, "");
            }
            // Each of these preferences is written only when the response value is non-empty;
            // otherwise any earlier stored value is left in place.
            if (!TextUtils.isEmpty(result.getMfsResponseInfo().getToken())) {
                PreferenceHelper.getInstance().putString("auth_token", result.getMfsResponseInfo().getToken());
            }
            if (!TextUtils.isEmpty(result.getMfsResponseInfo().getSecurityQuestions())) {
                PreferenceHelper.getInstance().putString("isSecurityQuesAnswered", result.getMfsResponseInfo().getSecurityQuestions());
            }
            if (!TextUtils.isEmpty(result.getMfsResponseInfo().getEmailStatus())) {
                PreferenceHelper.getInstance().putString("isEmailValid", result.getMfsResponseInfo().getEmailStatus());
            }
            if (!TextUtils.isEmpty(result.getMfsResponseInfo().getKycStatus())) {
                PreferenceHelper.getInstance().putString("kycStatus", result.getMfsResponseInfo().getKycStatus());
            }
            if (!TextUtils.isEmpty(result.getMfsResponseInfo().getStorageGalleryStatus())) {
                PreferenceHelper.getInstance().putString("isStorageGallerystatus", result.getMfsResponseInfo().getStorageGalleryStatus());
            }
            // isAccountActive receives the status and the getMsisdn value, which this method
            // treats as the existing-user flag: "S" means the number is already known.
            if (isAccountActive(result.getMfsResponseInfo().getStatus(), result.getMfsResponseInfo().getMsisdn())) {
                if ("S".equalsIgnoreCase(result.getMfsResponseInfo().getMsisdn())) {
                    // An existing user continues only when the entity type is 85 and a subtype is
                    // present. Other types get a message naming the role returned by
                    // getUserRoleName.
                    if (result.getMfsResponseInfo().getEntityType() != null && result.getMfsResponseInfo().getEntityType().equals("85") && result.getMfsResponseInfo().getEntitySubType() != null) {
                        PreferenceHelper.getInstance().putString("ENTITY_TYPE_VALUE", result.getMfsResponseInfo().getEntityType());
                        PreferenceHelper.getInstance().putString("ENTITY_SUB_TYPE_VALUE", result.getMfsResponseInfo().getEntitySubType());
                        PreferenceHelper.getInstance().putString("isMPINStatus", result.getMfsResponseInfo().getMpinFlag());
                        // A non-empty mpin flag other than S sends the user to OTP in
                        // non-registration mode, while an empty flag or S opens EnterPinActivity.
                        // Example: flag "N" leads to proceedWithOtp(false, false), and a null flag
                        // leads to the PIN screen.
                        if (!TextUtils.isEmpty(result.getMfsResponseInfo().getMpinFlag()) && !result.getMfsResponseInfo().getMpinFlag().equalsIgnoreCase("S")) {
                            proceedWithOtp(false, false);
                        } else {
                            startActivity(new Intent(this, EnterPinActivity.class));
                        }
                    } else {
                        AppUtils.showSnackbar(String.format(getString(R.string.number_register_different),
                                AppUtils.getUserRoleName(result.getMfsResponseInfo().getEntityType(), result.getMfsResponseInfo().getEntitySubType())), parentView);
                    }
                } else {
                    // New users get type 85 and subtype 8 stored before OTP is requested in
                    // registration mode.
                    PreferenceHelper.getInstance().putString("ENTITY_TYPE_VALUE", "85");
                    PreferenceHelper.getInstance().putString("ENTITY_SUB_TYPE_VALUE", "8");
                    proceedWithOtp(true, false);
                }
            } else {
                // Maps the listed status codes to a label; an unknown or empty status leaves the
                // label empty in the message.
                String status = "";
                if (!TextUtils.isEmpty(result.getMfsResponseInfo().getStatus())) {
                    if (result.getMfsResponseInfo().getStatus().equalsIgnoreCase("3")) {
                        status = getString(R.string.suspended);
                    } else if (result.getMfsResponseInfo().getStatus().equalsIgnoreCase("7")) {
                        status = getString(R.string.closed);
                    } else if (result.getMfsResponseInfo().getStatus().equalsIgnoreCase("5")) {
                        status = getString(R.string.frozen);
                    } else if (result.getMfsResponseInfo().getStatus().equalsIgnoreCase("8")) {
                        status = getString(R.string.pending);
                    } else if (result.getMfsResponseInfo().getStatus().equalsIgnoreCase("4")) {
                        status = getString(R.string.deleted);
                    } else if (result.getMfsResponseInfo().getStatus().equalsIgnoreCase("0")) {
                        status = getString(R.string.inactive);
                    }
                }
                // Status 9 gets its own blocked message. Every other inactive status uses
                // account_deactivated, filled with the label and the Contact1 and Email values
                // from fetchAppLaunch, which may still be unset if that request has not returned.
                if ("9".equalsIgnoreCase(result.getMfsResponseInfo().getStatus())) {
                    AppUtils.showSnackbar(getString(R.string.dear_user_your_account_has_blocked), parentView);
                } else {
                    AppUtils.showSnackbar(String.format(getString(R.string.account_deactivated),
                            status, PreferenceHelper.getInstance().getString("Contact1"),
                            PreferenceHelper.getInstance().getString("Email")), parentView);
                }
            }
        }
    }

    // True for users that don't exist yet, or existing users whose account status is 1 or 6
    private boolean isAccountActive(String accountStatus, String isUserExist) {
        // Examples: an empty flag gives true; "S" with status "6" gives true; "S" with status "3"
        // or an empty status gives false; any other flag gives true.
        if (TextUtils.isEmpty(isUserExist)) {
            return true;
        } else if (isUserExist.equalsIgnoreCase("S")) {
            return !TextUtils.isEmpty(accountStatus) && (accountStatus.equalsIgnoreCase("1") ||
                    accountStatus.equalsIgnoreCase("6"));
        } else {
            return true;
        }
    }

    private void proceedWithOtp(boolean isRegistration, boolean isOtpScreenShown) {
        // The request is sent first and the flags are stored afterwards for
        // onRequestPermissionsResult; the network callback uses its own final copies.
        requestOtp(isRegistration, isOtpScreenShown);
        registrationMode = isRegistration;
        otpScreenShown = isOtpScreenShown;
    }

    private void requestOtp(final boolean isRegistration, final boolean isOtpShown) {
        CoreServiceRequest request = createCoreServiceRequest();
        // The length "6" and notification flag "1" are fixed values for this request.
        request.getMfsRequestInfo().setLength("6");
        request.getMfsRequestInfo().setNotificationFlag("1");
        request.getMfsRequestInfo().setCountryCode(PreferenceHelper.getInstance().getString("KEY_SELECTED_COUNTRY_CODE"));
        // Reads the number saved by handleUserResponse, so this only works after slot 1 has been
        // stored.
        request.getMfsRequestInfo().setMsisdn(AccountInfoProvider.getInstance().getEntry(this, 1).getValue());
        try {
            new ApiResponseHandler(new ApiCallback<CoreResponseModel>() {
                @Override
                public void onSuccess(CoreResponseModel result, ApiEnumeration apiType) {
                    if (isValidResponse(result, parentView)) {
                        Intent intent = new Intent(EnterNumberActivity.this, EnterOtpActivity.class);
                        // Registration takes priority over isOtpShown, and only a non-registration
                        // call with isOtpShown true gets isOTPSRCEENSHOW. The calls in this class
                        // always pass false for isOtpShown, so they produce either registration or
                        // reset password.
                        if (isRegistration) {
                            intent.putExtra("otp screen", "registration otp");
                        } else if (isOtpShown) {
                            intent.putExtra("otp screen", "isOTPSRCEENSHOW");
                        } else {
                            intent.putExtra("otp screen", "reset password otp");
                        }
                        intent.putExtra("FLAG", "1");
                        if (result.getMfsResponseInfo() != null) {
                            // When response info is present, the response token is passed on under
                            // OTP.
                            intent.putExtra("OTP", result.getMfsResponseInfo().getToken());
                        }
                        startActivity(intent);
                    }
                }

                @Override
                public void onError(String error, ApiEnumeration apiType) {
                    AppUtils.showSnackbar(error, parentView);
                }
            }, this).sendRequest(ApiEnumeration.RU_GENERATE_OTP, request, true, getString(R.string.please_wait));
        } catch (JSONException e) {
            AppLogger.logException("JSON", e);
        }
    }

    private void fetchLanguages() {
        try {
            new ApiResponseHandler(new ApiCallback<CmsLanguageResponse>() {
                @Override
                public void onSuccess(CmsLanguageResponse result, ApiEnumeration apiType) {
                    // Languages are added only for status code 100 with a non-null list, and they
                    // are appended to whatever the list already holds. Errors are ignored, which
                    // leaves the sheet empty.
                    if (result.getStatusCode() == 100 && result.getLanguageResponseList() != null) {
                        languages.addAll(result.getLanguageResponseList());
                        if (languageAdapter != null) {
                            languageAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onError(String error, ApiEnumeration apiType) {
                    /*Nothing to do here*/
                }
            }, this).sendRequest(ApiEnumeration.RU_LANG_LIST, null, false, getString(R.string.please_wait));
        } catch (JSONException e) {
            AppLogger.logException("JSON", e);
        }
    }

    /**
     * Stores the first support number as Contact1 and the support e-mail as Email, which the
     * account-status message names.
     */
    private void fetchAppLaunch() {
        try {
            new ApiResponseHandler(new ApiCallback<CmsResponseAppLaunchModel>() {
                @Override
                public void onSuccess(CmsResponseAppLaunchModel result, ApiEnumeration apiType) {
                    // Email is written whenever a contact object exists, even if the contact list
                    // is empty and Contact1 was not set.
                    if (result.getAppLaunchResponseModel() != null && result.getAppLaunchResponseModel().getContact() != null) {
                        Contact contact = result.getAppLaunchResponseModel().getContact();
                        if (contact.getContactList() != null && contact.getContactList().size() > 0) {
                            PreferenceHelper.getInstance().putString("Contact1", contact.getContactList().get(0));
                        }
                        PreferenceHelper.getInstance().putString("Email", contact.getEmail());
                    }
                }

                @Override
                public void onError(String error, ApiEnumeration apiType) {
                    /*Nothing to do here*/
                }
            }, this).sendRequest(ApiEnumeration.RU_APP_LAUNCH, null, false, getString(R.string.please_wait));
        } catch (JSONException e) {
            AppLogger.logException("JSON", e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        requestOtp(registrationMode, false);
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an expanded language sheet; only a press with the sheet not
        // expanded leaves the screen.
        if (bottomSheetBehavior != null) {
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }
}
