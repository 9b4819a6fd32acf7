/*
 * Robolectric tests for the inbox screen, which seed messages into the test server's state and
 * read them back through the RecyclerView. open() signs in, adds numbered messages whose
 * timestamps rise with their number, starts the activity and waits for its first inbox request.
 * The tests check the ten-item first page, loading the next page on scroll, the message dialog and
 * pull to refresh. They also check long-press delete, clear all and the empty state. Rows are read
 * after a layout pass at a fixed size, because findViewHolderForAdapterPosition finds only rows a
 * layout has bound.
 */
package id.spice.parapay.ui.inbox;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import id.spice.parapay.R;
import id.spice.parapay.WalletTestBase;
import id.spice.parapay.databinding.InboxActivityBinding;
import walletserver.WalletState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class InboxActivityNewTest extends WalletTestBase {

    /**
     * Path of the inbox request; its call count shows when a page load or reload has been made.
     */
    private static final String INBOX = "/community/notification/inbox";

    private WalletState.Account account;

    private InboxActivityNew open(int messages) {
        account = signIn("Ayu", "8", "123456");
        // The server state is shared with the server's threads, so every read or write of it here
        // holds its lock.
        synchronized (server.state) {
            for (int i = 1; i <= messages; i++) {
                // Message i gets timestamp 1000 * i, so with 12 messages Subject 12 is the newest
                // and, as the first test checks, is listed first.
                server.state.message(account, "Subject " + i, "Body " + i).timestamp = 1000L * i;
            }
        }
        int calls = callCount(INBOX);
        InboxActivityNew activity = Robolectric.buildActivity(InboxActivityNew.class).setup().get();
        waitForCalls(INBOX, calls + 1);
        return activity;
    }

    /** Lays the list out and returns it. */
    private static RecyclerView list(InboxActivityNew activity) {
        return layout(activity.findViewById(R.id.recycler_view));
    }

    /**
     * Measures and lays the list out at exactly 480x800, so the rows in view get view holders.
     */
    static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static String subjectAt(RecyclerView list, int position) {
        // Scrolling only records the target; the layout pass after it binds that row, or
        // findViewHolderForAdapterPosition would return null.
        list.scrollToPosition(position);
        layout(list);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.title)).getText().toString();
    }

    private static TextView clearAll(InboxActivityNew activity) {
        // The clear-all text sits in a header binding, reached through the binding found on
        // frame_layout.
        InboxActivityBinding binding = DataBindingUtil.findBinding(activity.findViewById(R.id.frame_layout));
        return binding.headerviewBinding.cancelText;
    }

    /**
     * Presses cancel_button on the latest dialog, which here closes the message dialog and
     * confirms deletes.
     */
    private static void ok() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.cancel_button));
    }

    private static int messagesOnServer(WalletState.Account account) {
        synchronized (server.state) {
            return account.messages.size();
        }
    }

    @Test
    public void theInboxPagesByTenShowsAMessageAndRefreshes() throws Exception {
        InboxActivityNew activity = open(12);
        RecyclerView list = list(activity);
        // Twelve messages but ten rows: the first request fetches one page of ten.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("Subject 12", subjectAt(list, 0));
        assertEquals(View.VISIBLE, clearAll(activity).getVisibility());
        assertEquals(activity.getString(R.string.clear_all), clearAll(activity).getText().toString());

        int calls = callCount(INBOX);
        // Bringing row 9, the last loaded one, into view sets off the next page request.
        subjectAt(list, 9);
        waitForCalls(INBOX, calls + 1);
        // The second page adds the remaining two rows, giving 12, with the oldest, Subject 1,
        // last.
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("Subject 1", subjectAt(list, 11));

        click(list.findViewHolderForAdapterPosition(11).itemView);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Subject 1", ((TextView) dialog.findViewById(R.id.title_text)).getText().toString());
        assertEquals("Body 1", ((TextView) dialog.findViewById(R.id.content_text)).getText().toString());
        ok();
        assertTrue(!dialog.isShowing());

        synchronized (server.state) {
            server.state.message(account, "Subject 13", "Body 13").timestamp = 13000L;
        }
        calls = callCount(INBOX);
        pullToRefresh(activity.findViewById(R.id.swipeToRefresh));
        waitForCalls(INBOX, calls + 1);
        // A refresh starts again from the first page, so the count drops back to 10 and the new
        // newest message leads.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("Subject 13", subjectAt(list, 0));
    }

    @Test
    public void aLongPressDeletesOneMessageAndClearAllDeletesTheRest() {
        InboxActivityNew activity = open(3);
        RecyclerView list = list(activity);
        assertEquals("Subject 2", subjectAt(list, 1));
        int deletes = callCount("notification/delete");
        // Long-pressing row 1 (Subject 2) asks to delete it; confirming sends a delete and then
        // reloads the inbox.
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        assertEquals(activity.getString(R.string.delete_notification), sheetText());
        int calls = callCount(INBOX);
        ok();
        waitForCalls("notification/delete", deletes + 1);
        // Both waits are needed so the adapter is read after the reload that follows the delete.
        waitForCalls(INBOX, calls + 1);
        assertEquals(2, messagesOnServer(account));
        assertEquals(2, list(activity).getAdapter().getItemCount());
        // With Subject 2 gone, Subject 1 moves up to position 1.
        assertEquals("Subject 1", subjectAt(list, 1));

        click(clearAll(activity));
        assertEquals(activity.getString(R.string.do_you_want_to_clear_all), sheetText());
        calls = callCount(INBOX);
        ok();
        waitForCalls(INBOX, calls + 1);
        // Clear all empties the account's messages on the server; the empty text then shows and
        // clear all is hidden.
        assertEquals(0, messagesOnServer(account));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_noNotification).getVisibility());
        assertEquals(View.GONE, clearAll(activity).getVisibility());
    }

    @Test
    public void withNoMessagesTheInboxShowsTheEmptyTextAndNoClearAll() {
        // With zero messages open() adds nothing but still waits for the first inbox request.
        InboxActivityNew activity = open(0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_noNotification).getVisibility());
        assertEquals(View.GONE, clearAll(activity).getVisibility());
    }
}
