/*
 * Binds SettingActivity's views by id into its fields and sends clicks on the back button and the
 * save text to onViewClicked. The constructor looks up each view and fails with the field's name
 * if one is missing. unbind nulls every field and removes both click listeners, and a second call
 * throws.
 */
package id.spice.parapay.ui.myaccount;

import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.spice.parapay.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Kept so unbind can remove the click listener set on the back button; cancelView plays the same
   * role for the save text.
   */
  private View backBtnView;

  private View cancelView;

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the source; the string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has handled the
    // previous one, then hands the view to the activity's shared click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // findRequiredViewAsType also checks that the view is of the given class.
    target.tvScreenName = Utils.findRequiredViewAsType(source, R.id.tv_screen_name, "field 'tvScreenName'", TextView.class);
    target.switchNotifications = Utils.findRequiredViewAsType(source, R.id.switch_notifications, "field 'switchNotifications'", SwitchCompat.class);
    target.spinnerLanguage = Utils.findRequiredViewAsType(source, R.id.spinner_language, "field 'spinnerLanguage'", AppCompatSpinner.class);
    target.switchTransaction = Utils.findRequiredViewAsType(source, R.id.switch_transaction, "field 'switchTransaction'", SwitchCompat.class);
    target.switchAuthentication = Utils.findRequiredViewAsType(source, R.id.switch_authentication, "field 'switchAuthentication'", SwitchCompat.class);
    target.switchSaveGallery = Utils.findRequiredViewAsType(source, R.id.switch_save_gallery, "field 'switchSaveGallery'", SwitchCompat.class);
    target.lnrContent = Utils.findRequiredViewAsType(source, R.id.lnr_content, "field 'lnrContent'", LinearLayout.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // target is cleared first, so a second unbind fails at once with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.tvScreenName = null;
    target.switchNotifications = null;
    target.spinnerLanguage = null;
    target.switchTransaction = null;
    target.switchAuthentication = null;
    target.switchSaveGallery = null;
    target.lnrContent = null;
    target.parentView = null;
    target.tvCancel = null;

    // The anonymous listeners capture the activity, so removing them drops the views' references
    // to it.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
