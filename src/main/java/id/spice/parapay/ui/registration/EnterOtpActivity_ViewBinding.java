/*
 * Connects EnterOtpActivity's view fields to views found under a given root and sends clicks on
 * the back, submit and resend views to onViewClicked. The constructor looks up each required id,
 * checks its type and assigns it to the target. unbind reverses this exactly once by clearing the
 * fields and detaching the listeners.
 */
package id.spice.parapay.ui.registration;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chaos.view.PinView;

import id.spice.parapay.R;

public class EnterOtpActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null.
   */
  private EnterOtpActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View backBtnView;

  private View createAccountView;

  private View resendView;

  public EnterOtpActivity_ViewBinding(EnterOtpActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, so a missing view fails with a readable
    // message.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession before forwarding
    // them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvScreenName = Utils.findRequiredViewAsType(source, R.id.tv_screen_name, "field 'tvScreenName'", TextView.class);
    target.otpMessage = Utils.findRequiredViewAsType(source, R.id.otp_message, "field 'otpMessage'", TextView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.etEnterPassword = Utils.findRequiredViewAsType(source, R.id.et_enter_password, "field 'etEnterPassword'", EditText.class);
    target.pinView = Utils.findRequiredViewAsType(source, R.id.pin_view, "field 'pinView'", PinView.class);
    view = Utils.findRequiredView(source, R.id.tvCreateAccount, "field 'tvCreateAccount' and method 'onViewClicked'");
    target.tvCreateAccount = Utils.castView(view, R.id.tvCreateAccount, "field 'tvCreateAccount'", TextView.class);
    createAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llResendOtp = Utils.findRequiredViewAsType(source, R.id.ll_resend_otp, "field 'llResendOtp'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_resend_otp, "field 'tvResendOtp' and method 'onViewClicked'");
    target.tvResendOtp = Utils.castView(view, R.id.tv_resend_otp, "field 'tvResendOtp'", TextView.class);
    resendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EnterOtpActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.tvScreenName = null;
    target.otpMessage = null;
    target.tvTimer = null;
    target.etEnterPassword = null;
    target.pinView = null;
    target.tvCreateAccount = null;
    target.llResendOtp = null;
    target.tvResendOtp = null;
    target.parentView = null;

    // Removing the listeners drops their references to the activity held by the views.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    createAccountView.setOnClickListener(null);
    createAccountView = null;
    resendView.setOnClickListener(null);
    resendView = null;
  }
}
