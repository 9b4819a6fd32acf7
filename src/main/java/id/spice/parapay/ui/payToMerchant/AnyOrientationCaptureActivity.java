/*
 * Hosts the embedded QR scanner and, on the same screen, a manual path for paying a user by mobile
 * number. createBarcodeView sets the layout first. A CaptureManager then drives scanning, using
 * options read from the launching intent, and receives the resume, pause, destroy and save-state
 * callbacks. On proceed, a typed or contact-picked number is checked, looked up on the server, and
 * the first matching entity is passed to PayViaQRActivity. System back sets the shared isClosed
 * preference, which PayViaMerchantActivity reads on resume to close itself as well.
 */
package id.spice.parapay.ui.payToMerchant;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import id.spice.parapay.R;
import id.spice.parapay.logging.AppLogger;
import id.spice.parapay.model.MerchantUserModel;
import id.spice.parapay.network.ApiCallback;
import id.spice.parapay.network.ApiEnumeration;
import id.spice.parapay.network.ApiResponseHandler;
import id.spice.parapay.network.request.core.CoreServiceRequest;
import id.spice.parapay.network.response.core.CoreResponseModel;
import id.spice.parapay.session.PreferenceHelper;
import id.spice.parapay.data.account.AccountInfoProvider;
import id.spice.parapay.ui.base.BaseActivity;
import id.spice.parapay.ui.home.DashboardActivity;
import id.spice.parapay.utilities.AppUtils;
import id.spice.parapay.utilities.PermissionHelper;

import org.json.JSONException;

/**
 * Handles clicks for the back, proceed, contact, torch and mobile-field views itself; onClick
 * routes them by view id.
 */
