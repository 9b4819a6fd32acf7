/*
 * Binds the views of a CreateAccountActivity layout to its fields and sends taps on Next and on
 * the eye icon to onViewClicked(View). The constructor finds each view by id and casts it, keeping
 * the two clickable views privately for unbind. unbind nulls the fields, removes both listeners,
 * and throws IllegalStateException on a second call.
 */
package id.spice.parapay.ui.registration;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.spice.parapay.R;

public class CreateAccountActivity_ViewBinding implements Unbinder {
    private CreateAccountActivity target;

    private View btnNextView;
    private View imagePasswordView;

    public CreateAccountActivity_ViewBinding(final CreateAccountActivity target, View source) {
        this.target = target;

        View view;
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
        // The raw view is kept in btnNextView because unbind needs it to remove the listener after
        // target.btnNext is cleared.
        view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", TextView.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passing the tapped view lets onViewClicked tell Next and the eye icon apart by
                // id.
                target.onViewClicked(v);
            }
        });
        target.etPin = Utils.findRequiredViewAsType(source, R.id.etPin, "field 'etPin'", EditText.class);
        view = Utils.findRequiredView(source, R.id.imagePassword, "field 'imagePassword' and method 'onViewClicked'");
        target.imagePassword = Utils.castView(view, R.id.imagePassword, "field 'imagePassword'", ImageView.class);
        imagePasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CreateAccountActivity target = this.target;
        // A null target means unbind already ran on this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etEmail = null;
        target.btnNext = null;
        target.etPin = null;
        target.imagePassword = null;
        target.parentView = null;

        // Detaching the listeners drops the captured reference to the activity that each anonymous
        // listener holds.
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        imagePasswordView.setOnClickListener(null);
        imagePasswordView = null;
    }
}
