package id.spice.parapay.ui.myaccount;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.spice.parapay.R;

public class ChangePinFragment_ViewBinding implements Unbinder {
    private ChangePinFragment target;

    private View oldPinToggleView;
    private View newPinToggleView;
    private View loginButtonView;
    private View forgetPinView;

    public ChangePinFragment_ViewBinding(ChangePinFragment target, View view) {
        this.target = target;

        target.etOldPin = Utils.findRequiredViewAsType(view, R.id.etOldPin, "field 'etOldPin'", EditText.class);
        View view1 = Utils.findRequiredView(view, R.id.imagePasswordOld, "field 'imagePasswordOld' and method 'onViewClicked'");
        target.imagePasswordOld = Utils.castView(view1, R.id.imagePasswordOld, "field 'imagePasswordOld'", ImageView.class);
        oldPinToggleView = view1;
        oldPinToggleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etNewPin = Utils.findRequiredViewAsType(view, R.id.etNewPin, "field 'etNewPin'", EditText.class);
        view1 = Utils.findRequiredView(view, R.id.imagePasswordNew, "field 'imagePasswordNew' and method 'onViewClicked'");
        target.imagePasswordNew = Utils.castView(view1, R.id.imagePasswordNew, "field 'imagePasswordNew'", ImageView.class);
        newPinToggleView = view1;
        newPinToggleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view1 = Utils.findRequiredView(view, R.id.btnLoginNow, "field 'btnLoginNow' and method 'onViewClicked'");
        target.btnLoginNow = Utils.castView(view1, R.id.btnLoginNow, "field 'btnLoginNow'", TextView.class);
        loginButtonView = view1;
        loginButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.parentView = Utils.findRequiredViewAsType(view, R.id.parent_view, "field 'parentView'", LinearLayout.class);
        view1 = Utils.findRequiredView(view, R.id.tv_forget_pin, "field 'tvForgetPin' and method 'onViewClicked'");
        target.tvForgetPin = Utils.castView(view1, R.id.tv_forget_pin, "field 'tvForgetPin'", TextView.class);
        forgetPinView = view1;
        forgetPinView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChangePinFragment atarget = target;
        if (atarget == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        atarget.etOldPin = null;
        atarget.imagePasswordOld = null;
        atarget.etNewPin = null;
        atarget.imagePasswordNew = null;
        atarget.btnLoginNow = null;
        atarget.parentView = null;
        atarget.tvForgetPin = null;

        oldPinToggleView.setOnClickListener(null);
        oldPinToggleView = null;
        newPinToggleView.setOnClickListener(null);
        newPinToggleView = null;
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
        forgetPinView.setOnClickListener(null);
        forgetPinView = null;
    }
}
