/*
 * Connects MyAccountActivity's annotated fields to views found in a source view and routes clicks
 * on the cancel label to onViewClicked. unbind undoes both and may run only once.
 */
package id.spice.parapay.ui.myaccount;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.spice.parapay.R;

public class MyAccountActivity_ViewBinding implements Unbinder {
    private MyAccountActivity target;

    private View tvCancelView;

    public MyAccountActivity_ViewBinding(MyAccountActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field when its id is missing, so the layout
        // must contain every one of these views.
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
        target.tvScreenName = Utils.findRequiredViewAsType(source, R.id.tv_screen_name, "field 'tvScreenName'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        // The cancel view is kept in its own field because unbind nulls the target's field but
        // still has to detach the listener.
        tvCancelView = view;
        // The debouncing listener drops taps that come in quick succession, so a double tap calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MyAccountActivity target = this.target;
        // A second call throws, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backBtn = null;
        target.tvScreenName = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.tvCancel = null;

        // The listener captures the activity, so removing it drops the view's hold on the
        // activity.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;

    }
}
