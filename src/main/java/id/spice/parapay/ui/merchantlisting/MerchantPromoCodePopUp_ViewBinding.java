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

    private View closeClickView;

    public MerchantPromoCodePopUp_ViewBinding(MerchantPromoCodePopUp target, View view) {
        this.target = target;

        target.tvShortDesc = Utils.findRequiredViewAsType(view, R.id.tvShortDesc, "field 'tvShortDesc'", TextView.class);
        target.llHeader = Utils.findRequiredViewAsType(view, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
        target.tvLongDesc = Utils.findRequiredViewAsType(view, R.id.tvLongDesc, "field 'tvLongDesc'", TextView.class);
        target.tvExpiry = Utils.findRequiredViewAsType(view, R.id.tvExpiry, "field 'tvExpiry'", TextView.class);
        View view2 = Utils.findRequiredView(view, R.id.cvClose, "field 'cvClose' and method 'onViewClicked'");
        target.cvClose = Utils.castView(view2, R.id.cvClose, "field 'cvClose'", CardView.class);
        closeClickView = view2;
        closeClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MerchantPromoCodePopUp atarget = target;
        if (atarget == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        atarget.tvShortDesc = null;
        atarget.llHeader = null;
        atarget.tvLongDesc = null;
        atarget.tvExpiry = null;
        atarget.cvClose = null;

        closeClickView.setOnClickListener(null);
        closeClickView = null;
    }
}
