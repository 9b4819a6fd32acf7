/*
 * Drives DashboardActivity against the shared WalletServer with users set up by signIn. Each test
 * opens the dashboard through open, which waits for the screen-data and user-info calls and then
 * for both to be rendered. It then checks what is shown, or which intent a click started as
 * reported by the activity's shadow. Account fields on the server, such as the balance or the
 * saved payment methods, are changed under the state lock to steer what the dashboard shows. The
 * last test stops the server and restarts it on the same port to cover a failed load.
 */
package id.spice.parapay.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import id.spice.parapay.R;
import id.spice.parapay.WalletTestBase;
import id.spice.parapay.data.account.AccountInfoProvider;
import id.spice.parapay.ui.inbox.InboxActivityNew;
import id.spice.parapay.ui.merchantlisting.MerchantListingActivity;
import id.spice.parapay.ui.myaccount.MyAccountActivity;
import id.spice.parapay.ui.myaccount.SettingActivity;
import id.spice.parapay.ui.payToMerchant.PayViaMerchantActivity;
import id.spice.parapay.ui.paymentmethods.AddPaymentMethodsActivity;
import id.spice.parapay.ui.paymentmethods.PaymentMethodsActivity;
import id.spice.parapay.ui.transactionhistory.TransactionHistoryActivityNew;
import id.spice.parapay.ui.webview.CommonWebViewActivity;
import walletserver.WalletState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DashboardActivityTest extends WalletTestBase {

    /** Opens the dashboard and waits until its screen data and user details arrived. */
    private DashboardActivity open() {
        // Counts are taken before building the activity, so the waits need one call more than all
        // earlier tests made.
        int screens = callCount("/community/screen");
        int users = callCount("getUserInfo");
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        waitForCalls("/community/screen", screens + 1);
        waitForCalls("getUserInfo", users + 1);
        // The calls having arrived is not enough: a filled tile title and a name other than the
        // app name show that both answers were rendered.
        waitFor(() -> !text(activity, R.id.title_events).isEmpty()
                && !text(activity, R.id.tv_user_name).equals(activity.getString(R.string.app_name)));
        return activity;
    }

    /**
     * getNextStartedActivity takes the intent off the shadow's queue, so each call yields the
     * intent this click started, or null if it started none.
     */
    private static Intent clickAndGetStarted(DashboardActivity activity, int id) {
        click(activity.findViewById(id));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theDashboardShowsTheTilesOffersAndNameAndTheTilesOpenTheirPages() {
        signIn("Asha", "8", "123456");
        DashboardActivity activity = open();

        assertEquals("Asha", text(activity, R.id.tv_user_name));
        assertEquals("Events", text(activity, R.id.title_events));
        assertEquals("Sports", text(activity, R.id.title_sports));
        assertEquals("Schedule", text(activity, R.id.title_schedule));
        assertEquals("Standings", text(activity, R.id.title_standings));
        // The standings tile is shown for this screen data; the merchant screen in the next test
        // hides a tile.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_standings).getVisibility());
        ViewPager offers = activity.findViewById(R.id.viewpager);
        // The offers pager holds exactly two pages from the seeded data, and one of them must
        // carry the coffee-shop cashback text.
        assertEquals(2, offers.getAdapter().getCount());
        assertTrue(texts(offers).contains("Cashback 10% at coffee shops"));

        // The sports tile opens the in-app web view; that view is built from the same intent to
        // check its title and the URL it loaded.
        Intent page = clickAndGetStarted(activity, R.id.ll_sports);
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        CommonWebViewActivity web = Robolectric.buildActivity(CommonWebViewActivity.class, page).setup().get();
        assertEquals("Sports", ((TextView) web.findViewById(R.id.tv_screen_name)).getText().toString());
        assertEquals("https://sports.wallet.example/", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        // The standings tile instead hands its URL to an outside app through ACTION_VIEW.
        Intent outside = clickAndGetStarted(activity, R.id.ll_standings);
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals(Uri.parse("https://standings.wallet.example/"), outside.getData());
    }

    @Test
    public void aSubType9UserSeesTheFormattedBalanceRefreshedByPullAndTheAddCardDialogOnce() throws Exception {
        WalletState.Account account = signIn("Budi", "9", "123456");
        synchronized (server.state) {
            // Set before open, so the first user-info answer already carries it.
            account.balance = 1250000;
        }
        DashboardActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_walletBalance).getVisibility());
        // 1250000 shows with dots as thousands separators: Rp 1.250.000.
        assertEquals("Rp 1.250.000", text(activity, R.id.tvWalletBalance));
        // This user's screen is the merchant one, with two tiles.
        assertEquals("Sales", text(activity, R.id.title_events));
        assertEquals("Settlement", text(activity, R.id.title_sports));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_schedule).getVisibility());
        // The add-card dialog is up because the account has no saved payment method; closing it
        // lets the later checks see whether it returns.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.img_close));

        synchronized (server.state) {
            // The new balance is picked up only through the user-info call the pull triggers.
            account.balance = 20500;
        }
        int users = callCount("getUserInfo");
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeToRefresh);
        pullToRefresh(swipe);
        waitForCalls("getUserInfo", users + 1);
        // 20500 must render as Rp 20.500, and the spinner must have stopped once the answer was
        // handled.
        waitFor(() -> text(activity, R.id.tvWalletBalance).equals("Rp 20.500"));
        assertTrue(!swipe.isRefreshing());
        // Still no payment method, but the dialog is not shown again.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // The one dialog ever shown stays closed after the refresh.
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void theAddCardDialogsYesOpensAddingAPaymentMethod() {
        signIn("Citra", "8", "123456");
        DashboardActivity activity = open();
        // Yes both closes the dialog and starts adding a payment method, marked as an addition.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cv_yes));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddPaymentMethodsActivity.class.getName(), add.getComponent().getClassName());
        assertTrue(add.getBooleanExtra("FOR_ADDITION", false));
    }

    @Test
    public void aCustomerWithAPaymentMethodGetsNoBalanceRowNorDialogAndTheScreenDataIsCached() {
        WalletState.Account account = signIn("Dewi", "8", "123456");
        synchronized (server.state) {
            // One registered method is enough for the dashboard to skip the add-card dialog.
            WalletState.SavedMethod method = new WalletState.SavedMethod();
            method.registered = true;
            account.savedMethods.add(method);
        }
        DashboardActivity activity = open();
        // A sub-type 8 user gets no balance row, and with a method saved no dialog was ever shown.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_walletBalance).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
        // Entry 3001 of AccountInfoProvider must now hold a value; the second dashboard below then
        // renders without a screen call.
        assertNotNull(AccountInfoProvider.getInstance().getEntry(activity, 3001).getValue());

        // A second dashboard renders the stored screen data without asking for it again.
        int screens = callCount("/community/screen");
        int users = callCount("getUserInfo");
        DashboardActivity again = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        waitForCalls("getUserInfo", users + 1);
        // No new screen call was made, yet the second dashboard still shows the tiles.
        assertEquals(screens, callCount("/community/screen"));
        assertEquals("Events", text(again, R.id.title_events));
    }

    @Test
    public void theHomeRowsOpenTheirScreens() {
        signIn("Eka", "8", "123456");
        DashboardActivity activity = open();
        // The payment-methods row also passes FOR_ADDITION as true, like the add row.
        Intent methods = clickAndGetStarted(activity, R.id.ll_paymentMethods);
        assertEquals(PaymentMethodsActivity.class.getName(), methods.getComponent().getClassName());
        assertTrue(methods.getBooleanExtra("FOR_ADDITION", false));
        Intent add = clickAndGetStarted(activity, R.id.ll_add_payment_method);
        assertEquals(AddPaymentMethodsActivity.class.getName(), add.getComponent().getClassName());
        assertTrue(add.getBooleanExtra("FOR_ADDITION", false));
        assertEquals(TransactionHistoryActivityNew.class.getName(),
                clickAndGetStarted(activity, R.id.ll_TransactionHistory).getComponent().getClassName());
        assertEquals(MerchantListingActivity.class.getName(),
                clickAndGetStarted(activity, R.id.ll_merchant_offers).getComponent().getClassName());
        assertEquals(PayViaMerchantActivity.class.getName(),
                clickAndGetStarted(activity, R.id.ll_pay).getComponent().getClassName());
    }

    @Test
    public void theHeaderOpensMyAccountSettingsInboxAndTheQrCode() {
        signIn("Fajar", "8", "123456");
        DashboardActivity activity = open();
        // Each header item starts its own screen; the queue is drained one click at a time.
        assertEquals(MyAccountActivity.class.getName(), clickAndGetStarted(activity, R.id.tv_my_account).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), clickAndGetStarted(activity, R.id.tv_settings).getComponent().getClassName());
        assertEquals(InboxActivityNew.class.getName(), clickAndGetStarted(activity, R.id.tv_inbox).getComponent().getClassName());
        assertEquals(DownloadQrCodeActivity.class.getName(), clickAndGetStarted(activity, R.id.tv_qr_code).getComponent().getClassName());
    }

    @Test
    public void aFailedLoadShowsTheErrorButNotTheAddCardDialog() throws Exception {
        signIn("Gita", "8", "123456");
        // The port is parsed from after the last colon of the base URL, so the server can restart
        // where the app was pointed through parapay.base.url.
        int port = Integer.parseInt(server.baseUrl().substring(server.baseUrl().lastIndexOf(':') + 1));
        // With the server stopped, every request from the dashboard fails with a refused
        // connection.
        server.stop();
        try {
            DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
            // snackbarText idles the looper on each check, so the error is picked up as soon as it
            // is posted.
            waitFor(() -> snackbarText(activity) != null && snackbarText(activity).contains("Connection refused"));
            // The payment method count is unknown, so the user is not asked to add one.
            assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Restarting in finally keeps the shared static server up for later tests even when an
            // assertion here fails.
            server.start(port);
        }
    }
}
