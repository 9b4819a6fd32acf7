/*
 * Links a bank-backed payment method or saves a card for the signed-in entity. On create it copies
 * the checkout extras from the launching intent, fetches the available methods and reveals the
 * Mandiri, BNI or BRI image for each matching wallet id, keeping that method object as the image's
 * tag. Tapping an image starts a bank-specific flow: Mandiri asks for a phone number, BNI for an
 * email, and BRI generates a reference. Each flow ends in registerPaymentMethod; for Mandiri and
 * BRI a web view follows, and its result in onActivityResult triggers a status-update call.
 * Success shows a bottom sheet that returns to PaymentMethodsActivity with the checkout extras,
 * while card saving runs the Midtrans UI and ends on the dashboard.
 */
package id.spice.parapay.ui.paymentmethods;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midtrans.sdk.corekit.callback.TransactionFinishedCallback;
import com.midtrans.sdk.corekit.core.LocalDataHandler;
import com.midtrans.sdk.corekit.core.MidtransSDK;
import com.midtrans.sdk.corekit.core.PaymentMethod;
import com.midtrans.sdk.corekit.core.TransactionRequest;
import com.midtrans.sdk.corekit.core.UIKitCustomSetting;
import com.midtrans.sdk.corekit.models.ItemDetails;
import com.midtrans.sdk.corekit.models.UserDetail;
import com.midtrans.sdk.corekit.models.snap.CreditCard;
import com.midtrans.sdk.corekit.models.snap.TransactionResult;

import id.spice.parapay.R;
import id.spice.parapay.data.account.AccountInfoProvider;
import id.spice.parapay.session.PreferenceHelper;
import id.spice.parapay.network.ApiEnumeration;
import id.spice.parapay.network.ApiCallback;
import id.spice.parapay.network.ApiResponseHandler;
import id.spice.parapay.network.request.core.CoreServiceRequest;
import id.spice.parapay.network.response.core.CoreResponseModel;
import id.spice.parapay.network.response.core.PaymentMethodModel;
import id.spice.parapay.network.response.core.PaymentMethodObject;
import id.spice.parapay.network.response.core.SetDefaultPaymentMethodModel;
import id.spice.parapay.ui.base.BaseActivity;
import id.spice.parapay.ui.home.DashboardActivity;
import id.spice.parapay.ui.webview.CommonWebViewActivity;
import id.spice.parapay.util.ValidationPatterns;
import id.spice.parapay.utilities.AppUtils;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Objects;
import java.util.regex.Matcher;

import org.json.JSONException;

public class AddPaymentMethodsActivity extends BaseActivity implements TransactionFinishedCallback {

  @BindView(R.id.back_btn)
  ImageView backBtn;
  @BindView(R.id.tv_screen_name)
  TextView tvScreenName;
  @BindView(R.id.ivBankBNI)
  AppCompatImageView ivBankBNI;
  @BindView(R.id.view_payment_methods)
  View viewPaymentMethods;
  @BindView(R.id.ivBankBRI)
  AppCompatImageView ivBankBRI;
  @BindView(R.id.ivBankMANDIRI)
  AppCompatImageView ivBankMANDIRI;
  @BindView(R.id.parent_view)
  RelativeLayout parentView;
  @BindView(R.id.rl_other_banks_heading)
  RelativeLayout rlOtherBanksHeading;
  @BindView(R.id.iv_arrow)
  ImageView ivArrow;
  @BindView(R.id.ll_other_banks)
  LinearLayout llOtherBanks;
  @BindView(R.id.ll_other_bank_methods)
  LinearLayout llOtherBankMethods;
  @BindView(R.id.tvAddCard)
  TextView tvAddCard;

