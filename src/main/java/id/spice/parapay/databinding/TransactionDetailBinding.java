/*
 * Binds the transaction summary layout. The constructor walks the inflated tree once and pulls out
 * the root, the included header's binding, the tagged Done text and 26 detail views by id into
 * final fields. The two listener setters store their value, set a dirty bit and request a rebind.
 * executeBindings then hands the toolbar handler to the header and wraps the login listener in a
 * click listener on the Done text. The dirty bits are shared by the setters and the bind pass and
 * are only read or written under the binding's lock.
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
import id.spice.parapay.ui.listeners.LoginClickListener;
import id.spice.parapay.ui.listeners.ToolbarClickListener;

/**
 * The transaction summary: the included header takes the ToolbarClickListener, the Done text
 * calls the LoginClickListener's onClickLogin, and every detail row is reached by id.
 */
public class TransactionDetailBinding extends ViewDataBinding {

    /**
     * There are 29 slots in all: 0 is the root, 1 the included header, 2 the Done text, and 3 to
     * 28 the views found by id.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(29);
    /**
     * Maps a view id to the slot its view lands in within the array that mapBindings fills.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Slot 1 is the header and slot 2 the Done text, which is found by its binding tag.
        INCLUDES.setIncludes(0,
            new String[] {"headerview_internalscreen"},
            new int[] {1},
            new int[] {R.layout.headerview_internalscreen});
        // For example, the view with id tv_date goes into slot 3 and is read back as dateText. A
        // slot number changed here must match the index the constructor reads.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tv_date, 3);
        VIEWS_WITH_IDS.put(R.id.iv_status, 4);
        VIEWS_WITH_IDS.put(R.id.iv_transaction, 5);
        VIEWS_WITH_IDS.put(R.id.ll_transaction_name, 6);
        VIEWS_WITH_IDS.put(R.id.tv_transaction_name, 7);
        VIEWS_WITH_IDS.put(R.id.ll_sender, 8);
        VIEWS_WITH_IDS.put(R.id.tv_sender_label, 9);
        VIEWS_WITH_IDS.put(R.id.tv_sender_value, 10);
        VIEWS_WITH_IDS.put(R.id.ll_receiver, 11);
        VIEWS_WITH_IDS.put(R.id.tv_receiver, 12);
        VIEWS_WITH_IDS.put(R.id.ll_reference, 13);
        VIEWS_WITH_IDS.put(R.id.tv_reference, 14);
        VIEWS_WITH_IDS.put(R.id.ll_amount, 15);
        VIEWS_WITH_IDS.put(R.id.tv_amount, 16);
        VIEWS_WITH_IDS.put(R.id.ll_fee, 17);
        VIEWS_WITH_IDS.put(R.id.tv_fee, 18);
        VIEWS_WITH_IDS.put(R.id.ll_total_amount, 19);
        VIEWS_WITH_IDS.put(R.id.tv_total_amount, 20);
        VIEWS_WITH_IDS.put(R.id.ll_transaction_id, 21);
        VIEWS_WITH_IDS.put(R.id.tv_transaction_id, 22);
        VIEWS_WITH_IDS.put(R.id.ll_remarks, 23);
        VIEWS_WITH_IDS.put(R.id.tv_remarks, 24);
        VIEWS_WITH_IDS.put(R.id.ll_description, 25);
        VIEWS_WITH_IDS.put(R.id.tv_description, 26);
        VIEWS_WITH_IDS.put(R.id.ll_entity_name, 27);
        VIEWS_WITH_IDS.put(R.id.tv_entity_name, 28);
    }
    /**
     * The included header's own binding, which takes the toolbar handler in executeBindings.
     */
    public final HeaderviewInternalscreenBinding headerviewBinding;
    public final TextView doneText;
    public final TextView dateText;
    public final ImageView statusImage;
    public final ImageView transactionImage;
    public final LinearLayout transactionNameLayout;
    public final TextView transactionNameText;
    public final LinearLayout senderLayout;
    public final TextView senderLabel;
    public final TextView senderValue;
    public final LinearLayout receiverLayout;
    public final TextView receiverText;
    public final LinearLayout referenceLayout;
    public final TextView referenceText;
    public final LinearLayout amountLayout;
    public final TextView amountText;
    public final LinearLayout feeLayout;
    public final TextView feeText;
    public final LinearLayout totalAmountLayout;
    public final TextView totalAmountText;
    public final LinearLayout transactionIdLayout;
    public final TextView transactionIdText;
    public final LinearLayout remarksLayout;
    public final TextView remarksText;
    public final LinearLayout descriptionLayout;
    public final TextView descriptionText;
    public final LinearLayout entityNameLayout;
    public final TextView entityNameText;
    /**
     * The layout's root, slot 0. It is kept only so its binding tag can be cleared.
     */
    private final LinearLayout rootLayout;
    /**
     * Held until the next bind pass passes it on to the header.
     */
    private ToolbarClickListener handler;
    /**
     * Held until the next bind pass wraps it for the Done text.
     */
    private LoginClickListener loginClickListener;

