/*
 * Connects PayViaQRActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each view by id in the source view, casts it to the field's type and
 * assigns it to the activity. The back button, apply coupon and pay now views also get debouncing
 * listeners that forward to onViewClicked. Those three views are kept in fields so that unbind can
 * detach their listeners after it nulls every field it bound.
 */
package id.spice.parapay.ui.payToMerchant;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.spice.parapay.R;

public class PayViaQRActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. It is set to null by unbind, which marks the bindings as
     * cleared.
     */
    private PayViaQRActivity target;

    /**
     * References kept only so that unbind can remove the click listeners set in the constructor.
     */
    private View backBtnView;
    private View applyCouponView;
    private View payNowView;

    public PayViaQRActivity_ViewBinding(final PayViaQRActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception naming the given field and method if the id is
        // absent from the layout. This makes a layout mismatch show up as an error during binding
        // rather than as a null field.
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        backBtnView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous click has been
        // handled, so a double tap does not start two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click binding are looked up and cast in one call. The description string
        // is used only in the error message if the view is missing or has the wrong type.
        target.tvScreenName = Utils.findRequiredViewAsType(source, R.id.tv_screen_name, "field 'tvScreenName'", TextView.class);
        target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.etMerchantName, "field 'etMerchantName'", EditText.class);
        target.etEnterMerchantMobile = Utils.findRequiredViewAsType(source, R.id.et_enter_merchant_mobile, "field 'etEnterMerchantMobile'", EditText.class);
        target.etEnterAmount = Utils.findRequiredViewAsType(source, R.id.et_enter_amount, "field 'etEnterAmount'", EditText.class);
        target.tvSelectCouponCode = Utils.findRequiredViewAsType(source, R.id.tvSelectCouponCode, "field 'tvSelectCouponCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_apply_coupon, "field 'llApplyCoupon' and method 'onViewClicked'");
        target.llApplyCoupon = Utils.castView(view, R.id.ll_apply_coupon, "field 'llApplyCoupon'", RelativeLayout.class);
        applyCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvEffectivePrice = Utils.findRequiredViewAsType(source, R.id.tvEffectivePrice, "field 'tvEffectivePrice'", TextView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
        view = Utils.findRequiredView(source, R.id.tvPayNow, "field 'tvPayNow' and method 'onViewClicked'");
        target.tvPayNow = Utils.castView(view, R.id.tvPayNow, "field 'tvPayNow'", AppCompatButton.class);
        payNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDefaultPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tvDefaultPaymentMethod, "field 'tvDefaultPaymentMethod'", TextView.class);
        target.tvNewPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tvNewPaymentMethod, "field 'tvNewPaymentMethod'", TextView.class);
        target.llPaymentMethods = Utils.findRequiredViewAsType(source, R.id.ll_paymentMethods, "field 'llPaymentMethods'", LinearLayout.class);
        target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", LinearLayout.class);
        target.tvSelectCouponCodeBenefit = Utils.findRequiredViewAsType(source, R.id.tvSelectCouponCodeBenefit, "field 'tvSelectCouponCodeBenefit'", TextView.class);
        target.llCouponBenefit = Utils.findRequiredViewAsType(source, R.id.llCouponBenefit, "field 'llCouponBenefit'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PayViaQRActivity target = this.target;
        // A second call throws because target was already set to null, so unbinding can happen
        // only once per binding object.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backBtn = null;
        target.tvScreenName = null;
        target.etMerchantName = null;
        target.etEnterMerchantMobile = null;
        target.etEnterAmount = null;
        target.tvSelectCouponCode = null;
        target.llApplyCoupon = null;
        target.tvEffectivePrice = null;
        target.cardView = null;
        target.tvPayNow = null;
        target.tvDefaultPaymentMethod = null;
        target.tvNewPaymentMethod = null;
        target.llPaymentMethods = null;
        target.parentView = null;
        target.tvSelectCouponCodeBenefit = null;
        target.llCouponBenefit = null;

        // Removing the listeners stops later clicks from reaching the activity through these views
        // after unbinding.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        applyCouponView.setOnClickListener(null);
        applyCouponView = null;
        payNowView.setOnClickListener(null);
        payNowView = null;

    }
}