  /**
   * Whether the other-banks list is open; it starts true, so the first tap on the heading
   * collapses the list and flips the arrow to point down.
   */
  private boolean otherBanksExpanded = true;
  /**
   * The checkout fields from here down to discount are copied from the intent and only forwarded
   * back by showSuccessAndReturnToPayments. getStringExtra returns null for an absent extra, so
   * the empty default lasts only until readIntentExtras runs.
   */
  private String amountToBePaid = "";
  private String merchantEntityId = "";
  private String promoLogId = "";
  private String couponCode = "";
  /**
   * When false, the add-card entry is hidden, so the card flow can only start for an addition
   * launch.
   */
  private boolean forAddition = false;
  private String merchantName = "";
  private String merchantNumber = "";
  private String totalAmount = "";
  private String discount = "";
  /**
   * Holds the Mandiri number between steps: the prefixed form sent by registerPaymentMethod is
   * reused as the account id by updateMandiriRegistrationStatus after the web view returns.
   */
  private String msisdn = "";
  /**
   * Set on each BRI tap and reused as the account id in both the registration and the later status
   * update, so it must not change while the web view is open.
   */
  private String briReference = "";
  /**
   * Payment mode of the tapped BRI method, read back by updateBriRegistrationStatus.
   */
  private String selectedPaymentMode = "";
  /**
   * Payment mode of the Mandiri method from the last confirmed dialog, read back by
   * updateMandiriRegistrationStatus.
   */
  private String mandiriPaymentMode = "";
  /**
   * Source of the numeric part of the BRI reference.
   */
  private final SecureRandom secureRandom = new SecureRandom();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.add_payment_methods_activity_layout);
    // Views must be bound before readIntentExtras, which writes to tvScreenName and tvAddCard.
    ButterKnife.bind(this);
    readIntentExtras();
  }

  private void readIntentExtras() {
    amountToBePaid = getIntent().getStringExtra("AMOUNT_TO_BE_PAID");
    merchantEntityId = getIntent().getStringExtra("MERCHANT_ENTITY_ID");
    promoLogId = getIntent().getStringExtra("PROMO_LOG_ID");
    couponCode = getIntent().getStringExtra("COUPON_CODE");
    merchantName = getIntent().getStringExtra("MERCHANT_NAME");
    merchantNumber = getIntent().getStringExtra("MERCHANT_NUMBER");
    discount = getIntent().getStringExtra("DISCOUNT");
    totalAmount = getIntent().getStringExtra("TOTAL_AMOUNT");
    forAddition = getIntent().getBooleanExtra("FOR_ADDITION", false);
    tvScreenName.setText(R.string.add_payment_method);
    // The add-card text stays visible only when FOR_ADDITION was passed as true; the extra
    // defaults to false.
    if (!forAddition) {
      tvAddCard.setVisibility(View.GONE);
    }
    // The bank images are filled in from the fetch response, so nothing can be tapped usefully
    // until it succeeds.
    fetchPaymentMethods();

  }

  private void fetchPaymentMethods() {
    try {
      new ApiResponseHandler(new ApiCallback<PaymentMethodModel>() {
        @Override
        public void onSuccess(PaymentMethodModel content, ApiEnumeration api) {
          // Any status other than a case-insensitive "Success" is ignored without a message, and
          // the bank images keep their layout visibility.
          if (content != null && !TextUtils
              .isEmpty(content.getStatus()) && content.getStatus()
              .equalsIgnoreCase("Success")) {
            showAvailableBanks(content);
          }
        }

        @Override
        public void onError(String error, ApiEnumeration method) {
          // Transport or server errors are shown as a snackbar on the root layout.
          AppUtils.showSnackbar(error, parentView);
        }
      }, AddPaymentMethodsActivity.this).sendRequest(ApiEnumeration.RU_PAYMENT_METHODS,
          null, true, "");
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  private void showAvailableBanks(PaymentMethodModel content) {

    // A null or empty list leaves every bank image as the layout defines it.
    if (content.getObject() != null && content.getObject().size() > 0) {

      for (int i = 0; i < content.getObject().size(); i++) {

        PaymentMethodObject pmo = content.getObject().get(i);

        // Each known wallet id maps to exactly one image and unknown ids are skipped. If two
        // entries share an id, the later one replaces the earlier tag.
        if (pmo.getWalletId() != null && pmo.getWalletId()
            .equalsIgnoreCase("109000000001")) {

          ivBankMANDIRI.setVisibility(View.VISIBLE);
          ivBankMANDIRI.setTag(pmo);

        } else if (pmo.getWalletId() != null && pmo.getWalletId()
            .equalsIgnoreCase("109000000002")) {

          ivBankBNI.setVisibility(View.VISIBLE);
          ivBankBNI.setTag(pmo);

        } else if (pmo.getWalletId() != null && pmo.getWalletId()
            .equalsIgnoreCase("109000000004")) {

          ivBankBRI.setVisibility(View.VISIBLE);
          ivBankBRI.setTag(pmo);
        }
      }
    }
  }

  @OnClick({R.id.back_btn, R.id.ivBankBNI, R.id.ivBankBRI, R.id.ivBankMANDIRI,
      R.id.rl_other_banks_heading})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back_btn:
        finish();
        break;
      case R.id.ivBankBNI:
        // The tag is null when the fetch did not return this bank, and then the tap only clears
        // the other images' backgrounds.
        PaymentMethodObject obj = (PaymentMethodObject) view.getTag();
        if (obj != null) {
          showConfirmationDialog(obj);
        }
        // Clearing the other two backgrounds leaves only the tapped bank's background set.
        ivBankBRI.setBackground(null);
        ivBankMANDIRI.setBackground(null);
        break;
      case R.id.ivBankBRI:
        PaymentMethodObject objBri = (PaymentMethodObject) view.getTag();
        if (objBri != null) {
          // nextInt(89999) yields 0 to 89998, and adding 10000 gives a five-digit number from
          // 10000 to 99998; for example, a draw of 42 becomes "10042".
          briReference = "" + (secureRandom.nextInt(89999) + 10000L);
          selectedPaymentMode = objBri.getPaymentMode();
          // The entity id and an underscore are put in front, giving "<entityId>_10042" for the
          // example above.
          briReference = PreferenceHelper.getInstance().getString("entityId") + "_" + briReference;
          startBriRegistration(objBri);
        }
        ivBankBNI.setBackground(null);
        ivBankMANDIRI.setBackground(null);
        break;
      case R.id.ivBankMANDIRI:
        PaymentMethodObject objMandiri = (PaymentMethodObject) view.getTag();
        if (objMandiri != null) {
          showConfirmationDialog(objMandiri);
        }
        ivBankBRI.setBackground(null);
        ivBankBNI.setBackground(null);
        break;
      case R.id.rl_other_banks_heading:
        // Toggles the list and arrow together with the flag, so the three stay in step on each
        // tap.
        if (otherBanksExpanded) {
          ivArrow.setImageResource(R.drawable.down_arrow);
          llOtherBanks.setVisibility(View.GONE);
          otherBanksExpanded = false;
        } else {
          ivArrow.setImageResource(R.drawable.up_arrow);
          llOtherBanks.setVisibility(View.VISIBLE);
          otherBanksExpanded = true;
        }
        break;
    }
  }

  private void showConfirmationDialog(final PaymentMethodObject object) {

    try {

      final Dialog dialog = new Dialog(AddPaymentMethodsActivity.this);
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      dialog.setContentView(R.layout.dialog_payment_default_confirmation);

      // The window's own attributes are copied first so that only the width and height change:
      // full width, with height wrapping the content.
      final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
      Window window = dialog.getWindow();
      lp.copyFrom(Objects.requireNonNull(window).getAttributes());
      lp.width = WindowManager.LayoutParams.MATCH_PARENT;
      lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

      // A transparent window background leaves only the dialog layout's own drawing visible.
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      dialog.getWindow().setAttributes(lp);

      // The message and the visible input depend on the wallet id: Mandiri shows the phone field,
      // BNI the email field, and BRI neither.
      if (object.getWalletId() != null && object.getWalletId()
          .equalsIgnoreCase("109000000001")) {
        ((TextView) dialog.findViewById(R.id.tvMessage)).setText(R.string.mandiri_add_message);
        dialog.findViewById(R.id.et_msisdn).setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.et_email).setVisibility(View.GONE);

      } else if (object.getWalletId() != null && object.getWalletId()
          .equalsIgnoreCase("109000000002")) {
        ((TextView) dialog.findViewById(R.id.tvMessage)).setText(R.string.bni_add_message);
        dialog.findViewById(R.id.et_msisdn).setVisibility(View.GONE);
        dialog.findViewById(R.id.et_email).setVisibility(View.VISIBLE);

      } else if (object.getWalletId() != null && object.getWalletId()
          .equalsIgnoreCase("109000000004")) {
        ((TextView) dialog.findViewById(R.id.tvMessage)).setText(R.string.do_you_want_to_set_this_as_your_default_payment_method);
        dialog.findViewById(R.id.et_msisdn).setVisibility(View.GONE);
        dialog.findViewById(R.id.et_email).setVisibility(View.GONE);
      }

      // Only the Mandiri and BNI wallet ids trigger a submit handler; each handler decides on its
      // own whether to dismiss the dialog.
      dialog.findViewById(R.id.cv_yes).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (object.getWalletId() != null && object.getWalletId()
              .equalsIgnoreCase("109000000001")) {
            handleMandiriMsisdnSubmit(dialog, object);
            // Stored even when validation fails; the next successful submit overwrites it before
            // the status update reads it.
            mandiriPaymentMode = object.getPaymentMode();
          } else if (object.getWalletId() != null && object.getWalletId()
              .equalsIgnoreCase("109000000002")) {
            handleBniEmailSubmit(dialog, object);
          }
        }
      });

      dialog.findViewById(R.id.cv_cancel).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          dialog.dismiss();
        }
      });

      dialog.show();
    } catch (Exception e) {
    }
  }

  private void handleBniEmailSubmit(Dialog dialog, PaymentMethodObject object) {
    String email = ((EditText) dialog.findViewById(R.id.et_email)).getText().toString();
    // Hides the soft keyboard of whichever dialog field has focus before validation runs.
    View view = dialog.getCurrentFocus();
    if (view != null) {
      InputMethodManager imm = (InputMethodManager) getSystemService(
          Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    // An empty email sets a hint and shows a snackbar; the dialog stays open so the user can
    // retry.
    if (!TextUtils.isEmpty(email)) {
      Matcher matcher = ValidationPatterns.EMAIL_PATTERN.matcher(email);

      if (!matcher.matches()) {
        AppUtils.showSnackbar(getString(R.string.enter_valid_email), parentView);
      } else {
        // The dialog closes only for an address that fully matches EMAIL_PATTERN. The email
        // becomes the account id, with bank code BNI and the default flag off.
        dialog.dismiss();
        registerPaymentMethod(object, false, email, "BNI");
      }

    } else {
      ((EditText) dialog.findViewById(R.id.et_email)).setHint(
          getString(R.string.enter_valid_email));
      AppUtils.showSnackbar(getString(R.string.enter_valid_email), parentView);
    }
  }

  private void handleMandiriMsisdnSubmit(Dialog dialog, PaymentMethodObject object) {
    // Written straight into the field, so the stored value changes on every submit, valid or not.
    msisdn = ((EditText) dialog.findViewById(R.id.et_msisdn)).getText().toString();
    View view = dialog.getCurrentFocus();
    if (view != null) {
      InputMethodManager imm = (InputMethodManager) getSystemService(
          Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    // Rules checked here: not empty, more than 5 characters after trimming, and no longer than
    // max_mobile_length.
    if (TextUtils.isEmpty(msisdn)) {
      AppUtils.showSnackbar(getString(R.string.invalid_input), parentView);
    } else if (msisdn.trim().length() <= 5) {
      AppUtils.showSnackbar(getString(R.string.invalid_input), parentView);
    } else if (msisdn.length() > getResources().getInteger(R.integer.max_mobile_length)) {
      AppUtils.showSnackbar(getString(R.string.invalid_input), parentView);
    } else {
      try {
        // If normalisation throws, msisdn keeps the raw input and the same checks run on it.
        msisdn = normalizePhoneNumber(msisdn);
      } catch (Exception e) {
      }
      // The checks repeat because stripping prefixes can shorten the number. For example, "062123"
      // normalises to "123", which fails the more-than-5 rule.
      if (TextUtils.isEmpty(msisdn)) {
        AppUtils.showSnackbar(getString(R.string.invalid_input), parentView);
      } else if (msisdn.trim().length() <= 5) {
        AppUtils.showSnackbar(getString(R.string.invalid_input), parentView);
      } else if (msisdn.length() > getResources().getInteger(R.integer.max_mobile_length)) {
        AppUtils.showSnackbar(getString(R.string.invalid_input), parentView);
      } else {
        dialog.dismiss();
        // Exactly one leading zero is added after every prefix was stripped; for example,
        // "6281234567890" becomes "81234567890" and then "081234567890".
        msisdn = "0" + msisdn;
        registerPaymentMethod(object, false, msisdn, "MANDIRI");
      }
    }
  }

  private void startBriRegistration(PaymentMethodObject objBri) {
    // Guards against an empty reference before it is sent as the BRI account id.
    if (TextUtils.isEmpty(briReference)) {
      AppUtils.showSnackbar(getString(R.string.invalid_input), parentView);
    } else {
      // BRI has no confirmation dialog; the tap registers straight away, with the default flag
      // off.
      registerPaymentMethod(objBri, false, briReference, "BRI");
    }
  }

  /**
   * Recursive prefix stripper. A leading "620" is removed once, then each leading "62" or "0" is
   * removed again and again. For example, "6200812" gives "0812" and then "812". Null or empty
   * input is returned unchanged.
   */
  private String normalizePhoneNumber(String phone) {
    if (!TextUtils.isEmpty(phone)) {
      if (phone.startsWith("620")) {
        phone = phone.substring(3);
      }
      if (phone.startsWith("62")) {
        phone = normalizePhoneNumber(phone.substring(2));
      }
      if (phone.startsWith("0")) {
        phone = normalizePhoneNumber(phone.substring(1));
      }
    }
    return phone;
  }

  private void registerPaymentMethod(PaymentMethodObject object,
      final boolean isDefault, final String accountId, final String bankCode) {
    try {
      // The entity id from preferences goes into both the source info and the request info. The
      // service type, the method id and the payment mode come from the tapped method.
      CoreServiceRequest request = createCoreServiceRequest();
      request.getMfsCommonServiceRequest().getMfsSourceInfo().setEntityId(PreferenceHelper.getInstance().getString("entityId"));
      request.getMfsCommonServiceRequest().getMfsTransactionInfo().setServiceType("506");
      request.getMfsRequestInfo().setId(object.getId());
      // Every caller in this file passes false, so "N" is sent.
      request.getMfsRequestInfo().setDefaultFlag(isDefault ? "Y" : "N");
      request.getMfsRequestInfo().setEntityId(PreferenceHelper.getInstance().getString("entityId"));
      request.getMfsRequestInfo().setPaymentMode(object.getPaymentMode());
      request.getMfsRequestInfo().setAccountId(accountId);
      request.getMfsRequestInfo().setBankCode(bankCode);

      new ApiResponseHandler(new ApiCallback<SetDefaultPaymentMethodModel>() {
        @Override
        public void onSuccess(SetDefaultPaymentMethodModel content, ApiEnumeration api) {
          if (content != null && !TextUtils
              .isEmpty(content.getStatus()) && content.getStatus()
              .equalsIgnoreCase("Success")) {

            // Mandiri and BRI continue in CommonWebViewActivity with the web-view, success and
            // failure URLs from the response. Request codes 201 and 202 let onActivityResult tell
            // the two apart, while BNI and other bank codes show the success sheet at once.
            if (!TextUtils.isEmpty(bankCode) && bankCode
                .equalsIgnoreCase("MANDIRI")) {
              String redirectionUrl = content.getObject().getWebViewUrl();
              String successUrl = content.getObject().getSuccessUrl();
              String failureUrl = content.getObject().getFailureUrl();
              final Intent intent = new Intent(AddPaymentMethodsActivity.this,
                  CommonWebViewActivity.class);
              intent.putExtra("WEB_VIEW_SCREEN_NAME", getString(R.string.mandiri_registration));
              intent.putExtra("WEB_VIEW_LOAD_URL", redirectionUrl);
              intent.putExtra("SUCCESS_URL", successUrl);
              intent.putExtra("FAILURE_URL", failureUrl);
              startActivityForResult(intent, 201);
            } else if(!TextUtils.isEmpty(bankCode) && bankCode
                .equalsIgnoreCase("BRI")){
              String redirectionUrl = content.getObject().getWebViewUrl();
              String successUrl = content.getObject().getSuccessUrl();
              String failureUrl = content.getObject().getFailureUrl();
              final Intent intent = new Intent(AddPaymentMethodsActivity.this,
                  CommonWebViewActivity.class);
              intent.putExtra("WEB_VIEW_SCREEN_NAME", getString(R.string.bri_registration));
              intent.putExtra("WEB_VIEW_LOAD_URL", redirectionUrl);
              intent.putExtra("SUCCESS_URL", successUrl);
              intent.putExtra("FAILURE_URL", failureUrl);
              startActivityForResult(intent, 202);
            } else {
              showSuccessAndReturnToPayments(content.getMessage());
            }
          } else {
            // A non-success status shows the server message and leaves the user on this screen.
            AppUtils.showSnackbar(content.getMessage(),
                parentView);
          }
        }

        @Override
        public void onError(String error, ApiEnumeration method) {
          AppUtils.showSnackbar(error, parentView);
        }
      }, AddPaymentMethodsActivity.this)
          .sendRequest(ApiEnumeration.RU_SET_DEFAULT_PAYMENT_METHOD,
              request, true, "");
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The Mandiri outcome comes from a boolean extra on the returned intent, defaulting to false,
    // so a missing extra means no status update.
    if (requestCode == 201) {
      if (data != null && data.getBooleanExtra("KEY_MANDIRI_REGISTRATION_FLAG", false)) {
        updateMandiriRegistrationStatus();
      }
    } else if(requestCode == 202) {
      // The BRI outcome is read from a preference flag rather than the intent, yet a returned
      // intent is still required. The flag is reset before the update so a later return cannot
      // repeat it.
      if (data != null && PreferenceHelper.getInstance()
          .getBoolean("KEY_BRI_REGISTRATION_FLAG")) {
        PreferenceHelper.getInstance().putBoolean("KEY_BRI_REGISTRATION_FLAG", false);
        updateBriRegistrationStatus();
      }
    }
  }

  private void updateMandiriRegistrationStatus() {
    try {
      // Reuses msisdn and mandiriPaymentMode saved during registration. Unlike
      // registerPaymentMethod, no service type or method id is set here.
      CoreServiceRequest request = createCoreServiceRequest();
      request.getMfsCommonServiceRequest().getMfsSourceInfo().setEntityId(PreferenceHelper.getInstance().getString("entityId"));
      request.getMfsRequestInfo().setEntityId(PreferenceHelper.getInstance().getString("entityId"));
      request.getMfsRequestInfo().setAccountId(msisdn);
      request.getMfsRequestInfo().setBankCode("MANDIRI");
      request.getMfsRequestInfo().setPaymentMode(mandiriPaymentMode);

      new ApiResponseHandler(new ApiCallback<SetDefaultPaymentMethodModel>() {
        @Override
        public void onSuccess(SetDefaultPaymentMethodModel content, ApiEnumeration api) {
          if (content != null && !TextUtils
              .isEmpty(content.getStatus()) && content.getStatus()
              .equalsIgnoreCase("Success")) {
            // On success the same return-to-payments sheet used for BNI is shown.
            showSuccessAndReturnToPayments(content.getMessage());
          } else {
            // Failures show the error message from the response object rather than the top-level
            // message.
            AppUtils.showSnackbar(content.getObject().getErrorMessage(),
                parentView);
          }
        }

        @Override
        public void onError(String error, ApiEnumeration method) {
          AppUtils.showSnackbar(error, parentView);
        }
      }, AddPaymentMethodsActivity.this).sendRequest(ApiEnumeration.RU_UPDATE_MANDIRI_REG_STATUS,
          request, true, "");
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  private void updateBriRegistrationStatus() {
    try {
      // Carries briReference and selectedPaymentMode, both saved on the BRI tap, with bank code
      // BRI.
      CoreServiceRequest request = createCoreServiceRequest();
      request.getMfsCommonServiceRequest().getMfsSourceInfo().setEntityId(PreferenceHelper.getInstance().getString("entityId"));
      request.getMfsRequestInfo().setEntityId(PreferenceHelper.getInstance().getString("entityId"));
      request.getMfsRequestInfo().setAccountId(briReference);
      request.getMfsRequestInfo().setBankCode("BRI");
      request.getMfsRequestInfo().setPaymentMode(selectedPaymentMode);

      new ApiResponseHandler(new ApiCallback<SetDefaultPaymentMethodModel>() {
        @Override
        public void onSuccess(SetDefaultPaymentMethodModel content, ApiEnumeration api) {
          if (content != null && !TextUtils
              .isEmpty(content.getStatus()) && content.getStatus()
              .equalsIgnoreCase("Success")) {
            // A confirmed BRI registration ends on the same return-to-payments sheet.
            showSuccessAndReturnToPayments(content.getMessage());
          } else {
            AppUtils.showSnackbar(content.getObject().getErrorMessage(),
                parentView);
          }
        }

        @Override
        public void onError(String error, ApiEnumeration method) {
          AppUtils.showSnackbar(error, parentView);
        }
      }, AddPaymentMethodsActivity.this).sendRequest(ApiEnumeration.RU_UPDATE_MANDIRI_REG_STATUS,
          request, true, "");
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  private void showSuccessAndReturnToPayments(String message) {
    // Non-cancelable, so the OK button is the only way out and always leads to the navigation
    // below.
    final BottomSheetDialog dialogBottomSheet = new BottomSheetDialog(this);
    dialogBottomSheet.setContentView(getLayoutInflater().inflate(R.layout.bottom_sheet, null));
    dialogBottomSheet.setCancelable(false);//to avoid cancel by touching outside
    ((TextView) dialogBottomSheet.findViewById(R.id.content_text)).setText(
        "" + message);
    TextView tvOk = dialogBottomSheet.findViewById(R.id.cancel_button);
    tvOk.setVisibility(View.VISIBLE);
    tvOk.setText(getString(R.string.ok));
    tvOk.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialogBottomSheet.dismiss();
        Intent intent = new Intent(AddPaymentMethodsActivity.this, PaymentMethodsActivity.class);
        // Only non-empty values are forwarded, so absent extras stay absent in the next screen
        // instead of arriving as empty strings.
        if (!TextUtils.isEmpty(amountToBePaid)) {
          intent.putExtra("AMOUNT_TO_BE_PAID", amountToBePaid);
        }
        if (!TextUtils.isEmpty(merchantEntityId)) {
          intent.putExtra("MERCHANT_ENTITY_ID", merchantEntityId);
        }
        if (!TextUtils.isEmpty(promoLogId)) {
          intent.putExtra("PROMO_LOG_ID", promoLogId);
        }
        if (!TextUtils.isEmpty(couponCode)) {
          intent.putExtra("COUPON_CODE", couponCode);
        }
        if (!TextUtils.isEmpty(merchantName)) {
          intent.putExtra("MERCHANT_NAME", merchantName);
        }
        if (!TextUtils.isEmpty(merchantNumber)) {
          intent.putExtra("MERCHANT_NUMBER", merchantNumber);
        }
        if (!TextUtils.isEmpty(totalAmount)) {
          intent.putExtra("TOTAL_AMOUNT", totalAmount);
        }
        if (!TextUtils.isEmpty(discount)) {
          intent.putExtra("DISCOUNT", discount);
        }
        // Always forwarded, so the payment-methods screen sees the same addition mode this screen
        // got.
        intent.putExtra("FOR_ADDITION", forAddition);
        // CLEAR_TOP removes any activities stacked above an existing PaymentMethodsActivity, and
        // finish closes this one as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
      }
    });
    dialogBottomSheet.show();
  }

  private void showSuccessAndGoToDashboard(String message) {
    final BottomSheetDialog dialogBottomSheet = new BottomSheetDialog(this);
    dialogBottomSheet.setContentView(getLayoutInflater().inflate(R.layout.bottom_sheet, null));
    // As above, only the OK button can close the sheet.
    dialogBottomSheet.setCancelable(false);//to avoid cancel by touching outside
    ((TextView) dialogBottomSheet.findViewById(R.id.content_text)).setText(
        "" + message);
    TextView tvOk = dialogBottomSheet.findViewById(R.id.cancel_button);
    tvOk.setVisibility(View.VISIBLE);
    tvOk.setText(getString(R.string.ok));
    tvOk.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dialogBottomSheet.dismiss();
        Intent intent = new Intent(AddPaymentMethodsActivity.this, DashboardActivity.class);
        // setFlags replaces the flags instead of adding to them, so only NEW_TASK and CLEAR_TASK
        // from the next line apply. These empty the task and leave the dashboard as its only
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
      }
    });
    dialogBottomSheet.show();
  }

  private void showAddCardConfirmation() {
    try {
      final Dialog dialog = new Dialog(AddPaymentMethodsActivity.this);
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      dialog.setContentView(R.layout.dialog_add_confirmation_card);

      // Same full-width, transparent window setup as the bank confirmation dialog.
      final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
      Window window = dialog.getWindow();
      lp.copyFrom(Objects.requireNonNull(window).getAttributes());
      lp.width = WindowManager.LayoutParams.MATCH_PARENT;
      lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      dialog.getWindow().setAttributes(lp);

      dialog.findViewById(R.id.cv_yes).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          dialog.dismiss();

          // The SDK is set up before the request is attached and the UI started, and this activity
          // is passed in; it implements TransactionFinishedCallback.
          AppUtils.initPaymentSdk(AddPaymentMethodsActivity.this,
              AddPaymentMethodsActivity.this);

          // The order id is the entity id with the current epoch milliseconds appended, so each
          // attempt gets a new id. The item id is the entity id followed by "_10000".
          long time = System.currentTimeMillis();
          String orderId =
              PreferenceHelper.getInstance().getString("entityId") + time;
          String itemId =
              PreferenceHelper.getInstance().getString("entityId") + "_" + 10000;

          // The card is registered through a fixed charge of 10000 for one item named "ADDCARD".
          MidtransSDK.getInstance().setTransactionRequest(
              buildTransactionRequest(orderId, 10000, itemId, 1, "ADDCARD"));
          // Opens the Midtrans credit-card screen directly; the outcome comes back through
          // onTransactionFinished.
          MidtransSDK.getInstance().startPaymentUiFlow(AddPaymentMethodsActivity.this,
              PaymentMethod.CREDIT_CARD);
        }
      });

      dialog.findViewById(R.id.cv_cancel).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          dialog.dismiss();
        }
      });

      dialog.show();
    } catch (Exception e) {
    }
  }

  /**
   * Bound only to tvAddCard, which readIntentExtras hides unless FOR_ADDITION is true.
   */
  @OnClick(R.id.tvAddCard)
  public void onViewClicked() {
    showAddCardConfirmation();
  }

  private TransactionRequest buildTransactionRequest(String transactionId, long amount,
      String itemId, int quantity, String name) {

    // Create new Transaction Request
    UIKitCustomSetting setting = MidtransSDK.getInstance().getUIKitCustomSetting();
    // These settings skip the customer-details pages, pre-check the save-card option and suppress
    // the SDK's status screen. They are written back to the SDK before the request is built.
    setting.setSkipCustomerDetailsPages(true);
    setting.setSaveCardChecked(true);
    setting.setShowPaymentStatus(false);
    MidtransSDK.getInstance().setUIKitCustomSetting(setting);

    // The gross amount matches the single item below, price times quantity, which is 10000 × 1 for
    // the add-card call.
    TransactionRequest transactionRequest =
        new TransactionRequest(transactionId, amount);

    UserDetail userDetail =
        LocalDataHandler.readObject("user_details", UserDetail.class);

    // User details are filled from preferences and saved under "user_details". The phone number is
    // the selected country code joined to the value of account entry 1.
    userDetail = new UserDetail();
    userDetail.setUserFullName(PreferenceHelper.getInstance().getString("username"));
    userDetail.setEmail(PreferenceHelper.getInstance().getString("USER_EMAIL"));
    userDetail.setPhoneNumber(
        PreferenceHelper.getInstance().getString("KEY_SELECTED_COUNTRY_CODE")
            + AccountInfoProvider.getInstance().getEntry(this, 1).getValue());
    userDetail.setUserId(PreferenceHelper.getInstance().getString("entityId"));
    LocalDataHandler.saveObject("user_details", userDetail);

    // The amount is cast to int for the item price; 10000 fits without loss.
    ItemDetails itemDetails = new ItemDetails(itemId, (int) amount, quantity, name);
    ArrayList<ItemDetails> itemDetailsArrayList = new ArrayList<>();
    itemDetailsArrayList.add(itemDetails);
    transactionRequest.setItemDetails(itemDetailsArrayList);

    CreditCard creditCard = new CreditCard();
    // Asks the SDK to save the card and to use 3DS authentication.
    creditCard.setSaveCard(true);
    creditCard.setAuthentication("3ds");
    transactionRequest.setCreditCard(creditCard);

    return transactionRequest;
  }

  @Override
  public void onTransactionFinished(TransactionResult result) {

    if (result != null && result.getResponse() != null) {
      // Only "success" posts the result to the backend; "pending" and "failed" do nothing here.
      switch (result.getStatus()) {
        case "success":
          saveCardTransactionResult(result);
          break;
        case "pending":
          break;
        case "failed":
          break;
      }
      result.getResponse().getValidationMessages();
    } else if (!result.isTransactionCanceled() && result.getStatus().equalsIgnoreCase("invalid")) {
    }
  }

  private void saveCardTransactionResult(TransactionResult result) {

    try {
      // Built with AppUtils.buildCoreServiceRequest. The Midtrans order id becomes the request id,
      // which ties the backend record to the order created in showAddCardConfirmation.
      CoreServiceRequest request = AppUtils.buildCoreServiceRequest(AddPaymentMethodsActivity.this);
      request.getMfsCommonServiceRequest().getMfsTransactionInfo()
          .setRequestId(result.getResponse().getOrderId());
      request.getMfsCommonServiceRequest().getMfsSourceInfo().setEntityId(
          PreferenceHelper.getInstance().getString("entityId"));
      request.getMfsRequestInfo()
          .setEntityId(PreferenceHelper.getInstance().getString("entityId"));
      request.getMfsCommonServiceRequest().getMfsTransactionInfo()
          .setServiceType("506");
      // "ADDCARD" is used as both bank code and type, and bank details are cleared, so only the
      // card data below is sent.
      request.getMfsRequestInfo().setBankCode("ADDCARD");
      request.getMfsRequestInfo().setType("ADDCARD");
      request.getMfsRequestInfo().setBankDetails(null);

      // Each listed field of the Midtrans response is copied into the cancel-card sub-request
      // unchanged.
      request.getMfsRequestInfo().getCancelCardRequest()
          .setTransactionId(result.getResponse().getTransactionId());
      request.getMfsRequestInfo().getCancelCardRequest().setOrderId(result.getResponse().getOrderId());
      request.getMfsRequestInfo().getCancelCardRequest()
          .setGrossAmount(result.getResponse().getGrossAmount());
      request.getMfsRequestInfo().getCancelCardRequest()
          .setPaymentType(result.getResponse().getPaymentType());
      request.getMfsRequestInfo().getCancelCardRequest()
          .setTransactionTime(result.getResponse().getTransactionTime());
      request.getMfsRequestInfo().getCancelCardRequest()
          .setTransactionStatus(result.getResponse().getTransactionStatus());
      request.getMfsRequestInfo().getCancelCardRequest()
          .setFraudStatus(result.getResponse().getFraudStatus());
      request.getMfsRequestInfo().getCancelCardRequest()
          .setMaskedCard(result.getResponse().getMaskedCard());
      request.getMfsRequestInfo().getCancelCardRequest()
          .setStatusCode(result.getResponse().getStatusCode());
      request.getMfsRequestInfo().getCancelCardRequest().setBank(result.getResponse().getBank());
      request.getMfsRequestInfo().getCancelCardRequest()
          .setStatusMessage(result.getResponse().getStatusMessage());

      new ApiResponseHandler(new ApiCallback<CoreResponseModel>() {
        @Override
        public void onSuccess(CoreResponseModel content, ApiEnumeration api) {
          // A valid response ends on the dashboard sheet. Concatenating with "" turns a null
          // description into the text "null" rather than failing.
          if (isValidResponse(content, parentView)) {
            showSuccessAndGoToDashboard("" + content.getDescription());
          } else {
            AppUtils
                .showSnackbar("" + content.getDescription(), parentView);
          }
        }

        @Override
        public void onError(String error, ApiEnumeration method) {
          // Errors are shown on the root layout, and the user stays on this screen.
          AppUtils.showSnackbar("" + error, parentView);
        }
      }, AddPaymentMethodsActivity.this)
          .sendRequest(ApiEnumeration.RU_PAYMENT_BNI_MANDIRI, request, true, "");
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
