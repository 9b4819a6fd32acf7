/*
 * Holds the views of one transaction history row: an image, parent and first-row layouts, and
 * texts for the service name, amount, transaction id, receiver MSISDN, commission and date. The
 * root stays private while every other view is public for callers to fill in. The layout binds no
 * values, so the dirty flag only tracks whether the first pass is still pending.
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

public class InflateTransactionHistoryItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Nine ids occupy slots 1 to 9 and the root takes slot 0, which gives the count of 10 passed
     * to mapBindings; a new id needs the next free slot and a larger count.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.ll_parent, 1);
        VIEWS_WITH_IDS.put(R.id.im_image, 2);
        VIEWS_WITH_IDS.put(R.id.ll_first_row, 3);
        VIEWS_WITH_IDS.put(R.id.tv_service_name, 4);
        VIEWS_WITH_IDS.put(R.id.tv_transaction_amount, 5);
        VIEWS_WITH_IDS.put(R.id.tv_transaction_id, 6);
        VIEWS_WITH_IDS.put(R.id.tv_receiver_msisdn, 7);
        VIEWS_WITH_IDS.put(R.id.tv_transaction_commision, 8);
        VIEWS_WITH_IDS.put(R.id.tv_transaction_date, 9);
    }
    public final ImageView imageView;
    public final LinearLayout firstRowLayout;
    public final LinearLayout parentLayout;
    /**
     * Unlike the other views the root is private; callers reach it through getRoot().
     */
    private final LinearLayout rootLayout;
    public final TextView receiverMsisdnText;
    public final TextView serviceNameText;
    public final TextView transactionAmountText;
    public final TextView transactionCommissionText;
    public final TextView transactionDateText;
    public final TextView transactionIdText;

    public InflateTransactionHistoryItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS);
        // Field order here does not matter; each cast reads the slot fixed above, for example
        // tv_receiver_msisdn was put at 7, so receiverMsisdnText reads bindings[7].
        this.imageView = (ImageView) bindings[2];
        this.firstRowLayout = (LinearLayout) bindings[3];
        this.parentLayout = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.receiverMsisdnText = (TextView) bindings[7];
        this.serviceNameText = (TextView) bindings[4];
        this.transactionAmountText = (TextView) bindings[5];
        this.transactionCommissionText = (TextView) bindings[8];
        this.transactionDateText = (TextView) bindings[9];
        this.transactionIdText = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Goes from -1 to 2 in invalidateAll and to 0 in executeBindings; the only visible effect is
     * that hasPendingBindings turns false.
     */
    private long mDirtyFlags = -1L;
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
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
    public static InflateTransactionHistoryItemBinding bindView(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view throws here instead of being cast
        // into the wrong slots.
        if (!"layout/inflate_transaction_history_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InflateTransactionHistoryItemBinding(bindingComponent, view);
    }
}
