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

    private View backBtnClickView;

    public MerchantListingActivity_ViewBinding(MerchantListingActivity target, View view) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.parentView = Utils.findRequiredViewAsType(view, R.id.parent_view, "field 'parentView'", LinearLayout.class);
        View view1 = Utils.findRequiredView(view, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = Utils.castView(view1, R.id.back_btn, "field 'backBtn'", ImageView.class);
        backBtnClickView = view1;
        backBtnClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvScreenName = Utils.findRequiredViewAsType(view, R.id.tv_screen_name, "field 'tvScreenName'", TextView.class);
        target.tvErrorView = Utils.findRequiredViewAsType(view, R.id.tv_error_view, "field 'tvErrorView'", TextView.class);
    }

    @Override
    public void unbind() {
        MerchantListingActivity atarget = target;
        if (atarget == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        atarget.recyclerView = null;
        atarget.parentView = null;
        atarget.backBtn = null;
        atarget.tvScreenName = null;
        atarget.tvErrorView = null;

        backBtnClickView.setOnClickListener(null);
        backBtnClickView = null;
    }
}
