/*
 * Drives the transaction history list and the transaction detail screen against the test base's
 * wallet server, whose shared state the helpers seed under its lock. Each test signs in, seeds
 * transactions, opens a screen and waits until the server has seen one more call to the history or
 * status endpoint. Only then does it read the views. Before rows are read, the list gets an exact
 * 480 by 800 layout so that holders exist for the shown positions. Tests cover paging by ten,
 * refresh, the empty text, the step from a tapped row to its detail, status images, hidden rows
 * and another user's transaction.
 */
package id.spice.parapay.ui.transactionhistory;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;
import java.util.GregorianCalendar;

import id.spice.parapay.R;
import id.spice.parapay.WalletTestBase;
import id.spice.parapay.databinding.TransactionDetailBinding;
import id.spice.parapay.databinding.TransactionFromWalletBinding;
import walletserver.WalletState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TransactionHistoryActivityNewTest extends WalletTestBase {

    /**
     * Endpoint paths whose call counts the helpers wait on.
     */
    private static final String HISTORY = "transactionManagement/history";
    private static final String DETAILS = "transactionManagement/status";

    /**
     * Adds a transaction to the server's state and returns it, holding the state's lock while the
     * id is drawn and the list grows. Callers may still set fields on the returned object before a
     * screen opens, as the detail tests do.
     */
    private static WalletState.Transaction transaction(WalletState.Account payer, WalletState.Account merchant, String amount, String fee, String status, long date) {
        synchronized (server.state) {
            WalletState.Transaction transaction = new WalletState.Transaction();
            transaction.id = server.state.newId("TRX");
            transaction.name = "Pay to merchant";
            transaction.payer = payer;
            transaction.merchant = merchant;
            transaction.amount = amount;
            transaction.fee = fee;
            transaction.status = status;
            transaction.date = date;
            server.state.transactions.add(transaction);
            return transaction;
        }
    }

    private static WalletState.Account merchant() {
        synchronized (server.state) {
            // Each call makes a new account with a number from newNumber, so two calls give two
            // distinct parties.
            WalletState.Account merchant = server.state.newAccount("62", newNumber(), "85");
            merchant.firstName = "Toko";
            merchant.lastName = "Maju";
            return merchant;
        }
    }

    private static TransactionHistoryActivityNew openHistory() {
        // The count is taken before building, so the wait is for the call the screen makes on
        // opening, not an earlier one.
        int calls = callCount(HISTORY);
        TransactionHistoryActivityNew activity = Robolectric.buildActivity(TransactionHistoryActivityNew.class).setup().get();
        waitForCalls(HISTORY, calls + 1);
        return activity;
    }

    /** Pulls the list down: runs the swipe layout's refresh listener and waits for the answer. */
    private static void refresh(TransactionHistoryActivityNew activity) throws Exception {
        int calls = callCount(HISTORY);
        pullToRefresh(activity.findViewById(R.id.swipeToRefresh));
        waitForCalls(HISTORY, calls + 1);
    }

    private static RecyclerView list(TransactionHistoryActivityNew activity) {
        RecyclerView list = activity.findViewById(R.id.rl_recylerview);
        // An exact measure and layout makes the list bind its visible rows now, so
        // findViewHolderForAdapterPosition has holders to return; callers redo it after each data
        // change.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static TransactionDetailActivity openDetail(Intent intent) {
        int calls = callCount(DETAILS);
        TransactionDetailActivity activity = Robolectric.buildActivity(TransactionDetailActivity.class, intent).setup().get();
        waitForCalls(DETAILS, calls + 1);
        return activity;
    }

    private static Intent detailOf(WalletState.Transaction transaction) {
        // Carries only transaction_id, unlike the intent a tapped row starts, so a detail can open
        // for any seeded transaction.
        return new Intent().setClassName("id.spice.parapay", TransactionDetailActivity.class.getName())
                .putExtra("transaction_id", transaction.id);
    }

    private static int statusImage(TransactionDetailActivity activity) {
        Drawable drawable = ((ImageView) activity.findViewById(R.id.iv_status)).getDrawable();
        // Zero means no image, which a detail without data expects; otherwise it is the drawable
        // resource the image was made from.
        return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void theHistoryListsTheNewestTenAndRefreshes() throws Exception {
        WalletState.Account account = signIn("Budi", "8", "123456");
        WalletState.Account merchant = merchant();
        // Eleven, one more than a page, with rising dates, so the one for 11000 is the newest.
        for (int i = 1; i <= 11; i++) {
            transaction(account, merchant, String.valueOf(1000 * i), "0", "SUCCESS", 1516683318867L + i);
        }
        // Between two other merchants, so it must not appear even though its date is later.
        transaction(merchant(), merchant(), "5000", "0", "SUCCESS", 1516683318867L + 20);
        TransactionHistoryActivityNew activity = openHistory();
        RecyclerView list = list(activity);
        // Ten of the user's eleven: the page size caps the list and the foreign transaction is
        // left out.
        assertEquals(10, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Pay to merchant", text(first, R.id.tv_service_name));
        // 11000 with a dot as thousands separator, placed into the currency format.
        assertEquals(activity.getString(R.string.currency_format, "11.000"), text(first, R.id.tv_transaction_amount));
        assertEquals(merchant.msisdn, text(first, R.id.tv_receiver_msisdn));

        // The user is the receiver this time, so received payments are listed as well; the later
        // date puts this one on top.
        WalletState.Transaction newest = transaction(merchant, account, "7000", "0", "SUCCESS", 1516683318867L + 30);
        refresh(activity);
        list = list(activity);
        // Still ten: a refresh reloads the first page instead of appending to it.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(newest.id, text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_transaction_id));

        // The binding is found through the root frame so that its header's back button can be
        // clicked.
        TransactionFromWalletBinding binding = DataBindingUtil.findBinding(activity.findViewById(R.id.frame_layout));
        click(binding.headerviewBinding.backImage);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilAShortOne() {
        WalletState.Account account = signIn("Gita", "8", "123456");
        WalletState.Account merchant = merchant();
        // Twelve: a full first page of ten and a second page of two.
        for (int i = 1; i <= 12; i++) {
            transaction(account, merchant, String.valueOf(1000 * i), "0", "SUCCESS", 1516683318867L + i);
        }
        TransactionHistoryActivityNew activity = openHistory();
        RecyclerView list = list(activity);
        int calls = callCount(HISTORY);
        // Position 9 is the tenth and last loaded row, and reaching it starts the next-page
        // request.
        list.scrollToPosition(9);
        waitForCalls(HISTORY, calls + 1);
        list = list(activity);
        assertEquals(12, list.getAdapter().getItemCount());
        list.scrollToPosition(11);
        list = list(activity);
        // Position 11 is the oldest (1000), so the second page was appended after the first in
        // date order.
        assertEquals(activity.getString(R.string.currency_format, "1.000"),
                text(list.findViewHolderForAdapterPosition(11).itemView, R.id.tv_transaction_amount));
        // After half a second idle, still only one extra request: the short second page ended
        // paging.
        idleFor(500);
        assertEquals(calls + 1, callCount(HISTORY));
    }

    @Test
    public void withNoTransactionsTheHistoryShowsTheNoDataTextUntilARefreshBringsOne() throws Exception {
        WalletState.Account account = signIn("Citra", "8", "123456");
        TransactionHistoryActivityNew activity = openHistory();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_data_found).getVisibility());

        transaction(account, merchant(), "5000", "0", "SUCCESS", 1516683318867L);
        refresh(activity);
        assertEquals(1, list(activity).getAdapter().getItemCount());
        // The empty text hides again once a refresh returns a row.
        assertEquals(View.GONE, activity.findViewById(R.id.no_data_found).getVisibility());
    }

    @Test
    public void aTappedTransactionOpensItsDetailWithTotalAndStatus() {
        WalletState.Account account = signIn("Dewi", "8", "123456");
        // 23 Jan 2018 05:15 local time is the date the detail must print; 10000 plus a 2500 fee
        // gives the total 12.500.
        WalletState.Transaction paid = transaction(account, merchant(), "10000", "2500", "SUCCESS",
                new GregorianCalendar(2018, Calendar.JANUARY, 23, 5, 15).getTimeInMillis());
        // Set on the stored object before any screen opens, so the detail shows them.
        paid.reference = "REF-1";
        paid.remarks = "Lunch";
        paid.description = "Paid by wallet";
        TransactionHistoryActivityNew history = openHistory();
        click(list(history).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_parent));
        Intent intent = shadowOf(history).getNextStartedActivity();
        assertEquals(TransactionDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(paid.id, intent.getStringExtra("transaction_id"));
        // The row passes this content id along with the transaction id.
        assertEquals("SERVICE_000003", intent.getStringExtra("content_id"));

        TransactionDetailActivity detail = openDetail(intent);
        View root = detail.findViewById(R.id.parent_view);
        assertEquals("23 Jan 2018, 05:15", text(root, R.id.tv_date));
        assertEquals("Pay to merchant", text(root, R.id.tv_transaction_name));
        assertEquals(account.msisdn, text(root, R.id.tv_sender_value));
        assertEquals("Toko Maju", text(root, R.id.tv_receiver));
        assertEquals("REF-1", text(root, R.id.tv_reference));
        assertEquals(detail.getString(R.string.currency_format, "10.000"), text(root, R.id.tv_amount));
        assertEquals(detail.getString(R.string.currency_format, "2.500"), text(root, R.id.tv_fee));
        assertEquals(detail.getString(R.string.currency_format, "12.500"), text(root, R.id.tv_total_amount));
        assertEquals(paid.id, text(root, R.id.tv_transaction_id));
        assertEquals("Lunch", text(root, R.id.tv_remarks));
        assertEquals("Paid by wallet", text(root, R.id.tv_description));
        assertEquals(R.drawable.sucess, statusImage(detail));
        // The entity-name row stays hidden for a merchant payment like this one.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_entity_name).getVisibility());

        TransactionDetailBinding binding = DataBindingUtil.findBinding(detail.findViewById(R.id.tv_date));
        click(binding.doneText);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void pendingAndFailedShowTheirImagesAndRowsTheResponseLacksStayHidden() {
        WalletState.Account account = signIn("Eko", "8", "123456");
        WalletState.Transaction pending = transaction(account, merchant(), "10000", "0", "PENDING", 1516683318867L);
        // With a null fee and no reference, remarks or description, those rows and the total stay
        // hidden while the amount row still shows.
        pending.fee = null;
        TransactionDetailActivity detail = openDetail(detailOf(pending));
        assertEquals(R.drawable.pending, statusImage(detail));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_amount).getVisibility());
        for (int row : new int[] {R.id.ll_fee, R.id.ll_total_amount, R.id.ll_reference, R.id.ll_remarks, R.id.ll_description}) {
            assertEquals(View.GONE, detail.findViewById(row).getVisibility());
        }

        // Here the user is the receiver; a failed status shows the cancel image.
        WalletState.Transaction failed = transaction(merchant(), account, "10000", "0", "FAILED", 1516683318867L);
        assertEquals(R.drawable.cancel, statusImage(openDetail(detailOf(failed))));
    }

    @Test
    public void anotherUsersTransactionShowsTheServersMessageAndNoRows() {
        signIn("Fajar", "8", "123456");
        WalletState.Transaction other = transaction(merchant(), merchant(), "10000", "0", "SUCCESS", 1516683318867L);
        TransactionDetailActivity detail = openDetail(detailOf(other));
        // The server's error text goes to a snackbar, and no rows or status image are filled in.
        assertEquals("No such transaction", snackbarText(detail));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_amount).getVisibility());
        assertEquals(0, statusImage(detail));
    }
}
