/*
 * Connects DownloadQrCodeActivity's view fields to views found under a source view, and routes
 * clicks on the download card and back button to its onViewClicked through debounced listeners.
 * unbind reverses this by nulling the fields and detaching both listeners, and it can run only
 * once.
 */
package id.spice.parapay.ui.home;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.spice.parapay.R;

public class DownloadQrCodeActivity_ViewBinding implements Unbinder {
    private DownloadQrCodeActivity target;

    private View cvDownloadQrCodeView;
    private View backBtnView;

    public DownloadQrCodeActivity_ViewBinding(final DownloadQrCodeActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired helpers throw when the id is absent or the view has another type, using
        // the given description in the message, so a layout missing any of these ids fails at bind
        // time.
        target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.imgQrCode, "field 'imgQrCode'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.cv_download_qr_code, "field 'cvDownloadQrCode' and method 'onViewClicked'");
        target.cvDownloadQrCode = Utils.castView(view, R.id.cv_download_qr_code, "field 'cvDownloadQrCode'", CardView.class);
        // The clickable views are also kept here so unbind can still remove their listeners after
        // the target's fields are cleared.
        cvDownloadQrCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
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
        target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DownloadQrCodeActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgQrCode = null;
        target.cvDownloadQrCode = null;
        target.backBtn = null;
        target.tvScreenName = null;
        target.parentView = null;

        cvDownloadQrCodeView.setOnClickListener(null);
        cvDownloadQrCodeView = null;
        backBtnView.setOnClickListener(null);
        backBtnView = null;
    }
}