    public TransactionDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the count of observable local fields; the layout watches none.
        super(bindingComponent, root, 0);
        // A single pass over the inflated tree fills all 29 slots, using the tables above.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, INCLUDES, VIEWS_WITH_IDS);
        this.headerviewBinding = (HeaderviewInternalscreenBinding) bindings[1];
        // Registers the header as a binding contained in this one, so it is handled as part of
        // this binding.
        setContainedBinding(this.headerviewBinding);
        this.doneText = (TextView) bindings[2];
        // Clears the binding tag that mapBindings used to find the Done text.
        this.doneText.setTag(null);
        this.dateText = (TextView) bindings[3];
        this.statusImage = (ImageView) bindings[4];
        this.transactionImage = (ImageView) bindings[5];
        this.transactionNameLayout = (LinearLayout) bindings[6];
        this.transactionNameText = (TextView) bindings[7];
        this.senderLayout = (LinearLayout) bindings[8];
        this.senderLabel = (TextView) bindings[9];
        this.senderValue = (TextView) bindings[10];
        this.receiverLayout = (LinearLayout) bindings[11];
        this.receiverText = (TextView) bindings[12];
        this.referenceLayout = (LinearLayout) bindings[13];
        this.referenceText = (TextView) bindings[14];
        this.amountLayout = (LinearLayout) bindings[15];
        this.amountText = (TextView) bindings[16];
        this.feeLayout = (LinearLayout) bindings[17];
        this.feeText = (TextView) bindings[18];
        this.totalAmountLayout = (LinearLayout) bindings[19];
        this.totalAmountText = (TextView) bindings[20];
        this.transactionIdLayout = (LinearLayout) bindings[21];
        this.transactionIdText = (TextView) bindings[22];
        this.remarksLayout = (LinearLayout) bindings[23];
        this.remarksText = (TextView) bindings[24];
        this.descriptionLayout = (LinearLayout) bindings[25];
        this.descriptionText = (TextView) bindings[26];
        this.entityNameLayout = (LinearLayout) bindings[27];
        this.entityNameText = (TextView) bindings[28];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so it can be fetched back from that view.
        setRootTag(root);
        // Schedules the first bind, so the header and the Done text are bound even if no setter is
        // ever called.
        invalidateAll();
    }
    /**
     * Bit 0x1 marks a new handler, 0x2 a new login listener and 0x4 a full invalidate.
     */
    private long mDirtyFlags = -1L;
    /**
     * Sets the flags to exactly 4 and drops any pending 1 or 2 bits. This loses nothing, because
     * bit 4 is covered by both masks in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4;
        }
        // The header is invalidated too, so its own bindings run again in the next pass.
        this.headerviewBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return headerviewBinding.hasPendingBindings();
    }
    /**
     * The field is written before the bit is set. A bind pass that sees the bit therefore reads
     * this handler or a newer one.
     */
    public void setHandler(ToolbarClickListener handler) {
        this.handler = handler;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        // Only schedules a pass; the handler reaches the header when executeBindings runs.
        super.requestRebind();
    }
    /**
     * Follows the same write-then-flag order as setHandler, with bit 2.
     */
    public void setLoginClickListener(LoginClickListener loginClickListener) {
        this.loginClickListener = loginClickListener;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x5 is the handler bit or the full-invalidate bit. After only setLoginClickListener
        // the flags are 2, 2 & 5 is 0, and the header is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            headerviewBinding.setHandler(handler);
        }
        // Mask 0x6 is the login bit or the full-invalidate bit. With flags 4 both branches run.
        if ((dirtyFlags & 0x6L) != 0) {
            // A local copy, so the click listener keeps calling the listener it was built with
            // until a later pass replaces it.
            final LoginClickListener listener = this.loginClickListener;
            // A null login listener removes any click listener from the Done text.
            this.doneText.setOnClickListener(listener == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClickLogin(view);
                }
            });
        }
        // Runs the header's pending bindings, including the handler just handed to it.
        executeBindingsOn(headerviewBinding);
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
    /**
     * Builds the binding for a view whose root carries this layout's binding tag.
     */
    public static TransactionDetailBinding bindView(View view, DataBindingComponent bindingComponent) {
        // The literal is compared with the tag, so a missing tag also fails the check and throws.
        if (!"layout/transaction_detail_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TransactionDetailBinding(bindingComponent, view);
    }
}
