/*
 * Assigns MerchantPromoCodePopUp's five view fields from a root view and routes clicks on the
 * close card to its onViewClicked. unbind nulls those fields and removes the listener. A missing
 * id or wrong view type fails at bind time with an error that names the field. The binding can be
 * released only once, because the first unbind nulls target and a later call throws
 * IllegalStateException.
 */
package id.spice.parapay.ui.merchantlisting;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.spice.parapay.R;

public class MerchantPromoCodePopUp_ViewBinding implements Unbinder {
    private MerchantPromoCodePopUp target;

    /**
     * Stored separately so unbind can remove the click listener after target.cvClose has been set
     * to null.
     */
    private View closeClickView;

    public MerchantPromoCodePopUp_ViewBinding(MerchantPromoCodePopUp target, View view) {
        this.target = target;

        target.tvShortDesc = Utils.findRequiredViewAsType(view, R.id.tvShortDesc, "field 'tvShortDesc'", TextView.class);
        target.llHeader = Utils.findRequiredViewAsType(view, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
        target.tvLongDesc = Utils.findRequiredViewAsType(view, R.id.tvLongDesc, "field 'tvLongDesc'", TextView.class);
        target.tvExpiry = Utils.findRequiredViewAsType(view, R.id.tvExpiry, "field 'tvExpiry'", TextView.class);
        // Found uncast first because this view serves both as the cvClose field and as the click
        // source for onViewClicked.
        View closeView = Utils.findRequiredView(view, R.id.cvClose, "field 'cvClose' and method 'onViewClicked'");
        target.cvClose = Utils.castView(closeView, R.id.cvClose, "field 'cvClose'", CardView.class);
        closeClickView = closeView;
        // The debounced listener ignores rapid repeat taps, so the pop-up is finished once per
        // burst of clicks.
        closeClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Working on a local copy lets this.target be nulled first, so a second unbind call hits
        // the null check and throws.
        MerchantPromoCodePopUp target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvShortDesc = null;
        target.llHeader = null;
        target.tvLongDesc = null;
        target.tvExpiry = null;
        target.cvClose = null;

        closeClickView.setOnClickListener(null);
        closeClickView = null;
    }
}
