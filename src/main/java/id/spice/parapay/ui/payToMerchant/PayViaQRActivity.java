/*
 * Collects a payment to a merchant described by a serialized MerchantUserModel from the launching
 * intent. It prefills the merchant's name and number, lets the user type an amount, optionally
 * gets a coupon from ApplyCouponActivity, and then hands everything to PaymentMethodsActivity. The
 * amount watcher, the coupon result handler and the click handler share state through the amount,
 * coupon code, promo log id and discount fields. Any edit to the amount discards an applied
 * coupon, so a coupon only counts if it is applied after the final amount is typed.
 */
package id.spice.parapay.ui.payToMerchant;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import id.spice.parapay.R;
import id.spice.parapay.session.PreferenceHelper;
import id.spice.parapay.model.MerchantUserModel;
import id.spice.parapay.ui.base.BaseActivity;
import id.spice.parapay.ui.paymentmethods.PaymentMethodsActivity;
import id.spice.parapay.utilities.AppUtils;

public class PayViaQRActivity extends BaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.tv_screen_name)
    TextView tvScreenName;
    @BindView(R.id.etMerchantName)
    EditText etMerchantName;
    @BindView(R.id.et_enter_merchant_mobile)
    EditText etEnterMerchantMobile;
    @BindView(R.id.et_enter_amount)
    EditText etEnterAmount;
    @BindView(R.id.tvSelectCouponCode)
    TextView tvSelectCouponCode;
    @BindView(R.id.ll_apply_coupon)
    RelativeLayout llApplyCoupon;
    @BindView(R.id.tvEffectivePrice)
    TextView tvEffectivePrice;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.tvPayNow)
    AppCompatButton tvPayNow;
    @BindView(R.id.tvDefaultPaymentMethod)
    TextView tvDefaultPaymentMethod;
    @BindView(R.id.tvNewPaymentMethod)
    TextView tvNewPaymentMethod;
    @BindView(R.id.ll_paymentMethods)
    LinearLayout llPaymentMethods;
    /**
     * Amount to be paid. The watcher resets it to the typed text on each edit, and a coupon result
     * lowers it by the discount. Pay now sends this value as AMOUNT_TO_BE_PAID.
     */
    private String amount = "";
    /**
     * Typed text captured when the coupon screen is opened. It is the amount that was sent to
     * ApplyCouponActivity.
     */
    private String enteredAmount = "";
    private MerchantUserModel merchantUser;
    /**
     * Coupon data returned by ApplyCouponActivity. It is cleared to empty on any amount edit and
     * forwarded unchanged to the payment screen. These fields may end up null if the result intent
     * lacks the extra.
     */
    private String promoLogId = "";
    @BindView(R.id.parent_view)
    LinearLayout parentView;
    TextView applyCouponText;
    private String couponCode = "";
    @BindView(R.id.tvSelectCouponCodeBenefit)
    TextView tvSelectCouponCodeBenefit;
    @BindView(R.id.llCouponBenefit)
    LinearLayout llCouponBenefit;
    private String discount = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_via_qr_activity_layout);
        // Binding must run before initialize, because setupViews uses the bound views right away.
        ButterKnife.bind(this);
        initialize();
    }

    private void initialize() {
        readMerchantExtra();
        setupViews();
    }

    private void readMerchantExtra() {
        // The launching intent must carry this extra. setupViews calls getName and getMsisdn on it
        // without a null check.
        merchantUser = (MerchantUserModel) getIntent().getSerializableExtra("merchantUserModel");
    }

    private void setupViews() {
        applyCouponText = findViewById(R.id.tvTextApplyCoupon);
        // Adds the underline flag to the paint flags the view already has instead of replacing
        // them.
        tvSelectCouponCode.setPaintFlags(tvSelectCouponCode.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvScreenName.setText(getString(R.string.pay_via_qr_code));
        if (!TextUtils.isEmpty(merchantUser.getName()))
            etMerchantName.setText(merchantUser.getName());
        if (!TextUtils.isEmpty(merchantUser.getMsisdn()))
            etEnterMerchantMobile.setText(merchantUser.getMsisdn());
        etEnterAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            // When the amount changes, amount is reset to the typed text, the coupon code, promo
            // log id and discount are cleared, and the coupon text, benefit and effective price
            // are hidden.
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (enteredAmount != etEnterAmount.getText().toString()) {
                    amount = etEnterAmount.getText().toString();
                    tvEffectivePrice.setText(getString(R.string.effective_payable_amount) + " " + AppUtils.formatCurrency(PayViaQRActivity.this,amount));
                    tvSelectCouponCode.setText("");
                    tvSelectCouponCodeBenefit.setText("");
                    couponCode = "";
                    promoLogId = "";
                    discount = "";
                    llCouponBenefit.setVisibility(View.GONE);
                    tvEffectivePrice.setVisibility(View.GONE);
                    applyCouponText.setText(getString(R.string.apply_coupon));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The flag is written after super.onBackPressed has already started finishing the
        // activity. It is also written when the back button is tapped, since that tap calls this
        // method.
        PreferenceHelper.getInstance().putBoolean("isClosed", true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 101 is the request code used when opening ApplyCouponActivity. The result code is not
        // checked, so any non-null data is applied.
        if (requestCode == 101 && data != null) {
            couponCode = data.getStringExtra("COUPON_CODE");
            promoLogId = data.getStringExtra("PROMO_LOG_ID");
            discount = data.getStringExtra("DISCOUNT");
            if (!TextUtils.isEmpty(couponCode))
                tvSelectCouponCode.setText(couponCode);
            // An empty discount leaves the benefit row, the amount and the effective price
            // unchanged, so only the coupon code, if any, is shown.
            if (!TextUtils.isEmpty(discount)) {
                llCouponBenefit.setVisibility(View.VISIBLE);
                tvSelectCouponCodeBenefit.setText(AppUtils.formatCurrency(this,discount));
            }
            if (!TextUtils.isEmpty(discount)) {
                try {
                    // Subtracts the discount from the current amount and rounds up to a whole
                    // number. For example, "15000" minus "2500.5" gives 12499.5, and ceil turns
                    // that into "12500". If either value fails to parse, the exception is
                    // swallowed and amount, the coupon label and the effective price stay as they
                    // were.
                    amount = String.valueOf((int) Math.ceil(Double.parseDouble(amount) - Double.parseDouble(discount)));
                    applyCouponText.setText(R.string.change_coupon);
                    tvEffectivePrice.setText(getString(R.string.effective_payable_amount) + " " + AppUtils.formatCurrency(this,amount));
                    tvEffectivePrice.setVisibility(View.VISIBLE);
                } catch (Exception ignored) {
                }
            }
        }
    }

    @OnClick({R.id.back_btn, R.id.ll_apply_coupon, R.id.tvPayNow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                onBackPressed();
                break;
            case R.id.ll_apply_coupon:
                hideKeyboard();
                if (!TextUtils.isEmpty(etEnterAmount.getText().toString())) {
                    // A parse failure leaves amnt at 0, which fails the minimum check below and
                    // shows the snackbar.
                    double amnt = 0.0;
                    try {
                        amnt = Double.parseDouble(etEnterAmount.getText().toString());
                    } catch (Exception ignored) {
                    }

                    // The coupon screen opens only for typed amounts of at least 10000. Before it
                    // opens, amount is reset to the typed text so that a discount is applied to
                    // the undiscounted value.
                    if (amnt >= 10000.0) {
                        enteredAmount = etEnterAmount.getText().toString();
                        amount = enteredAmount;
                        Intent intent = new Intent(this, ApplyCouponActivity.class);
                        intent.putExtra("AMOUNT", enteredAmount);
                        // The merchant entity id is sent only when it is non-empty.
                        // ApplyCouponActivity then gets AMOUNT with or without MERCHANT_ENTITY_ID.
                        if (!TextUtils.isEmpty(merchantUser.getEntityId())) {
                            intent.putExtra("MERCHANT_ENTITY_ID", merchantUser.getEntityId());
                        }
                        startActivityForResult(intent, 101);
                    } else {
                        AppUtils.showSnackbar(getString(R.string.enter_amount_greater_100),parentView);
                    }
                } else {
                    AppUtils.showSnackbar(getString(R.string.please_enter_amont),parentView);
                }
                break;
            case R.id.tvPayNow:
                // This checks the possibly discounted amount, which must parse to more than zero.
                // Unparseable text counts as 0 and shows the enter-amount snackbar.
                double amnt = 0.0;
                try {
                    amnt = Double.parseDouble(amount);
                } catch (Exception ignored) {
                }

                if (!TextUtils.isEmpty(amount) && amnt > 0.0) {
                    double enterAmnt = 0.0;
                    try {
                        // The minimum is checked against the typed field, not the discounted
                        // amount. For example, typing 12000 with a 3000 discount leaves amount at
                        // 9000, and the payment still proceeds.
                        enterAmnt = Double.parseDouble(etEnterAmount.getText().toString());
                    } catch (Exception ignored) {
                    }
                    if (enterAmnt >= 10000.0) {
                        Intent intent = new Intent(this, PaymentMethodsActivity.class);
                        // The payable amount and the original typed text travel separately, as
                        // AMOUNT_TO_BE_PAID and TOTAL_AMOUNT. The coupon code, promo log id and
                        // discount go with them, as empty strings when no coupon is applied.
                        intent.putExtra("AMOUNT_TO_BE_PAID", amount);
                        intent.putExtra("MERCHANT_ENTITY_ID", merchantUser.getEntityId());
                        intent.putExtra("PROMO_LOG_ID", promoLogId);
                        intent.putExtra("COUPON_CODE", couponCode);
                        intent.putExtra("MERCHANT_NAME", merchantUser.getName());
                        intent.putExtra("MERCHANT_NUMBER", merchantUser.getMsisdn());
                        intent.putExtra("DISCOUNT", discount);
                        intent.putExtra("TOTAL_AMOUNT", etEnterAmount.getText().toString());
                        intent.putExtra("FOR_ADDITION", false);
                        startActivity(intent);
                    } else {
                        AppUtils.showSnackbar(getString(R.string.enter_amount_greater_100),parentView);
                    }
                } else {
                    AppUtils.showSnackbar(getString(R.string.please_enter_amont),parentView);
                }



                break;
        }
    }
}
