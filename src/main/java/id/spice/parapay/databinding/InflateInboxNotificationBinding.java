/*
 * Holds the views of one inbox notification row: an image, a title, a message and a time text
 * inside a linear layout root. The layout binds no values, so the binding only exposes the views
 * as public fields, and its dirty flag just records whether the first pass has run.
 */
package id.spice.parapay.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.spice.parapay.R;

public class InflateInboxNotificationBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps each id to a slot in the array from mapBindings; the root takes slot 0, so the four ids
     * use slots 1 to 4 and the count passed below is 5.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.im_image, 1);
        VIEWS_WITH_IDS.put(R.id.title, 2);
        VIEWS_WITH_IDS.put(R.id.message, 3);
        VIEWS_WITH_IDS.put(R.id.txtTime, 4);
    }
    public final ImageView imageView;
    public final TextView messageText;
    public final LinearLayout rootLayout;
    public final TextView timeText;
    public final TextView titleText;

    public InflateInboxNotificationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each cast below uses the slot fixed in VIEWS_WITH_IDS; for example title was put at 2,
        // so titleText reads bindings[2].
        final Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS);
        this.imageView = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText = (TextView) bindings[3];
        this.titleText = (TextView) bindings[2];
        this.timeText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Goes from -1 to 1 in invalidateAll and to 0 after the first executeBindings, which is the
     * only change that pass makes.
     */
    private long mDirtyFlags = -1L;
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * The layout binds no variables by id, and no observable fields.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public static InflateInboxNotificationBinding bindView(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view inflated from another layout throws here
        // instead of being cast into the wrong slots.
        if (!"layout/inflate_inbox_notification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InflateInboxNotificationBinding(bindingComponent, view);
    }
}
