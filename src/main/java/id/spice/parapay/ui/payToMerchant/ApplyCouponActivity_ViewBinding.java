/*
 * Connects ApplyCouponActivity's annotated fields and its back-button handler to views found under
 * a source view, and releases them in unbind. Each lookup is required, so a missing id or a wrong
 * view type stops binding with an exception.
 */
package id.spice.parapay.ui.payToMerchant;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.spice.parapay.R;

public class ApplyCouponActivity_ViewBinding implements Unbinder {
  private ApplyCouponActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View backView;

  public ApplyCouponActivity_ViewBinding(final ApplyCouponActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backView = view;
    // The debouncing listener ignores rapid repeated taps, so onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.tvScreenName = Utils.findRequiredViewAsType(source, R.id.tv_screen_name, "field 'tvScreenName'", TextView.class);
    target.tvErrorView = Utils.findRequiredViewAsType(source, R.id.tv_error_view, "field 'tvErrorView'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyCouponActivity target = this.target;
    // Clearing target marks the binding as released; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.parentView = null;
    target.backBtn = null;
    target.tvScreenName = null;
    target.tvErrorView = null;

    // Removing the listener drops the reference it holds to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
