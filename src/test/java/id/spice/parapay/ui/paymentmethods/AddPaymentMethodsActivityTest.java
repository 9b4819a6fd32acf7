/*
 * Tests the add-payment-method screen, opened with FOR_ADDITION true, against the server's saved
 * methods for the signed-in account. open waits for the bank list fetch, and submit drives a
 * bank's dialog. methods flattens the saved methods to "bank reference registered" strings.
 * registrationPage plays the bank registration web page by following its success or failure URL
 * and passing the page's result back. okOnSheet taps OK on the success sheet and returns the
 * screen that opens. The bank paths covered are BNI by email, Mandiri by number plus a
 * registration page, BRI by a generated reference and a preference flag, and a card through the
 * payment SDK's callback.
 */
package id.spice.parapay.ui.paymentmethods;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.Gson;
import com.midtrans.sdk.corekit.models.TransactionResponse;
import com.midtrans.sdk.corekit.models.snap.TransactionResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import id.spice.parapay.R;
import id.spice.parapay.WalletTestBase;
import id.spice.parapay.session.PreferenceHelper;
import id.spice.parapay.ui.home.DashboardActivity;
import id.spice.parapay.ui.webview.CommonWebViewActivity;
import walletserver.WalletState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddPaymentMethodsActivityTest extends WalletTestBase {

    /**
     * Endpoint fragments whose call counts the tests follow: the bank list, the first save of a
     * method and its later update to registered.
     */
    private static final String MASTER = "get/bank/master";
    private static final String SET = "set/user/payment/info";
    private static final String UPDATE = "update/user/payment/info";

    private static AddPaymentMethodsActivity open() {
        // Counted before building so the wait is for this screen's own fetch, whatever earlier
        // tests called.
        int calls = callCount(MASTER);
        AddPaymentMethodsActivity activity = Robolectric.buildActivity(AddPaymentMethodsActivity.class,
                new Intent().putExtra("FOR_ADDITION", true)).setup().get();
        waitForCalls(MASTER, calls + 1);
        return activity;
    }

    /** Taps the bank's icon, types the value into its dialog and taps Yes. */
    private static Dialog submit(AddPaymentMethodsActivity activity, int icon, int field, String value) {
        click(activity.findViewById(icon));
        // The latest dialog is the one the icon tap just opened; cv_yes is its confirm button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(field)).setText(value);
        click(dialog.findViewById(R.id.cv_yes));
        // Returned so the caller can check that it stayed open, or dismiss it.
        return dialog;
    }

    /** The user's methods on the stand-in: bank, reference and whether registered. */
    private static List<String> methods(WalletState.Account account) {
        List<String> methods = new ArrayList<>();
        // savedMethods is read under the server-state lock because the server thread writes it.
        synchronized (server.state) {
            for (WalletState.SavedMethod method : account.savedMethods) {
                methods.add(method.bankName + " " + method.paymentRef1 + " " + method.registered);
            }
        }
        return methods;
    }

    /** OK on the success sheet; the screen it opens. */
    private static Intent okOnSheet(Activity activity) {
        // Lets the success sheet appear so it is the latest dialog. Tapping OK finishes the screen
        // and starts the next one.
        settle();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button));
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Goes to the page's success or failure URL and hands the page's result back. */
    private static void registrationPage(AddPaymentMethodsActivity activity, boolean success) {
        Intent page = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        CommonWebViewActivity web = Robolectric.buildActivity(CommonWebViewActivity.class, page).setup().get();
        WebView view = web.findViewById(R.id.web_view);
        // The page URL points at the server's /bank/register with a success parameter, and the
        // WebView loads exactly that URL.
        assertTrue(page.getStringExtra("WEB_VIEW_LOAD_URL").startsWith(server.baseUrl() + "/bank/register?success="));
        assertEquals(page.getStringExtra("WEB_VIEW_LOAD_URL"), shadowOf(view).getLastLoadedUrl());
        // Asking the WebView client to load the success or failure URL is how the page reports
        // back. The client intercepts it and finishes the page with a result, which is then
        // delivered to the add screen.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view,
                page.getStringExtra(success ? "SUCCESS_URL" : "FAILURE_URL")));
        assertTrue(web.isFinishing());
        shadowOf(activity).receiveResult(page, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
    }

    @Test
    public void theOfferedMethodsShowTheirIconsAndTheHeadingFoldsAndUnfoldsTheList() {
        signIn("Rina", "8", "123456");
        AddPaymentMethodsActivity activity = open();
        for (int icon : new int[]{R.id.ivBankBNI, R.id.ivBankMANDIRI, R.id.ivBankBRI, R.id.tvAddCard}) {
            assertEquals(View.VISIBLE, activity.findViewById(icon).getVisibility());
        }
        // Each tap on the heading flips ll_other_banks between GONE and VISIBLE.
        click(activity.findViewById(R.id.rl_other_banks_heading));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_other_banks).getVisibility());
        click(activity.findViewById(R.id.rl_other_banks_heading));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_other_banks).getVisibility());
    }

    @Test
    public void bniIsAddedWithAValidEmailAndListedWhileAnEmptyOrInvalidOneKeepsTheDialog() {
        WalletState.Account user = signIn("Rina", "8", "123456");
        AddPaymentMethodsActivity activity = open();
        int sets = callCount(SET);
        // A blank email and "rina@" both fail the check: a snackbar shows, the dialog stays open,
        // and after the idle wait no save has been sent.
        for (String email : new String[]{"", "rina@"}) {
            Dialog dialog = submit(activity, R.id.ivBankBNI, R.id.et_email, email);
            assertEquals(activity.getString(R.string.enter_valid_email), snackbarText(activity));
            assertTrue(dialog.isShowing());
            dialog.dismiss();
        }
        idleFor(200);
        assertEquals(sets, callCount(SET));

        // A valid email saves BNI as registered at once, with no page step, and closes the dialog.
        Dialog dialog = submit(activity, R.id.ivBankBNI, R.id.et_email, "rina@bank.example");
        waitForCalls(SET, sets + 1);
        assertFalse(dialog.isShowing());
        assertEquals(Collections.singletonList("BNI rina@bank.example true"), methods(user));
        // The methods list opened from the sheet's intent shows the email as its only row.
        PaymentMethodsActivity list = PaymentMethodsActivityTest.open(okOnSheet(activity));
        assertEquals(Collections.singletonList("rina@bank.example"), PaymentMethodsActivityTest.rows(list));
    }

    @Test
    public void mandiriTakesANormalisedNumberAndIsRegisteredOnlyWhenItsPageSucceeds() {
        WalletState.Account user = signIn("Budi", "8", "123456");
        AddPaymentMethodsActivity activity = open();
        int sets = callCount(SET);
        // Both numbers are refused with invalid_input before any request.
        for (String number : new String[]{"08123", "8123456789012345"}) {
            submit(activity, R.id.ivBankMANDIRI, R.id.et_msisdn, number).dismiss();
            assertEquals(activity.getString(R.string.invalid_input), snackbarText(activity));
        }
        idleFor(200);
        assertEquals(sets, callCount(SET));

        int updates = callCount(UPDATE);
        // "6281234567" is stored as "081234567": the leading 62 becomes 0. The method stays
        // unregistered until its page succeeds.
        submit(activity, R.id.ivBankMANDIRI, R.id.et_msisdn, "6281234567");
        waitForCalls(SET, sets + 1);
        assertEquals(Collections.singletonList("MANDIRI 081234567 false"), methods(user));
        // A failed page leaves the method saved but unregistered, and no update is sent.
        registrationPage(activity, false);
        idleFor(200);
        assertEquals(updates, callCount(UPDATE));
        assertEquals(Collections.singletonList("MANDIRI 081234567 false"), methods(user));

        // A second submit makes a second save call. This time the page succeeds, and the update
        // marks the single entry registered.
        submit(activity, R.id.ivBankMANDIRI, R.id.et_msisdn, "6281234567");
        waitForCalls(SET, sets + 2);
        registrationPage(activity, true);
        waitForCalls(UPDATE, updates + 1);
        assertEquals(Collections.singletonList("MANDIRI 081234567 true"), methods(user));
        PaymentMethodsActivity list = PaymentMethodsActivityTest.open(okOnSheet(activity));
        assertEquals(Collections.singletonList("081234567"), PaymentMethodsActivityTest.rows(list));
    }

    @Test
    public void briIsRegisteredWithItsGeneratedReferenceThroughThePreferenceFlag() {
        WalletState.Account user = signIn("Sari", "8", "123456");
        AddPaymentMethodsActivity activity = open();
        int sets = callCount(SET);
        int updates = callCount(UPDATE);
        // BRI needs no dialog. The tap alone saves a method whose paymentRef4 is the entity id, an
        // underscore and five digits not starting with 0.
        click(activity.findViewById(R.id.ivBankBRI));
        waitForCalls(SET, sets + 1);
        String reference;
        synchronized (server.state) {
            reference = user.savedMethods.get(0).paymentRef4;
        }
        assertTrue(reference, reference.matches(user.entityId + "_[1-9][0-9]{4}"));
        registrationPage(activity, false);
        idleFor(200);
        assertEquals(updates, callCount(UPDATE));
        assertEquals(Collections.singletonList("BRI " + reference + " false"), methods(user));

        click(activity.findViewById(R.id.ivBankBRI));
        waitForCalls(SET, sets + 2);
        registrationPage(activity, true);
        waitForCalls(UPDATE, updates + 1);
        // The page's success came through the preference, which the screen clears.
        assertFalse(PreferenceHelper.getInstance().getBoolean("KEY_BRI_REGISTRATION_FLAG"));
        synchronized (server.state) {
            // The reference is read again after the successful registration, and both the saved
            // row and the listed row must match it.
            reference = user.savedMethods.get(0).paymentRef4;
        }
        assertEquals(Collections.singletonList("BRI " + reference + " true"), methods(user));
        PaymentMethodsActivity list = PaymentMethodsActivityTest.open(okOnSheet(activity));
        assertEquals(Collections.singletonList(reference), PaymentMethodsActivityTest.rows(list));
    }

    @Test
    public void theCardIsSavedOnlyWhenTheSdkReportsPaidAndTheSheetLeadsToTheDashboard() {
        WalletState.Account user = signIn("Eko", "8", "123456");
        AddPaymentMethodsActivity activity = open();
        int pays = callCount("pay/to/merchant");
        // The card path reports to pay/to/merchant. Tapping yes only hands over to the payment
        // SDK, so nothing is sent or saved yet.
        click(activity.findViewById(R.id.tvAddCard));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cv_yes));
        idleFor(200);
        assertEquals(pays, callCount("pay/to/merchant"));
        assertTrue(methods(user).isEmpty());

        // A successful SDK result for a captured transaction; its maskedCard becomes the saved
        // reference.
        TransactionResponse response = new Gson().fromJson("{\"statusCode\":\"200\",\"transactionId\":\"card-trx-2\","
                + "\"orderId\":\"order-2\",\"maskedCard\":\"521111-1117\",\"grossAmount\":\"10000.00\",\"transactionStatus\":\"capture\"}",
                TransactionResponse.class);
        // Delivers the result the SDK gives once payment is done, which triggers the report and
        // the save.
        activity.onTransactionFinished(new TransactionResult(response, TransactionResult.STATUS_SUCCESS, false));
        waitForCalls("pay/to/merchant", pays + 1);
        assertEquals(Collections.singletonList("CARD 521111-1117 true"), methods(user));
        Intent home = okOnSheet(activity);
        assertEquals(DashboardActivity.class.getName(), home.getComponent().getClassName());
        // The dashboard starts as a new task with the back stack cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
    }
}
