/*
 * Binds the internal-screen header: a back image, a history image, a cancel text and a screen-name
 * text. A ToolbarClickListener passed to setHandler is wrapped in three small OnClickListener
 * adapters that forward clicks to its backClick, historyClick and cancelClick methods. setHandler
 * only marks the binding dirty and requests a rebind; executeBindings then attaches or detaches
 * the adapters on the next pass. The inbox and wallet screen bindings push their own handler down
 * through this setter.
 */
package id.spice.parapay.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import id.spice.parapay.R;
import id.spice.parapay.ui.listeners.ToolbarClickListener;

public class HeaderviewInternalscreenBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Only the screen-name text is located by id, in slot 4; the other slots come from views the
     * layout tags, which is why the constructor clears their tags.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.tv_screen_name, 4);
    }
    public final ImageView backImage;
    public final ImageView historyImage;
    public final TextView cancelText;
    public final TextView screenNameText;
    private final RelativeLayout rootLayout;
    /**
     * Last value given to setHandler; it may be null, and then the click listeners are removed on
     * the next pass.
     */
    private ToolbarClickListener handler;
    /**
     * Each adapter is created on first use and reused on later passes; only the handler inside it
     * is replaced.
     */
    private HistoryClickListener historyListener;
    private CancelClickListener cancelListener;
    private BackClickListener backListener;

    public HeaderviewInternalscreenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS);
        this.backImage = (ImageView) bindings[1];
        this.backImage.setTag(null);
        this.historyImage = (ImageView) bindings[3];
        this.historyImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cancelText = (TextView) bindings[2];
        this.cancelText.setTag(null);
        this.screenNameText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bit 1 marks a handler change and bit 2 a full invalidation; -1 sets both until the
     * constructor's invalidateAll narrows it to 2.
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
        CancelClickListener cancelClickInstance = null;
        CancelClickListener cancelClick = null;
        BackClickListener backClickInstance = null;
        BackClickListener backClick = null;
        HistoryClickListener historyClickInstance = null;
        HistoryClickListener historyClick = null;
        // Copied into a local once, so all three adapters receive the same handler during this
        // pass.
        ToolbarClickListener handler = this.handler;

        // The mask 0x3 covers both a handler change and a full invalidation, so either one rewires
        // all three listeners.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null handler the three listeners stay null and the setOnClickListener
                // calls below detach any earlier ones; for example setHandler(null) sets flag 1, 1
                // & 3 is 1, backClick stays null, and backImage gets a null listener.
                if (handler != null) {
                    // read handler.cancelClick
                    cancelClickInstance = (cancelListener == null) ? (cancelListener = new CancelClickListener()) : cancelListener;
                    cancelClick = cancelClickInstance.setHandler(handler);
                    // read handler.backClick
                    backClickInstance = (backListener == null) ? (backListener = new BackClickListener()) : backListener;
                    backClick = backClickInstance.setHandler(handler);
                    // read handler.historyClick
                    historyClickInstance = (historyListener == null) ? (historyListener = new HistoryClickListener()) : historyListener;
                    historyClick = historyClickInstance.setHandler(handler);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                this.backImage.setOnClickListener(backClick);
                this.historyImage.setOnClickListener(historyClick);
                this.cancelText.setOnClickListener(cancelClick);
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
    public static HeaderviewInternalscreenBinding bindView(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout throws here instead
        // of being bound with wrong casts.
        if (!"layout/headerview_internalscreen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderviewInternalscreenBinding(bindingComponent, view);
    }
    public static class HistoryClickListener implements View.OnClickListener{
        private ToolbarClickListener handler;
        /**
         * Returns itself only when a handler was given, so a null handler yields a null listener
         * rather than an adapter whose onClick would dereference null.
         */
        public HistoryClickListener setHandler(ToolbarClickListener value) {
            this.handler = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Relies on a non-null handler; executeBindings only attaches this adapter after
            // setHandler returned it for a non-null value.
            this.handler.historyClick(view);
        }
    }
    public static class BackClickListener implements View.OnClickListener{
        private ToolbarClickListener handler;
        /**
         * Same rule as the history adapter: a null handler makes this return null so nothing is
         * attached.
         */
        public BackClickListener setHandler(ToolbarClickListener value) {
            this.handler = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.handler.backClick(view);
        }
    }
    public static class CancelClickListener implements View.OnClickListener{
        private ToolbarClickListener handler;
        /**
         * Same rule as the history adapter, forwarding to cancelClick instead.
         */
        public CancelClickListener setHandler(ToolbarClickListener value) {
            this.handler = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.handler.cancelClick(view);
        }
    }
}
