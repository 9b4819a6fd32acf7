/*
 * Binds EnterPinActivity's view fields from a source view and sends clicks on the forgot, login
 * and eye views to onViewClicked through debounced listeners. The three clickable views are kept
 * in fields so that unbind can detach their listeners. unbind clears the target's fields and may
 * run only once.
 */
package id.spice.parapay.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.spice.parapay.R;

public class EnterPinActivity_ViewBinding implements Unbinder {
  private EnterPinActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View forgotPasswordView;

  private View loginNowView;

  private View imagePasswordView;

  public EnterPinActivity_ViewBinding(final EnterPinActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btnForgotPassword, "field 'btnForgotPassword' and method 'onViewClicked'");
    target.btnForgotPassword = Utils.castView(view, R.id.btnForgotPassword, "field 'btnForgotPassword'", TextView.class);
    forgotPasswordView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does not
    // start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLoginNow, "field 'btnLoginNow' and method 'onViewClicked'");
    target.btnLoginNow = Utils.castView(view, R.id.btnLoginNow, "field 'btnLoginNow'", TextView.class);
    loginNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // etPin has no click binding, so it is looked up and cast in one step and is not kept in a
    // field.
    target.etPin = Utils.findRequiredViewAsType(source, R.id.etPin, "field 'etPin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imagePassword, "field 'imagePassword' and method 'onViewClicked'");
    target.imagePassword = Utils.castView(view, R.id.imagePassword, "field 'imagePassword'", ImageView.class);
    imagePasswordView = view;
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
    EnterPinActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnForgotPassword = null;
    target.btnLoginNow = null;
    target.etPin = null;
    target.imagePassword = null;
    target.parentView = null;

    // Detaching the listeners drops their references back to the activity held through target.
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    loginNowView.setOnClickListener(null);
    loginNowView = null;
    imagePasswordView.setOnClickListener(null);
    imagePasswordView = null;
  }
}
