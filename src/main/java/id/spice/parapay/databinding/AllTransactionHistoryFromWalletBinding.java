/*
 * Holds direct references to the views of the all_transaction_history_from_wallet layout: a
 * progress bar, a swipe-to-refresh container, a recycler view and an empty-state text under a
 * relative layout root. The layout binds no values, so the dirty flag only records whether the
 * first pass is still pending and executeBindings just clears it. Callers drive every view through
 * the public fields.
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

public class AllTransactionHistoryFromWalletBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps layout ids to slots in the array that mapBindings fills; slot 0 is the root, so the
     * four ids take slots 1 to 4 and the count passed below is 5.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.progressBar, 1);
        VIEWS_WITH_IDS.put(R.id.swipeToRefresh, 2);
        VIEWS_WITH_IDS.put(R.id.rl_recylerview, 3);
        VIEWS_WITH_IDS.put(R.id.no_data_found, 4);
    }
    public final TextView noDataFoundText;
    public final RelativeLayout rootLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public AllTransactionHistoryFromWalletBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each field casts the slot its id was given above; changing a slot number in only one
        // place would cast the wrong view.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS);
        this.noDataFoundText = (TextView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.recyclerView = (RecyclerView) bindings[3];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true before the constructor's
     * invalidateAll narrows it to 1.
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
    public static AllTransactionHistoryFromWalletBinding bindView(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout throws here instead
        // of failing later in the slot casts.
        if (!"layout/all_transaction_history_from_wallet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AllTransactionHistoryFromWalletBinding(bindingComponent, view);
    }
}
