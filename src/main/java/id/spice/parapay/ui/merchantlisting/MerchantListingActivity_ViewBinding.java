/*
 * Wires MerchantListingActivity's five view fields to views found under a root view and forwards
 * back-button clicks to the activity's onViewClicked. unbind reverses this by nulling the fields
 * and detaching the listener. Each lookup fails at bind time with an error naming the field if the
 * id is absent or the view has the wrong type. unbind works once: it nulls target first, so a
 * second call throws IllegalStateException.
 */
package id.spice.parapay.ui.merchantlisting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.spice.parapay.R;

public class MerchantListingActivity_ViewBinding implements Unbinder {
    private MerchantListingActivity target;

    /**
     * Kept apart from target.backBtn so unbind can still detach the listener after that field is
     * cleared.
     */
    private View backBtnClickView;

    public MerchantListingActivity_ViewBinding(MerchantListingActivity target, View view) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.parentView = Utils.findRequiredViewAsType(view, R.id.parent_view, "field 'parentView'", LinearLayout.class);
        // Looked up uncast first so the same view object serves both the field cast and the click
        // listener.
        View backBtnView = Utils.findRequiredView(view, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = Utils.castView(backBtnView, R.id.back_btn, "field 'backBtn'", ImageView.class);
        backBtnClickView = backBtnView;
        // The debouncing listener filters rapid repeat clicks, so a double tap calls finish only
        // once.
        backBtnClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvScreenName = Utils.findRequiredViewAsType(view, R.id.tv_screen_name, "field 'tvScreenName'", TextView.class);
        target.tvErrorView = Utils.findRequiredViewAsType(view, R.id.tv_error_view, "field 'tvErrorView'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be cleared after this.target is nulled to mark the
        // binding released.
        MerchantListingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.parentView = null;
        target.backBtn = null;
        target.tvScreenName = null;
        target.tvErrorView = null;

        backBtnClickView.setOnClickListener(null);
        backBtnClickView = null;
    }
}
