/*
 * Binds SetPinActivity's PIN field, eye icon, submit button and root layout from a source view.
 * Clicks on the eye icon and the button go to onViewClicked through debounced listeners. unbind
 * nulls those fields and detaches both listeners, and throws if it is called a second time.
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

public class SetPinActivity_ViewBinding implements Unbinder {
  private SetPinActivity target;

  /**
   * Kept only so unbind can clear the listener set on this view.
   */
  private View imagePasswordView;

  private View loginNowView;

  public SetPinActivity_ViewBinding(final SetPinActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent from the layout or the
    // view has the wrong type.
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
    view = Utils.findRequiredView(source, R.id.btnLoginNow, "field 'btnLoginNow' and method 'onViewClicked'");
    target.btnLoginNow = Utils.castView(view, R.id.btnLoginNow, "field 'btnLoginNow'", TextView.class);
    loginNowView = view;
    // The debounced listener suppresses rapid repeat taps, so one burst of clicks submits the
    // reset once.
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
    SetPinActivity target = this.target;
    // target is nulled on the first call, which is how a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPin = null;
    target.imagePassword = null;
    target.btnLoginNow = null;
    target.parentView = null;

    // Removing the listeners drops the references they hold back to the activity.
    imagePasswordView.setOnClickListener(null);
    imagePasswordView = null;
    loginNowView.setOnClickListener(null);
    loginNowView = null;
  }
}
