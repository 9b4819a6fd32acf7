/*
 * Robolectric tests for the screen that lists a user's saved payment methods, run against the
 * wallet server whose shared state (server.state) they seed and then inspect. Helpers add saved
 * methods and a coupon record under a lock on that state, open the activity and wait for its list
 * call, and lay out the RecyclerView so its rows exist as child views. The tests cover listing,
 * deleting and the empty case when the screen is opened for managing. They also cover paying a
 * merchant by bank or by card, and a payment the server refuses. Payment tests build the launch
 * intent with toPay, then follow each started intent on to the receipt, loader, history and home
 * screens.
 */
package id.spice.parapay.ui.paymentmethods;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.midtrans.sdk.corekit.models.TransactionResponse;
import com.midtrans.sdk.corekit.models.snap.TransactionResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import id.spice.parapay.R;
import id.spice.parapay.WalletTestBase;
import id.spice.parapay.session.PreferenceHelper;
import id.spice.parapay.ui.home.DashboardActivity;
import id.spice.parapay.ui.success.LoaderActivity;
import id.spice.parapay.ui.success.SuccessActivity;
import id.spice.parapay.ui.transactionhistory.TransactionHistoryActivityNew;
import id.spice.parapay.utilities.AppUtils;
import walletserver.WalletState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PaymentMethodsActivityTest extends WalletTestBase {

    /**
     * Path fragments of the list and pay calls; callCount and waitForCalls take them to count how
     * often the server received each call.
     */
    private static final String LIST = "get/user/payment/info";
    private static final String PAY = "pay/to/merchant";

    /**
     * Adds a registered saved method to the account and returns it so a test can later check
     * whether the server removed it. It runs under the server.state lock because the same account
     * objects are read while answering calls. Only the bank name "CARD" gives paymentMode CARD;
     * every other name gives BANK.
     */
    static WalletState.SavedMethod save(WalletState.Account account, String walletId, String bank, String ref1, String ref4) {
        synchronized (server.state) {
            WalletState.SavedMethod method = new WalletState.SavedMethod();
            method.id = server.state.newId("PM");
            method.bankWalletId = walletId;
            method.bankName = bank;
            method.paymentMode = "CARD".equals(bank) ? "CARD" : "BANK";
            method.paymentRef1 = ref1;
            // ref4 may be null; the first test shows a bank row displaying ref4 when it is set and
            // ref1 when it is not, while the card row shows the credit_debit_card label instead.
            method.paymentRef4 = ref4;
            method.registered = true;
            account.savedMethods.add(method);
            return method;
        }
    }

    /**
     * The count is taken before building so that the wait is for the list call this launch makes,
     * not for one an earlier test made; setup() runs the activity through create, start and
     * resume.
     */
    static PaymentMethodsActivity open(Intent intent) {
        int calls = callCount(LIST);
        PaymentMethodsActivity activity = Robolectric.buildActivity(PaymentMethodsActivity.class, intent).setup().get();
        waitForCalls(LIST, calls + 1);
        return activity;
    }

    static RecyclerView list(PaymentMethodsActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Without a measure and layout the RecyclerView has no child views and getChildCount() is
        // 0. Measuring with 0, 0 passes an unspecified spec, and the 1000 by 2000 layout leaves
        // room for the few rows these tests save.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /** The reference or label each row shows. */
    static List<String> rows(PaymentMethodsActivity activity) {
        List<String> rows = new ArrayList<>();
        RecyclerView list = list(activity);
        // Reads child views in layout order, which for these short lists matches adapter order, so
        // list positions can be compared with save order.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.tvCardNumber)).getText().toString());
        }
        return rows;
    }

    /** Opened from the pay screen for the Kopi Nusantara merchant, 15000 less a 1500 coupon. */
    private static Intent toPay(WalletState.PromoLog promo) {
        // The merchant account is looked up by country code and number, and only its entityId goes
        // into the intent.
        WalletState.Account merchant = server.state.account("62", "811000001");
        // Amounts travel as strings: a total of 15000 less a 1500 discount leaves 13500 to pay.
        // FOR_ADDITION false opens the screen for paying, so tapping a row pays rather than
        // offering deletion.
        return new Intent().putExtra("FOR_ADDITION", false).putExtra("AMOUNT_TO_BE_PAID", "13500")
                .putExtra("TOTAL_AMOUNT", "15000").putExtra("DISCOUNT", "1500").putExtra("COUPON_CODE", "KOPI10")
                .putExtra("PROMO_LOG_ID", promo.id).putExtra("MERCHANT_ENTITY_ID", merchant.entityId)
                .putExtra("MERCHANT_NAME", "Kopi Nusantara").putExtra("MERCHANT_NUMBER", "811000001");
    }

    /** A coupon applied by the payer, as the coupon screen's call records it. */
    private static WalletState.PromoLog promo(WalletState.Account payer) {
        // Records a coupon under a fresh PL id with the same code, amounts and merchant that toPay
        // puts in the intent; its id is what toPay passes as PROMO_LOG_ID.
        synchronized (server.state) {
            WalletState.PromoLog promo = new WalletState.PromoLog();
            promo.id = server.state.newId("PL");
            promo.code = "KOPI10";
            promo.payerEntityId = payer.entityId;
            promo.merchantEntityId = server.state.account("62", "811000001").entityId;
            promo.amount = "15000";
            promo.discount = "1500";
            server.state.promoLogs.put(promo.id, promo);
            return promo;
        }
    }

    private static WalletState.Transaction lastTransaction() {
        synchronized (server.state) {
            // The newest transaction is the last one in the list; with none recorded, get(-1)
            // throws IndexOutOfBoundsException.
            return server.state.transactions.get(server.state.transactions.size() - 1);
        }
    }

    @Test
    public void theListShowsTheSavedMethodsAndDeletingOneAfterYesRemovesIt() {
        WalletState.Account user = signIn("Rina", "8", "123456");
        WalletState.SavedMethod bni = save(user, "109000000002", "BNI", "rina@bank.example", null);
        save(user, "109000000004", "BRI", "E1_12345", "BRI-REF-12345");
        save(user, "109000000003", "CARD", "481111-1114", null);
        // FOR_ADDITION true opens the screen for managing saved methods, where rows have an erase
        // icon.
        PaymentMethodsActivity activity = open(new Intent().putExtra("FOR_ADDITION", true));
        // Rows follow save order; the BNI row shows its ref1 because ref4 is null, and the card
        // shows the label, not its number.
        assertEquals(Arrays.asList("rina@bank.example", "BRI-REF-12345", activity.getString(R.string.credit_debit_card)), rows(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_error_view).getVisibility());
        // The card cannot be deleted from here.
        assertEquals(View.GONE, list(activity).getChildAt(2).findViewById(R.id.imgErase).getVisibility());

        // No keeps it.
        int deletes = callCount("delete/user/payment/info");
        // In this confirmation dialog confirm_button declines and cancel_button goes on to delete,
        // as the call counts in this test show.
        click(list(activity).getChildAt(1).findViewById(R.id.imgErase));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        // No call is expected, so there is nothing to wait for; idling 200 ms gives a stray delete
        // call time to show up in the count.
        idleFor(200);
        assertEquals(deletes, callCount("delete/user/payment/info"));

        click(list(activity).getChildAt(0).findViewById(R.id.imgErase));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // texts gathers the text of every view under the dialog's decor view.
        assertTrue(texts(confirm.getWindow().getDecorView()).contains(activity.getString(R.string.delete_payment_method)));
        click(confirm.findViewById(R.id.cancel_button));
        waitForCalls("delete/user/payment/info", deletes + 1);
        synchronized (server.state) {
            // Reading the account's list under the lock keeps it from changing while the server
            // thread removes the entry.
            assertFalse(user.savedMethods.contains(bni));
        }
        // After the deletion the list is fetched again and redrawn without the BNI row.
        assertEquals(Arrays.asList("BRI-REF-12345", activity.getString(R.string.credit_debit_card)), rows(activity));
    }

    @Test
    public void aWalletRowThatTakesTheCardsPlaceAfterADeletionCanStillBeDeleted() {
        WalletState.Account user = signIn("Tari", "8", "123456");
        // The card is saved between two bank methods so that deleting row 0 moves the card to
        // position 0 and the BRI row to position 1.
        save(user, "109000000002", "BNI", "tari@bank.example", null);
        save(user, "109000000003", "CARD", "481111-1114", null);
        save(user, "109000000004", "BRI", "E1_54321", "BRI-REF-54321");
        PaymentMethodsActivity activity = open(new Intent().putExtra("FOR_ADDITION", true));
        int deletes = callCount("delete/user/payment/info");
        click(list(activity).getChildAt(0).findViewById(R.id.imgErase));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button));
        waitForCalls("delete/user/payment/info", deletes + 1);
        assertEquals(Arrays.asList(activity.getString(R.string.credit_debit_card), "BRI-REF-54321"), rows(activity));
        // Erase visibility has to follow each row's item, not its position: the card at the old
        // bank position still hides the icon, and BRI now at the card's old position shows it.
        assertEquals(View.GONE, list(activity).getChildAt(0).findViewById(R.id.imgErase).getVisibility());
        assertEquals(View.VISIBLE, list(activity).getChildAt(1).findViewById(R.id.imgErase).getVisibility());
    }

    @Test
    public void aUserWithNoSavedMethodsSeesTheErrorText() {
        // The user is signed in but nothing is saved, so the list call returns no methods.
        signIn("Sari", "8", "123456");
        PaymentMethodsActivity activity = open(new Intent().putExtra("FOR_ADDITION", true));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_error_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recycler_view).getVisibility());
    }

    @Test
    public void payingWithABankPaysTheMerchantAndTheReceiptShowsItThenDoneAndBackLeadHome() {
        WalletState.Account payer = signIn("Budi", "8", "123456");
        // The stored username is what the receipt shows as the payer's name, checked further down.
        PreferenceHelper.getInstance().putString("username", "Budi");
        save(payer, "109000000001", "MANDIRI", "081234567", null);
        WalletState.PromoLog promo = promo(payer);
        WalletState.Account merchant = server.state.account("62", "811000001");
        double before;
        synchronized (server.state) {
            // The merchant's balance is read before paying so the credit can be checked as a
            // difference, whatever earlier tests left in it.
            before = merchant.balance;
        }
        PaymentMethodsActivity activity = open(toPay(promo));

        // Add payment method passes the payment on.
        click(activity.findViewById(R.id.tvAddPaymentMethod));
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddPaymentMethodsActivity.class.getName(), add.getComponent().getClassName());
        // getBooleanExtra defaults to true here, so reading false proves the extra was set rather
        // than missing.
        assertEquals("13500", add.getStringExtra("AMOUNT_TO_BE_PAID"));
        assertEquals(promo.id, add.getStringExtra("PROMO_LOG_ID"));
        assertFalse(add.getBooleanExtra("FOR_ADDITION", true));

        int pays = callCount(PAY);
        // Row 0 is the saved MANDIRI bank method, which pays straight away with one pay call.
        click(list(activity).getChildAt(0));
        waitForCalls(PAY, pays + 1);
        Intent receipt = shadowOf(activity).getNextStartedActivity();
        assertEquals(SuccessActivity.class.getName(), receipt.getComponent().getClassName());
        // After a successful payment the list screen finishes as the receipt opens.
        assertTrue(activity.isFinishing());

        WalletState.Transaction paid = lastTransaction();
        synchronized (server.state) {
            // The merchant gains the discounted 13500, not the 15000 total.
            assertEquals(before + 13500, merchant.balance, 0.001);
            assertTrue(promo.used);
            assertEquals(1, payer.messages.size());
            assertEquals(payer, paid.payer);
            assertEquals(merchant, paid.merchant);
            // The transaction records the amount paid, the discount, the coupon record and code,
            // the bank used as method, and SUCCESS.
            assertEquals(Arrays.asList("13500", "1500", promo.id, "KOPI10", "MANDIRI", "SUCCESS"),
                    Arrays.asList(paid.amount, paid.discount, paid.promoLogId, paid.couponCode, paid.method, paid.status));
        }
        // The payment is in the payer's history.
        int histories = callCount("transactionManagement/history");
        TransactionHistoryActivityNew history = Robolectric.buildActivity(TransactionHistoryActivityNew.class).setup().get();
        waitForCalls("transactionManagement/history", histories + 1);
        RecyclerView rows = history.findViewById(R.id.rl_recylerview);
        // Exact specs of 480 by 800 give the history rows a real width so their text views are
        // created and filled.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        assertTrue(texts(rows).contains(paid.id));

        SuccessActivity success = Robolectric.buildActivity(SuccessActivity.class, receipt).setup().get();
        String shown = texts(success.findViewById(R.id.ll_success));
        // The receipt shows the date as AppUtils.formatDate renders it, and amounts with dot
        // grouping, so 1500 appears as "Rp 1.500".
        for (String text : new String[]{AppUtils.formatDate(String.valueOf(paid.date)), paid.id, "Budi", "811000001",
                "Kopi Nusantara", "MANDIRI", "KOPI10", "Rp 1.500", "Rp 15.000", "Rp 13.500"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        click(success.findViewById(R.id.btn_submit));
        assertEquals(DashboardActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
        // A second receipt is built from the same intent because the first one already started the
        // dashboard and its queue holds that start.
        success = Robolectric.buildActivity(SuccessActivity.class, receipt).setup().get();
        success.onBackPressed();
        Intent home = shadowOf(success).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), home.getComponent().getClassName());
        // The flags must be exactly NEW_TASK with CLEAR_TASK, so back from the receipt clears the
        // task instead of returning to the payment screens.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
    }

    @Test
    public void aPaymentTheServerRefusesShowsItsMessageAndStaysOnTheList() {
        WalletState.Account payer = signIn("Dewi", "8", "123456");
        save(payer, "109000000002", "BNI", "dewi@bank.example", null);
        WalletState.PromoLog promo = promo(payer);
        synchronized (server.state) {
            // A coupon already marked used makes the server refuse the payment.
            promo.used = true;
        }
        PaymentMethodsActivity activity = open(toPay(promo));
        int pays = callCount(PAY);
        click(list(activity).getChildAt(0));
        waitForCalls(PAY, pays + 1);
        // The snackbar shows the server's own message text.
        assertEquals("This coupon cannot be used", snackbarText(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theCardPaysOnlyWhenTheSdkReportsPaidThenTheLoaderCompletesThePayment() {
        WalletState.Account payer = signIn("Eko", "8", "123456");
        save(payer, "109000000003", "CARD", "481111-1114", null);
        WalletState.PromoLog promo = promo(payer);
        PaymentMethodsActivity activity = open(toPay(promo));
        int pays = callCount(PAY);

        // The SDK stand-in answers unpaid: nothing is paid and the list stays.
        click(list(activity).getChildAt(0));
        // 200 ms gives any pay call or started screen time to appear; none may.
        idleFor(200);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertEquals(pays, callCount(PAY));

        // Gson fills the response's fields from the JSON names, giving a captured card payment of
        // 13500.00 with transaction id card-trx-1.
        TransactionResponse response = new Gson().fromJson("{\"statusCode\":\"200\",\"transactionId\":\"card-trx-1\","
                + "\"orderId\":\"order-1\",\"maskedCard\":\"481111-1114\",\"grossAmount\":\"13500.00\",\"transactionStatus\":\"capture\"}",
                TransactionResponse.class);
        // Reporting STATUS_SUCCESS to the activity's callback is what hands the card payment on to
        // the loader screen.
        activity.onTransactionFinished(new TransactionResult(response, TransactionResult.STATUS_SUCCESS, false));
        Intent loader = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoaderActivity.class.getName(), loader.getComponent().getClassName());
        assertEquals("CARD", loader.getStringExtra("identifier"));
        assertEquals("481111-1114", loader.getStringExtra("MASKED_ID"));

        // Building the loader from its intent is what makes the pay call; the list screen itself
        // never makes one for the card.
        LoaderActivity loading = Robolectric.buildActivity(LoaderActivity.class, loader).setup().get();
        waitForCalls(PAY, pays + 1);
        Intent receipt = shadowOf(loading).getNextStartedActivity();
        assertEquals(SuccessActivity.class.getName(), receipt.getComponent().getClassName());
        WalletState.Transaction paid = lastTransaction();
        synchronized (server.state) {
            // The stand-in takes only service 506 and knows the card by provider 109000000003.
            assertEquals(Arrays.asList("CARD", "card-trx-1", "13500", payer.entityId),
                    Arrays.asList(paid.method, paid.reference, paid.amount, paid.payer.entityId));
            assertTrue(promo.used);
        }
        // The receipt is told which transaction it shows through TRANSACTION_ID.
        assertEquals(paid.id, receipt.getStringExtra("TRANSACTION_ID"));
    }
}
