/*
 * Connects SuccessActivity's view fields to the views in its layout and routes clicks on its back
 * and submit buttons. The constructor looks up each id under source, checks that the view is
 * present and of the field's type, and writes it straight into the activity's package-visible
 * fields. The two clickable views also get a debouncing listener that calls onViewClicked. unbind
 * reverses this once by clearing every field and removing both listeners, and a second call
 * throws.
 */
package id.spice.parapay.ui.success;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.spice.parapay.R;

public class SuccessActivity_ViewBinding implements Unbinder {

    private SuccessActivity target;
    /**
     * The two clickable views are kept so unbind can remove their listeners, which hold a
     * reference to the activity.
     */
    private View backBtnView;
    private View btnSubmitView;

    public SuccessActivity_ViewBinding(final SuccessActivity target, View source) {

        this.target = target;
        // Using findRequiredView then castView, instead of one typed lookup, keeps the untyped
        // View for attaching the listener. The description string appears only in the exception
        // thrown when the id is missing or the type does not match.
        View view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");

        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        backBtnView = view;

        // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main
        // thread runs, so a quick double tap calls onViewClicked once and starts the dashboard
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // Each required lookup throws if the layout lacks the id or the view has another type. A
        // layout change that removes or retypes one of these views therefore fails at bind time
        // rather than later in populateViews.
        target.tvScreenName = Utils.findRequiredViewAsType(source, R.id.tv_screen_name, "field 'tvScreenName'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_Time, "field 'txtTime'", TextView.class);
        target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", TextView.class);
        target.rlTotalAmount = Utils.findRequiredViewAsType(source, R.id.rl_total_amount, "field 'rlTotalAmount'", RelativeLayout.class);
        target.txtMethodPayment = Utils.findRequiredViewAsType(source, R.id.txt_method_payment, "field 'txtMethodPayment'", TextView.class);
        target.rlPaymentMethod = Utils.findRequiredViewAsType(source, R.id.rl_payment_method, "field 'rlPaymentMethod'", RelativeLayout.class);
        target.txt_coupon_code = Utils.findRequiredViewAsType(source, R.id.txt_coupon_code, "field 'txt_coupon_code'", TextView.class);
        target.rlMtcnCode = Utils.findRequiredViewAsType(source, R.id.rl_mtcn_code, "field 'rlMtcnCode'", RelativeLayout.class);
        target.llSuccess = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'llSuccess'", LinearLayout.class);
        View submitView = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");

        target.btnSubmit = Utils.castView(submitView, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        btnSubmitView = submitView;

        // The submit button gets the same routing; onViewClicked tells the two apart by view id.
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", RelativeLayout.class);
        target.tvTransactionId = Utils.findRequiredViewAsType(source, R.id.tv_transaction_id, "field 'tvTransactionId'", TextView.class);
        target.tvSenderName = Utils.findRequiredViewAsType(source, R.id.tvSenderName, "field 'tvSenderName'", TextView.class);
        target.rlSenderName = Utils.findRequiredViewAsType(source, R.id.rl_sender_name, "field 'rlSenderName'", RelativeLayout.class);
        target.tvMerchantMobileNumber = Utils.findRequiredViewAsType(source, R.id.tvMerchantMobileNumber, "field 'tvMerchantMobileNumber'", TextView.class);
        target.rlMerchantMobileNumber = Utils.findRequiredViewAsType(source, R.id.rl_merchant_mobile_number, "field 'rlMerchantMobileNumber'", RelativeLayout.class);
        target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tvReceiverName, "field 'tvReceiverName'", TextView.class);
        target.rlReceiverName = Utils.findRequiredViewAsType(source, R.id.rl_receiver_name, "field 'rlReceiverName'", RelativeLayout.class);
        target.txtCouponCodeBenefit = Utils.findRequiredViewAsType(source, R.id.txt_coupon_code_benifit, "field 'txtCouponCodeBenefit'", TextView.class);
        target.rlMtcnCodeBenefit = Utils.findRequiredViewAsType(source, R.id.rl_mtcn_code_benifit, "field 'rlMtcnCodeBenefit'", RelativeLayout.class);
        target.txtPaidAmount = Utils.findRequiredViewAsType(source, R.id.txt_paid_amount, "field 'txtPaidAmount'", TextView.class);
        target.rlPaidAmount = Utils.findRequiredViewAsType(source, R.id.rl_paid_amount, "field 'rlPaidAmount'", RelativeLayout.class);
        target.tvSuccessMessage = Utils.findRequiredViewAsType(source, R.id.tvSuccessMessage, "field 'tvSuccessMessage'", TextView.class);
        target.tvTransactionIdKey = Utils.findRequiredViewAsType(source, R.id.tv_transaction_id_key, "field 'tvTransactionIdKey'", TextView.class);
    }

    @Override
    public void unbind() {

        final SuccessActivity target = this.target;
        // target doubles as the bound flag. It is cleared first, so a second unbind finds null and
        // throws instead of touching the fields again.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.backBtn = null;
        target.tvScreenName = null;
        target.tvCancel = null;
        target.txtTime = null;
        target.txtAmount = null;
        target.rlTotalAmount = null;
        target.txtMethodPayment = null;
        target.rlPaymentMethod = null;
        target.txt_coupon_code = null;
        target.rlMtcnCode = null;
        target.llSuccess = null;
        target.btnSubmit = null;
        target.parentView = null;
        target.tvTransactionId = null;
        target.tvSenderName = null;
        target.rlSenderName = null;
        target.tvMerchantMobileNumber = null;
        target.rlMerchantMobileNumber = null;
        target.tvReceiverName = null;
        target.rlReceiverName = null;
        target.txtCouponCodeBenefit = null;
        target.rlMtcnCodeBenefit = null;
        target.txtPaidAmount = null;
        target.rlPaidAmount = null;
        target.tvSuccessMessage = null;
        target.tvTransactionIdKey = null;

        // Removing the listeners drops the anonymous classes' reference to target, so the views no
        // longer keep the finished activity reachable.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
