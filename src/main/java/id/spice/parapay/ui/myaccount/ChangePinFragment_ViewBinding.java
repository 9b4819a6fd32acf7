/*
 * Fills ChangePinFragment's seven view fields from the inflated layout. It attaches a debounced
 * click listener to each of the four clickable views, and all four forward the clicked view to the
 * single onViewClicked(View), which switches on its id. One local variable is reused for each
 * clickable lookup. Each clickable view is also kept in its own field, so unbind can detach its
 * listener after the target's fields are nulled. unbind can run once; a second call throws
 * IllegalStateException.
 */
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

    /**
     * One field per clickable view, each holding the same object assigned to the matching target
     * field.
     */
    private View oldPinToggleView;
    private View newPinToggleView;
    private View loginButtonView;
    private View forgetPinView;

    public ChangePinFragment_ViewBinding(ChangePinFragment target, View source) {
        this.target = target;

        // The lookup fails with an error naming the field if the id is absent or the view is not
        // an EditText.
        target.etOldPin = Utils.findRequiredViewAsType(source, R.id.etOldPin, "field 'etOldPin'", EditText.class);
        // Fetched uncast first, and its error text names both the field and the method, since this
        // view backs both.
        View view = Utils.findRequiredView(source, R.id.imagePasswordOld, "field 'imagePasswordOld' and method 'onViewClicked'");
        target.imagePasswordOld = Utils.castView(view, R.id.imagePasswordOld, "field 'imagePasswordOld'", ImageView.class);
        oldPinToggleView = view;
        oldPinToggleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed through so the fragment's switch can tell the four
                // sources apart by id.
                target.onViewClicked(clickedView);
            }
        });
        target.etNewPin = Utils.findRequiredViewAsType(source, R.id.etNewPin, "field 'etNewPin'", EditText.class);
        view = Utils.findRequiredView(source, R.id.imagePasswordNew, "field 'imagePasswordNew' and method 'onViewClicked'");
        target.imagePasswordNew = Utils.castView(view, R.id.imagePasswordNew, "field 'imagePasswordNew'", ImageView.class);
        newPinToggleView = view;
        newPinToggleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The submit button, whose click leads the fragment into submitPinChange.
        view = Utils.findRequiredView(source, R.id.btnLoginNow, "field 'btnLoginNow' and method 'onViewClicked'");
        target.btnLoginNow = Utils.castView(view, R.id.btnLoginNow, "field 'btnLoginNow'", TextView.class);
        loginButtonView = view;
        loginButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // parentView gets no listener; the fragment only uses it as the snackbar anchor.
        target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_forget_pin, "field 'tvForgetPin' and method 'onViewClicked'");
        target.tvForgetPin = Utils.castView(view, R.id.tv_forget_pin, "field 'tvForgetPin'", TextView.class);
        forgetPinView = view;
        forgetPinView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ChangePinFragment target = this.target;
        // The check runs before anything is cleared, so a repeated call stops here instead of
        // calling methods on listener views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the fragment from holding views after its view is destroyed.
        target.etOldPin = null;
        target.imagePasswordOld = null;
        target.etNewPin = null;
        target.imagePasswordNew = null;
        target.btnLoginNow = null;
        target.parentView = null;
        target.tvForgetPin = null;

        // Removing each listener stops the views from keeping a reference to the fragment after
        // unbind.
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