public class AnyOrientationCaptureActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in setupViews from the layout that createBarcodeView installs.
     */
    RelativeLayout parentLayout;
    EditText mobileEditText;
    ImageView contactIcon;
    TextView countryCodeView;
    private DecoratedBarcodeView barcodeView;
    private CaptureManager captureManager;
    /**
     * Tracks the torch state so that one button can toggle it; it starts false, so the first tap
     * turns the torch on.
     */
    private boolean torchOn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCapture(savedInstanceState);
    }

    /**
     * Order matters: createBarcodeView sets the content view, so it must run before setupViews or
     * any other findViewById call.
     */
    private void initCapture(Bundle savedInstanceState) {
        barcodeView = createBarcodeView();

        captureManager = new CaptureManager(this, barcodeView);
        // Reads the scan options that PayViaMerchantActivity put into the launching intent through
        // IntentIntegrator, and restores scanner state after the activity is recreated.
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        // Starts decoding; a decoded code is returned to the launching activity, which reads it in
        // onActivityResult.
        captureManager.decode();
        setupViews();
    }


    private void setupViews() {
        parentLayout = findViewById(R.id.parent);
        countryCodeView = findViewById(R.id.tv_country_code);
        mobileEditText = findViewById(R.id.et_enter_mobile);
        contactIcon = findViewById(R.id.iv_contact_icon);
        ((TextView) findViewById(R.id.tv_screen_name)).setText(getString(R.string.pay_via_qr_code));
        findViewById(R.id.back_btn).setOnClickListener(this);
        findViewById(R.id.btn_proceed).setOnClickListener(this);
        findViewById(R.id.iv_contact_icon).setOnClickListener(this);
        findViewById(R.id.img_torch).setOnClickListener(this);
        findViewById(R.id.et_enter_mobile).setOnClickListener(this);

        mobileEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // a number typed with a leading zero is rewritten in normalized form
                String phoneNumber = charSequence.toString();
                if (phoneNumber.startsWith("0")) {
                    // setText runs this watcher again with the new text, so the rewrite repeats
                    // only while the text still starts with "0".
                    mobileEditText.setText(AppUtils.normalizePhoneNumber(phoneNumber));
                }

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Installs the scanner layout and returns its barcode view; every other view lookup in this
     * class depends on this layout being set.
     */
    protected DecoratedBarcodeView createBarcodeView() {
        setContentView(R.layout.lyt_scan_qr_zxing);
        return findViewById(R.id.zxing_barcode_scanner);
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets the key first; only keys it does not consume fall through to the
        // default handling.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Setting isClosed makes PayViaMerchantActivity finish when it resumes beneath this
        // screen, so backing out of the scanner also closes the screen that launched it.
        super.onBackPressed();
        PreferenceHelper.getInstance().putBoolean("isClosed", true);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // request code used when asking for the contacts permission
            case 2:
                // Re-checks the grant rather than reading grantResults, then opens the same
                // phone-contact picker as the contact icon, under request code 85.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                    startActivityForResult(intent, 85);
                }
                break;
        }
    }


    @Override
    public void onActivityResult(int reqCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // Cancelled or failed picks fall through and change nothing.
        if (resultCode == Activity.RESULT_OK) {

            switch (reqCode) {
                case 85:
                    String phoneNumber = AppUtils.getContactNumber(this, data);
                    phoneNumber = AppUtils.normalizePhoneNumber(phoneNumber);
                    // A number is accepted only at 5 to 15 characters after normalizing, e.g. 12
                    // digits pass and 4 do not. Setting it runs the text watcher, and the cursor
                    // moves to the end.
                    if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() <= 15 && phoneNumber.length() >= 5) {
                        ((EditText) findViewById(R.id.et_enter_mobile)).setText(phoneNumber);
                        ((EditText) findViewById(R.id.et_enter_mobile)).setSelection(phoneNumber.length());
                    } else {
                        AppUtils.showSnackbar(getString(R.string.invalid_number), parentLayout);
                    }

                    break;

            }
        }
    }

    /**
     * Looks up the account for the entered number. The number is sent as typed, without the "62"
     * prefix that onClick adds; the country code goes in its own field, and entity id and email
     * are cleared.
     */
    private void fetchUserDetail() {
        CoreServiceRequest coreServiceRequest = createCoreServiceRequest();
        coreServiceRequest.getMfsRequestInfo().setCustomerMsisdn(((EditText) findViewById(R.id.et_enter_mobile)).getText().toString());
        coreServiceRequest.getMfsRequestInfo().setUserEntityId(null);
        coreServiceRequest.getMfsRequestInfo().setCountryCode("62");
        coreServiceRequest.getMfsRequestInfo().setEmail(null);

        try {
            // sendRequest is passed true and a please-wait string; the callback below runs when
            // the lookup returns.
            new ApiResponseHandler(new ApiCallback<CoreResponseModel>() {
                @Override
                public void onSuccess(CoreResponseModel coreResponseModel, ApiEnumeration apiEnumeration) {
                    try {
                        Intent intent = new Intent(AnyOrientationCaptureActivity.this, PayViaQRActivity.class);
                        // Only the first entry of the entity list is used. If the list is missing
                        // or empty, the status description is shown instead. Any exception thrown
                        // while handling the response is logged and shows the generic error.
                        if (coreResponseModel != null && coreResponseModel.getMfsResponseInfo() != null
                                && coreResponseModel.getMfsResponseInfo().getMfsEntityDetailsListInfo() != null
                                && coreResponseModel.getMfsResponseInfo().getMfsEntityDetailsListInfo().getMfsEntityInfo() != null
                                && coreResponseModel.getMfsResponseInfo().getMfsEntityDetailsListInfo().getMfsEntityInfo().size() > 0) {
                            MerchantUserModel merchantUserModel = new MerchantUserModel();
                            // Name rule: a first name X and last name Y give "X Y"; an empty last
                            // name gives just "X"; an empty first name leaves the name unset even
                            // when a last name exists.
                            if (!TextUtils.isEmpty(coreResponseModel.getMfsResponseInfo().getMfsEntityDetailsListInfo().getMfsEntityInfo().get(0).getFirstName())) {
                                String name = coreResponseModel.getMfsResponseInfo().getMfsEntityDetailsListInfo().getMfsEntityInfo().get(0).getFirstName();
                                if (!TextUtils.isEmpty(coreResponseModel.getMfsResponseInfo().getMfsEntityDetailsListInfo().getMfsEntityInfo().get(0).getLastName())) {
                                    name = name + " " + coreResponseModel.getMfsResponseInfo().getMfsEntityDetailsListInfo().getMfsEntityInfo().get(0).getLastName();
                                }
                                merchantUserModel.setName(name);
                            }
                            // Msisdn, entity id and email are copied from the first entity without
                            // any emptiness check.
                            merchantUserModel.setMsisdn(coreResponseModel.getMfsResponseInfo().getMfsEntityDetailsListInfo().getMfsEntityInfo().get(0).getMsisdn());
                            merchantUserModel.setEntityId(coreResponseModel.getMfsResponseInfo().getMfsEntityDetailsListInfo().getMfsEntityInfo().get(0).getEntityId());
                            merchantUserModel.setEmailId(coreResponseModel.getMfsResponseInfo().getMfsEntityDetailsListInfo().getMfsEntityInfo().get(0).getEmail());

                            // Uses the same "merchantUserModel" extra key as
                            // PayViaMerchantActivity does for scanned codes, then closes this
                            // screen.
                            intent.putExtra("merchantUserModel", merchantUserModel);
                            startActivity(intent);
                            finish();
                        } else {
                            AppUtils.showSnackbar(coreResponseModel.getDescription(), findViewById(R.id.parent));
                        }

                    } catch (Exception ex) {
                        AppLogger.logWarning("", ex.getMessage());
                        AppUtils.showSnackbar(getString(R.string.error), findViewById(R.id.parent));
                    }

                }

                @Override
                public void onError(String errorMessage, ApiEnumeration apiEnumeration) {
                    AppUtils.showSnackbar(errorMessage, findViewById(R.id.parent));
                }
            }, AnyOrientationCaptureActivity.this).sendRequest(ApiEnumeration.RU_GET_USER_DETAIL, coreServiceRequest, true, getString(R.string.please_wait));
        } catch (JSONException e) {
            // The catch only prints the stack trace; the user sees no message.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                // Returns to the dashboard. CLEAR_TOP with SINGLE_TOP reuses an existing dashboard
                // and removes the activities above it. Unlike system back, this path does not set
                // isClosed.
                Intent intent = new Intent(AnyOrientationCaptureActivity.this, DashboardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
                break;
            case R.id.btn_proceed:
                hideKeyboard();
                // The entered text with "62" in front; it is used only for the self-payment check
                // below.
                String mobile = "62" + ((EditText) findViewById(R.id.et_enter_mobile)).getText().toString();
                if (!TextUtils.isEmpty(((EditText) findViewById(R.id.et_enter_mobile)).getText().toString())) {
                    // The 15-character limit applies to the raw text, before the prefix is added.
                    if (((EditText) findViewById(R.id.et_enter_mobile)).getText().toString().length() <= 15) {
                        // Self-payment is refused when mobile equals the stored selected country
                        // code followed by the value of account entry 1. For example, input
                        // "8123", stored code "62" and entry value "8123" give "628123" on both
                        // sides, so the request is refused.
                        if (!mobile.equalsIgnoreCase(PreferenceHelper.getInstance().getString("KEY_SELECTED_COUNTRY_CODE") + AccountInfoProvider.getInstance().getEntry(AnyOrientationCaptureActivity.this, 1).getValue())) {
                            fetchUserDetail();
                        } else {
                            AppUtils.showSnackbar(getString(R.string.you_cannot_pay_to_self), findViewById(R.id.parent));
                        }

                    } else {
                        AppUtils.showSnackbar(getString(R.string.invalid_input), findViewById(R.id.parent));
                    }


                } else {
                    AppUtils.showSnackbar(getString(R.string.value_missing), findViewById(R.id.parent));
                }


                break;
            case R.id.iv_contact_icon:
                // When checkPermission returns false, the picker is not opened here; it opens from
                // onRequestPermissionsResult under request code 2 once the permission is granted.
                if (PermissionHelper.checkPermission(this, Manifest.permission.READ_CONTACTS, 2)) {
                    countryCodeView.setVisibility(View.VISIBLE);
                    Intent contactpickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    contactpickerIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                    startActivityForResult(contactpickerIntent, 85);
                }
                break;
            case R.id.et_enter_mobile:
                // Tapping the field reveals the country code shown in front of the number.
                countryCodeView.setVisibility(View.VISIBLE);
                break;
            case R.id.img_torch:
                // Flips the torch and swaps the icon to match torchOn.
                if (torchOn) {
                    barcodeView.setTorchOff();
                    torchOn = false;
                    ((ImageView) findViewById(R.id.img_torch)).setImageResource(R.drawable.torch_off);
                } else {
                    barcodeView.setTorchOn();
                    torchOn = true;
                    ((ImageView) findViewById(R.id.img_torch)).setImageResource(R.drawable.torch_on);
                }
                break;
            default:
                break;
        }
    }
}
