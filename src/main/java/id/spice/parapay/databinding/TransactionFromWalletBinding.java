/*
 * Binds the wallet transaction screen: a linear layout root holding the shared internal-screen
 * header, included as its own HeaderviewInternalscreenBinding, and a frame layout for content. The
 * screen's ToolbarClickListener is stored here and passed to the header on each binding pass.
 * Invalidation and the pending-work check both cascade into the header, so back, history and
 * cancel clicks follow whatever handler this screen sets.
 */
package id.spice.parapay.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import id.spice.parapay.R;
import id.spice.parapay.ui.listeners.ToolbarClickListener;

public class TransactionFromWalletBinding extends ViewDataBinding {

    /**
     * Three slots: the root at 0, the included header at 1 and the frame layout at 2; setIncludes
     * records that the root contains the header layout placed in slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES.setIncludes(0,
            new String[] {"headerview_internalscreen"},
            new int[] {1},
            new int[] {R.layout.headerview_internalscreen});
                VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.frame_layout, 2);
    }
    public final FrameLayout frameLayout;
    public final HeaderviewInternalscreenBinding headerviewBinding;
    private final LinearLayout rootLayout;
    private ToolbarClickListener handler;

    public TransactionFromWalletBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS);
        this.frameLayout = (FrameLayout) bindings[2];
        this.headerviewBinding = (HeaderviewInternalscreenBinding) bindings[1];
        // Registers the header as a child binding of this one, so its lifecycle follows this
        // binding.
        setContainedBinding(this.headerviewBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = -1L;
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is the full-invalidation bit; the header is invalidated too, so its listeners
            // are rewired even when its own flags were clear.
            mDirtyFlags = 2;
        }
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
        // Also reports pending work when only the header is dirty, for example after something
        // called the header's setHandler directly.
        if (headerviewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public void setHandler(ToolbarClickListener handler) {
        this.handler = handler;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolbarClickListener handler = this.handler;
        // A handler change (bit 1) or a full invalidation (bit 2) passes the handler down,
        // including null, which detaches the header's click listeners; executeBindingsOn then runs
        // the header's pass at once within this one.
        if ((dirtyFlags & 0x3L) != 0) {
            headerviewBinding.setHandler(handler);
        }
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
    public static TransactionFromWalletBinding bindView(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view throws instead of being cast into
        // the wrong slots.
        if (!"layout/transactionfromwallet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TransactionFromWalletBinding(bindingComponent, view);
    }
}
