package id.spice.parapay;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import id.spice.parapay.data.account.AccountInfoProvider;
import id.spice.parapay.network.MockResponses;
import id.spice.parapay.session.PreferenceHelper;
import walletserver.WalletServer;
import walletserver.WalletState;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the wallet stand-in, started once in-process on a free
 * port, with the app pointed at it before any of its calls is built.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class WalletTestBase {

    protected static final WalletServer server;
    private static final AtomicLong numbers = new AtomicLong(813000000L);

    static {
        try {
            server = new WalletServer(WalletState.seeded()).start(0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("parapay.base.url", server.baseUrl());
    }

    @Before
    public void resetAppState() throws Exception {
        // The preference singleton would otherwise keep the previous test's application.
        Field instance = PreferenceHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // ButterKnife drops clicks until a runnable it posted has run; a test may end before that.
        Field clicksEnabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicksEnabled.setAccessible(true);
        clicksEnabled.set(null, true);
        MockResponses.mockEnabled = false;
        // Choosing Bahasa Indonesia sets the JVM's default locale; each test starts in English.
        Locale.setDefault(Locale.US);
    }

    /** Clicks the view and lets the main looper run what the click posted. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A number no other test uses. */
    protected static String newNumber() {
        return String.valueOf(numbers.incrementAndGet());
    }

    protected static int callCount(String pathPart) {
        synchronized (server.state) {
            int count = 0;
            for (String call : server.calls) {
                if (call.contains(pathPart)) {
                    count++;
                }
            }
            return count;
        }
    }

    /**
     * A customer account on the stand-in, signed in on the app as a PIN sign-in leaves it.
     */
    protected static WalletState.Account signIn(String name, String subType, String pin) {
        WalletState.Account account;
        WalletState.Session session;
        synchronized (server.state) {
            account = server.state.newAccount("62", newNumber(), "85");
            account.entitySubType = subType;
            account.firstName = name;
            account.email = name.toLowerCase() + account.msisdn + "@mail.example";
            account.emailVerified = true;
            account.mpinHash = WalletState.md5(pin);
            session = server.state.newSession("62", account.msisdn);
        }
        PreferenceHelper preferences = PreferenceHelper.getInstance();
        preferences.putString("KEY_SELECTED_COUNTRY_CODE", "62");
        preferences.putString("ENTITY_TYPE_VALUE", "85");
        preferences.putString("ENTITY_SUB_TYPE_VALUE", subType);
        preferences.putString("entityId", account.entityId);
        preferences.putString("auth_token", session.token);
        preferences.putBoolean("isLoggedin", true);
        AccountInfoProvider.getInstance().saveEntry(RuntimeEnvironment.getApplication(), 1, account.msisdn);
        return account;
    }

    /** Runs the main looper until the condition holds, while the stand-in answers; fails after 30 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("Timed out waiting; calls: " + server.calls);
    }

    /** Waits until the stand-in has had the given number of calls and the app has handled them. */
    protected static void waitForCalls(String pathPart, int count) {
        waitFor(() -> callCount(pathPart) >= count);
        idleFor(200);
    }

    /** Lets animations started on the main looper, such as a bottom sheet's, run to their end. */
    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /** Keeps the main looper running for a while, so answers in flight are handled. */
    protected static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The text of the snackbar shown in the activity, or null. */
    protected static String snackbarText(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        View view = activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** A button of the bottom sheet shown last, after the sheet was checked to be showing. */
    protected static TextView sheetButton(int id) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet.findViewById(id);
    }

    /** The message of the bottom sheet shown last. */
    protected static String sheetText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_text)).getText().toString();
    }

    /**
     * Pulls the list down as the layout reports it: the spinner turns and its listener is told.
     * (The layout tells it at the end of a view animation, which Robolectric does not deliver.)
     */
    protected static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        layout.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** Every text shown in the view tree, one per line. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            out.append(text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]").append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
