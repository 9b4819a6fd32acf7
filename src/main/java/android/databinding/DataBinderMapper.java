/*
 * Maps layout resource ids and root view tags to the binding classes of the eight bound layouts. A
 * caller either has a layout id and gets a binding for an inflated root view, or has a root tag
 * and turns it into a layout id first with getLayoutId. Both lookups cover the same eight layouts,
 * so a layout added to one must be added to the other.
 */
package android.databinding;

import android.view.View;

import id.spice.parapay.R;
import id.spice.parapay.databinding.AllTransactionHistoryFromWalletBinding;
import id.spice.parapay.databinding.HeaderviewInternalscreenBinding;
import id.spice.parapay.databinding.InboxActivityBinding;
import id.spice.parapay.databinding.InflateInboxNotificationBinding;
import id.spice.parapay.databinding.InflateTransactionHistoryItemBinding;
import id.spice.parapay.databinding.LytInboxActivityBinding;
import id.spice.parapay.databinding.TransactionDetailBinding;
import id.spice.parapay.databinding.TransactionFromWalletBinding;

/**
 * Maps each bound layout to its binding class (the data binding compiler would generate it).
 */
class DataBinderMapper {

    final static int TARGET_MIN_SDK = 19;

    /**
     * Compares the id with each bound layout in turn and hands the view to that binding's
     * bindView, which checks the root tag before building the binding.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.all_transaction_history_from_wallet) {
            return AllTransactionHistoryFromWalletBinding.bindView(view, bindingComponent);
        } else if (layoutId == R.layout.headerview_internalscreen) {
            return HeaderviewInternalscreenBinding.bindView(view, bindingComponent);
        } else if (layoutId == R.layout.inboxactivity) {
            return InboxActivityBinding.bindView(view, bindingComponent);
        } else if (layoutId == R.layout.inflate_inbox_notification) {
            return InflateInboxNotificationBinding.bindView(view, bindingComponent);
        } else if (layoutId == R.layout.inflate_transaction_history_item) {
            return InflateTransactionHistoryItemBinding.bindView(view, bindingComponent);
        } else if (layoutId == R.layout.lyt_inbox_activity) {
            return LytInboxActivityBinding.bindView(view, bindingComponent);
        } else if (layoutId == R.layout.transaction_detail_activity) {
            return TransactionDetailBinding.bindView(view, bindingComponent);
        } else if (layoutId == R.layout.transactionfromwallet) {
            return TransactionFromWalletBinding.bindView(view, bindingComponent);
        }
        // A layout that is not bound, including 0 from getLayoutId, gets no binding rather than an
        // exception.
        return null;
    }

    /**
     * Only layouts with one root view are bound, so there is no binding for several roots.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * The layout of a root tag such as "layout/inboxactivity_0", or 0 for any other tag.
     */
    int getLayoutId(String tag) {
        // A null tag or any tag without both the "layout/" prefix and the "_0" suffix is not a
        // bound root.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        // Strips the 7-character prefix and the 2-character suffix. For "layout/inboxactivity_0"
        // (22 characters) this is substring(7, 20), which is "inboxactivity". The prefix ends in
        // "/" and the suffix starts with "_", so they cannot overlap and the end index is never
        // below the start.
        String name = tag.substring("layout/".length(), tag.length() - 2);
        // The match is exact and case-sensitive. A name such as "InboxActivity" or one with a
        // different suffix number falls to the default.
        switch (name) {
            case "all_transaction_history_from_wallet":
                return R.layout.all_transaction_history_from_wallet;
            case "headerview_internalscreen":
                return R.layout.headerview_internalscreen;
            case "inboxactivity":
                return R.layout.inboxactivity;
            case "inflate_inbox_notification":
                return R.layout.inflate_inbox_notification;
            case "inflate_transaction_history_item":
                return R.layout.inflate_transaction_history_item;
            case "lyt_inbox_activity":
                return R.layout.lyt_inbox_activity;
            case "transaction_detail_activity":
                return R.layout.transaction_detail_activity;
            case "transactionfromwallet":
                return R.layout.transactionfromwallet;
            // Unknown names give 0, which getDataBinder answers with null.
            default:
                return 0;
        }
    }

    /**
     * The layouts bind no observable variables, so no BR id has a name.
     */
    String convertBrIdToString(int id) {
        return null;
    }
}
