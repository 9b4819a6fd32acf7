/*
 * Shows a promotion detail pop-up with no title bar, a transparent window background and a window
 * stretched to the full screen. It closes when its close card is tapped. The window is adjusted
 * after the content is set and the views are bound.
 */
package id.spice.parapay.ui.merchantlisting;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import id.spice.parapay.R;
import id.spice.parapay.ui.base.BaseActivity;

public class MerchantPromoCodePopUp extends BaseActivity {


    @BindView(R.id.tvShortDesc)
    TextView tvShortDesc;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.tvLongDesc)
    TextView tvLongDesc;
    @BindView(R.id.tvExpiry)
    TextView tvExpiry;
    @BindView(R.id.cvClose)
    CardView cvClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.merchant_offer_pop_up);
        ButterKnife.bind(this);
        configureWindow();
    }

    private void configureWindow() {
        // A transparent window background means only the inflated layout's own drawing is visible
        // around its content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Match-parent on both axes makes the window fill the screen in width and height.
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams
                .MATCH_PARENT);
    }

    /**
     * Closing the card finishes this activity and returns to the screen that started it.
     */
    @OnClick(R.id.cvClose)
    public void onViewClicked() {
        finish();
    }
}
