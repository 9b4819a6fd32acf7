/*
 * Holds the views of the inbox list layout: an empty-state text, a progress bar, a
 * swipe-to-refresh container and a recycler view under a relative layout root. The layout binds no
 * values, so the binding only exposes these as public fields, and its dirty flag records nothing
 * more than whether the first pass is pending.
 */
package id.spice.parapay.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import id.spice.parapay.R;

public class LytInboxActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * The root takes slot 0 of the array that mapBindings fills, so the four ids use slots 1 to 4
     * and the count passed below is 5.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.txt_noNotification, 1);
        VIEWS_WITH_IDS.put(R.id.progressBar, 2);
        VIEWS_WITH_IDS.put(R.id.swipeToRefresh, 3);
        VIEWS_WITH_IDS.put(R.id.recycler_view, 4);
    }
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView noNotificationText;
    public final RelativeLayout rootLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public LytInboxActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each cast reads the slot its id was given above; for example recycler_view was put at 4,
        // so recyclerView reads bindings[4].
        final Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.recyclerView = (RecyclerView) bindings[4];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[3];
        this.noNotificationText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Goes from -1 to 1 in invalidateAll and to 0 after the first executeBindings, which then
     * reports no pending bindings.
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
    public static LytInboxActivityBinding bindView(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout throws here instead
        // of being cast into the wrong slots.
        if (!"layout/lyt_inbox_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LytInboxActivityBinding(bindingComponent, view);
    }
}
