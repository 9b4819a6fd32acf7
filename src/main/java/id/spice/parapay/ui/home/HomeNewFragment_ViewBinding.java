/*
 * Binds a HomeNewFragment to the views of an inflated layout and releases them again. The
 * constructor looks up each required view by resource id in source, casts it to the field's type
 * and stores it on the target. The pay row also gets a debounced click listener that calls
 * target.onViewClicked(). unbind() is meant to be called once after construction: it nulls every
 * field it set, detaches the click listener, and throws if it is called again.
 */
package id.spice.parapay.ui.home;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.spice.parapay.R;

import me.relex.circleindicator.CircleIndicator;

public class HomeNewFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared there; null afterwards marks the binding as
   * spent.
   */
  private HomeNewFragment target;

  /**
   * Kept apart from target.llPay so unbind can still reach the view and remove its listener after
   * it has nulled the target's field.
   */
  private View payView;

  public HomeNewFragment_ViewBinding(final HomeNewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is of another
    // type; the quoted text names the field in that error.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", LinearLayout.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.tvWalletBalance = Utils.findRequiredViewAsType(source, R.id.tvWalletBalance, "field 'tvWalletBalance'", TextView.class);
    target.llWalletBalance = Utils.findRequiredViewAsType(source, R.id.ll_walletBalance, "field 'llWalletBalance'", LinearLayout.class);
    target.imgScanHomeIcon = Utils.findRequiredViewAsType(source, R.id.imgScanHomeIcon, "field 'imgScanHomeIcon'", AppCompatImageView.class);
    // The pay view is fetched untyped first because the same instance is both cast into llPay and
    // given the click listener below.
    View view = Utils.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onViewClicked'");
    target.llPay = Utils.castView(view, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    payView = view;
    // DebouncingOnClickListener ignores further clicks until a reset it posts to the main thread
    // has run, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.titleEvents = Utils.findRequiredViewAsType(source, R.id.title_events, "field 'titleEvents'", TextView.class);
    target.llEvents = Utils.findRequiredViewAsType(source, R.id.ll_events, "field 'llEvents'", LinearLayout.class);
    target.titleSports = Utils.findRequiredViewAsType(source, R.id.title_sports, "field 'titleSports'", TextView.class);
    target.llSports = Utils.findRequiredViewAsType(source, R.id.ll_sports, "field 'llSports'", LinearLayout.class);
    target.titleSchedule = Utils.findRequiredViewAsType(source, R.id.title_schedule, "field 'titleSchedule'", TextView.class);
    target.llSchedule = Utils.findRequiredViewAsType(source, R.id.ll_schedule, "field 'llSchedule'", LinearLayout.class);
    target.titleStandings = Utils.findRequiredViewAsType(source, R.id.title_standings, "field 'titleStandings'", TextView.class);
    target.llStandings = Utils.findRequiredViewAsType(source, R.id.ll_standings, "field 'llStandings'", LinearLayout.class);
    target.llPaymentMethods = Utils.findRequiredViewAsType(source, R.id.ll_paymentMethods, "field 'llPaymentMethods'", LinearLayout.class);
    target.llAddPaymentMethod = Utils.findRequiredViewAsType(source, R.id.ll_add_payment_method, "field 'llAddPaymentMethod'", LinearLayout.class);
    target.llTransactionHistory = Utils.findRequiredViewAsType(source, R.id.ll_TransactionHistory, "field 'llTransactionHistory'", LinearLayout.class);
    target.llMerchantOffers = Utils.findRequiredViewAsType(source, R.id.ll_merchant_offers, "field 'llMerchantOffers'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeNewFragment target = this.target;
    // A second unbind fails loudly with IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call sees the spent state.
    this.target = null;

    target.viewpager = null;
    target.parentView = null;
    target.swipeToRefresh = null;
    target.indicator = null;
    target.tvWalletBalance = null;
    target.llWalletBalance = null;
    target.imgScanHomeIcon = null;
    target.llPay = null;
    target.titleEvents = null;
    target.llEvents = null;
    target.titleSports = null;
    target.llSports = null;
    target.titleSchedule = null;
    target.llSchedule = null;
    target.titleStandings = null;
    target.llStandings = null;
    target.llPaymentMethods = null;
    target.llAddPaymentMethod = null;
    target.llTransactionHistory = null;
    target.llMerchantOffers = null;

    // Uses payView because target.llPay has already been nulled above.
    payView.setOnClickListener(null);
    payView = null;
  }
}
