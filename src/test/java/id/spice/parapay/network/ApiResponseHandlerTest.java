package id.spice.parapay.network;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import id.spice.parapay.R;
import id.spice.parapay.WalletTestBase;
import id.spice.parapay.session.PreferenceHelper;
import id.spice.parapay.ui.registration.EnterNumberActivity;
import id.spice.parapay.ui.splash.CountryCodeSelectorActivity;
import walletserver.WalletState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The session rules of ApiResponseHandler, through the enter-number screen's calls.
 */
public class ApiResponseHandlerTest extends WalletTestBase {

    @Test
    public void anExpiredSessionShowsTheMessageAndGoesNoFurther() {
        PreferenceHelper.getInstance().putString("auth_token", "no-such-session");
        int countries = callCount("countryCodeList");
        EnterNumberActivity activity = Robolectric.buildActivity(EnterNumberActivity.class).setup().get();
        waitForCalls("countryCodeList", countries + 1);

        assertEquals(activity.getString(R.string.msg_session_expired), ShadowToast.getTextOfLatestToast());
        assertNull(snackbarText(activity));
        // The country list never arrived, so the country row does nothing.
        click(activity.findViewById(R.id.ll_country));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aStaleTokenIsRenewedAndTheCallReplayed() {
        String stale;
        synchronized (server.state) {
            WalletState.Account account = server.state.newAccount("62", newNumber(), "85");
            stale = server.state.newSession("62", account.msisdn).token;
            server.state.expire(stale);
        }
        PreferenceHelper.getInstance().putString("auth_token", stale);
        int refreshes = callCount("authManagement/get");
        int countries = callCount("countryCodeList");
        EnterNumberActivity activity = Robolectric.buildActivity(EnterNumberActivity.class).setup().get();
        waitForCalls("authManagement/get", refreshes + 1);
        waitForCalls("countryCodeList", countries + 2);

        String renewed = PreferenceHelper.getInstance().getString("auth_token");
        assertNotEquals(stale, renewed);
        synchronized (server.state) {
            assertEquals(false, server.state.sessions.get(renewed).expired());
        }
        // The replayed country list arrived: the country row now opens the selector.
        click(activity.findViewById(R.id.ll_country));
        assertEquals(CountryCodeSelectorActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withMocksEnabledACannedBodyIsTakenInsteadOfTheNetwork() {
        int languages = callCount("/community/languages");
        EnterNumberActivity activity = Robolectric.buildActivity(EnterNumberActivity.class).setup().get();
        waitForCalls("/community/languages", languages + 1);
        MockResponses.mockEnabled = true;
        ((EditText) activity.findViewById(R.id.etMobileNumber)).setText(newNumber());
        int calls = callCount("validateUser");
        click(activity.findViewById(R.id.btnNext));
        idleFor(300);

        // The canned user exists but names no entity type, so its role is reported.
        assertEquals(String.format(activity.getString(R.string.number_register_different), "agent"), snackbarText(activity));
        assertEquals(calls, callCount("validateUser"));
    }
}
