/*
 * Binds the views of an inflated AddPaymentMethodsActivity layout to the activity's fields and
 * routes taps on six of them to the activity's click handlers. The constructor looks up each view
 * by id in source and casts it to the field's type. For each clickable view it also keeps a
 * private reference, so that unbind can later remove its listener. unbind clears the activity
 * fields and these references, and works once per binding: a second call throws
 * IllegalStateException.
 */
package id.spice.parapay.ui.paymentmethods;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.spice.parapay.R;

public class AddPaymentMethodsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; set to null by unbind, which is how a repeated unbind
     * is detected.
     */
    private AddPaymentMethodsActivity target;

    /**
     * The clickable views are held here apart from the activity fields because unbind nulls those
     * fields before it detaches the listeners.
     */
    private View backBtnView;
    private View rlOtherBanksHeadingView;
    private View ivBankBRIView;
    private View ivBankBNIView;
    private View ivBankMANDIRIView;
    private View tvAddCardView;

    public AddPaymentMethodsActivity_ViewBinding(final AddPaymentMethodsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if source has no view with this id or the view is not a
        // RelativeLayout; the quoted text names the field in that error message.
        target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", RelativeLayout.class);
        // The view is looked up and then cast in two steps, because the uncast reference is also
        // needed to attach the listener and to store it in backBtnView.
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        backBtnView = view;
        // ButterKnife's debouncing listener filters rapid repeat clicks before it calls doClick,
        // which forwards the tapped view so the activity can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvScreenName = Utils.findRequiredViewAsType(source, R.id.tv_screen_name, "field 'tvScreenName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_other_banks_heading, "field 'rlOtherBanksHeading' and method 'onViewClicked'");
        target.rlOtherBanksHeading = Utils.castView(view, R.id.rl_other_banks_heading, "field 'rlOtherBanksHeading'", RelativeLayout.class);
        rlOtherBanksHeadingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Kept as a plain View, so it is looked up without a cast.
        target.viewPaymentMethods = Utils.findRequiredView(source, R.id.view_payment_methods, "field 'viewPaymentMethods'");
        target.llOtherBanks = Utils.findRequiredViewAsType(source, R.id.ll_other_banks, "field 'llOtherBanks'", LinearLayout.class);
        target.llOtherBankMethods = Utils.findRequiredViewAsType(source, R.id.ll_other_bank_methods, "field 'llOtherBankMethods'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ivBankBRI, "field 'ivBankBRI' and method 'onViewClicked'");
        target.ivBankBRI = Utils.castView(view, R.id.ivBankBRI, "field 'ivBankBRI'", AppCompatImageView.class);
        ivBankBRIView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBankBNI, "field 'ivBankBNI' and method 'onViewClicked'");
        target.ivBankBNI = Utils.castView(view, R.id.ivBankBNI, "field 'ivBankBNI'", AppCompatImageView.class);
        ivBankBNIView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBankMANDIRI, "field 'ivBankMANDIRI' and method 'onViewClicked'");
        target.ivBankMANDIRI = Utils.castView(view, R.id.ivBankMANDIRI, "field 'ivBankMANDIRI'", AppCompatImageView.class);
        ivBankMANDIRIView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tvAddCard, "field 'tvAddCard' and method 'onViewClicked'");
        target.tvAddCard = Utils.castView(view, R.id.tvAddCard, "field 'tvAddCard'", TextView.class);
        tvAddCardView = view;
        // Unlike the other five clickable views, this handler calls the no-argument onViewClicked
        // overload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AddPaymentMethodsActivity target = this.target;
        // A second unbind on the same binding fails here because target was nulled by the first
        // one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parentView = null;
        target.backBtn = null;
        target.tvScreenName = null;
        target.rlOtherBanksHeading = null;
        target.viewPaymentMethods = null;
        target.llOtherBanks = null;
        target.llOtherBankMethods = null;
        target.ivBankBRI = null;
        target.ivBankBNI = null;
        target.ivBankMANDIRI = null;
        target.ivArrow = null;
        target.tvAddCard = null;

        // The listeners are detached because each anonymous listener captures target and would
        // keep the activity reachable through the views.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        rlOtherBanksHeadingView.setOnClickListener(null);
        rlOtherBanksHeadingView = null;
        ivBankBRIView.setOnClickListener(null);
        ivBankBRIView = null;
        ivBankBNIView.setOnClickListener(null);
        ivBankBNIView = null;
        ivBankMANDIRIView.setOnClickListener(null);
        ivBankMANDIRIView = null;
        tvAddCardView.setOnClickListener(null);
        tvAddCardView = null;
    }
}
