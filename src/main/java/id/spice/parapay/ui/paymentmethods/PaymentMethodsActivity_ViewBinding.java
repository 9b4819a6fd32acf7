/*
 * Binds the views of a PaymentMethodsActivity layout to the activity's fields and sends taps on
 * two of them to its onViewClicked(View). The constructor finds each view by id and casts it to
 * the field's type, keeping a private reference to each clickable view. unbind nulls the fields,
 * removes the listeners through those references, and throws IllegalStateException if it is called
 * again.
 */
package id.spice.parapay.ui.paymentmethods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.spice.parapay.R;

public class PaymentMethodsActivity_ViewBinding implements Unbinder {
    private PaymentMethodsActivity target;

    private View backBtnView;
    private View tvAddPaymentMethodView;

    public PaymentMethodsActivity_ViewBinding(final PaymentMethodsActivity target, View source) {
        this.target = target;

        View view;
        // Throws if recycler_view is missing from source or is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", RelativeLayout.class);
        // Looked up and cast in two steps because the raw view is also stored in backBtnView for
        // unbind.
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvScreenName = Utils.findRequiredViewAsType(source, R.id.tv_screen_name, "field 'tvScreenName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvAddPaymentMethod, "field 'tvAddPaymentMethod' and method 'onViewClicked'");
        target.tvAddPaymentMethod = Utils.castView(view, R.id.tvAddPaymentMethod, "field 'tvAddPaymentMethod'", TextView.class);
        tvAddPaymentMethodView = view;
        // Both clickable views share one handler; the activity tells them apart by the id of the
        // view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvErrorView = Utils.findRequiredViewAsType(source, R.id.tv_error_view, "field 'tvErrorView'", TextView.class);
    }

    @Override
    public void unbind() {
        PaymentMethodsActivity target = this.target;
        // target is null only after an earlier unbind, so a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.parentView = null;
        target.backBtn = null;
        target.tvScreenName = null;
        target.tvAddPaymentMethod = null;
        target.tvErrorView = null;

        // Removing the listeners drops the views' references to the activity through the captured
        // target.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        tvAddPaymentMethodView.setOnClickListener(null);
        tvAddPaymentMethodView = null;
    }
}
