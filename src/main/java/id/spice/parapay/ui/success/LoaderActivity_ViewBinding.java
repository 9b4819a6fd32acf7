/*
 * Looks up parent_view in source and stores it as LoaderActivity's parentView, failing if it is
 * missing or not a LinearLayout; unbind clears it again.
 */
package id.spice.parapay.ui.success;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.spice.parapay.R;

public class LoaderActivity_ViewBinding implements Unbinder {

    private LoaderActivity target;

    public LoaderActivity_ViewBinding(LoaderActivity target, View source) {

        this.target = target;
        target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", LinearLayout.class);
    }

    @Override
    public void unbind() {

        final LoaderActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.parentView = null;
    }
}
