/*
 * Exercises ApiResponseHandler's session handling against the shared WalletServer. A token the
 * server has dropped ends in a session-expired toast with nothing else applied. An expired token
 * is renewed through authManagement/get and the call sent again, and the same handler renews once
 * more when its new token expires. The last test turns on MockResponses so that a canned
 * validateUser answer is used and no call reaches the server. Every call count is read before the
 * action and compared relatively, because all tests share the server and its log.
 */
package id.spice.parapay.network;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import id.spice.parapay.R;
import id.spice.parapay.WalletTestBase;
import id.spice.parapay.network.response.cms.CountryModel;
import id.spice.parapay.session.PreferenceHelper;
import id.spice.parapay.ui.myaccount.MyAccountActivity;
import id.spice.parapay.ui.registration.EnterNumberActivity;
import id.spice.parapay.ui.splash.CountryCodeSelectorActivity;
import walletserver.WalletState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The session rules of ApiResponseHandler, through the profile's and the enter-number screen's calls
 * and through a handler used for two calls.
 */
public class ApiResponseHandlerTest extends WalletTestBase {

    /** Stores, for a new account, a token the server already takes as expired. */
    private static String useStaleToken() {
        String stale;
        synchronized (server.state) {
            WalletState.Account account = server.state.newAccount("62", newNumber(), "85");
            stale = server.state.newSession("62", account.msisdn).token;
            // The session stays in the server's table, so the token is known but expired, unlike
            // the removed session in the first test.
            server.state.expire(stale);
        }
        // Stored under the same key signIn uses for its session token, which is where the app
        // reads it.
        PreferenceHelper.getInstance().putString("auth_token", stale);
        return stale;
    }

    @Test
    public void aSessionTheServerNoLongerKnowsShowsTheMessageAndGoesNoFurther() {
        signIn("Rina", "8", "123456");
        synchronized (server.state) {
            // Removing the session makes the token unknown to the server, the case this test
            // covers, as opposed to merely expired.
            server.state.sessions.remove(PreferenceHelper.getInstance().getString("auth_token"));
        }
        // Read before the activity starts, so the wait below needs exactly one more profile call
        // than all earlier tests made.
        int calls = callCount("getUserInfo");
        MyAccountActivity activity = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        waitForCalls("getUserInfo", calls + 1);

        // The toast carries the session message, no snackbar error appears and the first name
        // stays empty, so the profile answer was not applied.
        assertEquals(activity.getString(R.string.msg_session_expired), ShadowToast.getTextOfLatestToast());
        assertNull(snackbarText(activity));
        assertEquals("", ((TextView) activity.findViewById(R.id.et_first_name)).getText().toString());
    }

    @Test
    public void aStaleTokenIsRenewedAndTheCallReplayed() {
        String stale = useStaleToken();
        // The country list is expected twice: once with the stale token and once more after the
        // renewal.
        int refreshes = callCount("authManagement/get");
        int countries = callCount("countryCodeList");
        EnterNumberActivity activity = Robolectric.buildActivity(EnterNumberActivity.class).setup().get();
        waitForCalls("authManagement/get", refreshes + 1);
        waitForCalls("countryCodeList", countries + 2);

        // The renewed token must replace the stale one in preferences and be an unexpired session
        // on the server.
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
    public void aHandlerRenewsTheTokenAgainWhenItGoesStaleAgain() throws Exception {
        useStaleToken();
        List<String> answers = new ArrayList<>();
        // Successes become a fixed label and errors their message, so one list comparison checks
        // both the order and the kind of both answers.
        ApiResponseHandler handler = new ApiResponseHandler(new ApiCallback<CountryModel>() {
            @Override
            public void onSuccess(CountryModel result, ApiEnumeration apiType) {
                answers.add("country list");
            }

            @Override
            public void onError(String error, ApiEnumeration apiType) {
                answers.add(error);
            }
        }, RuntimeEnvironment.getApplication());
        int refreshes = callCount("authManagement/get");
        handler.sendRequest(ApiEnumeration.RU_COUNTRY_LIST, null, true, "");
        // Waiting for the first answer ensures the first renewal has finished before its new token
        // is expired.
        waitFor(() -> answers.size() == 1);
        synchronized (server.state) {
            // Expires the token the first renewal produced, not the original stale one.
            server.state.expire(PreferenceHelper.getInstance().getString("auth_token"));
        }
        handler.sendRequest(ApiEnumeration.RU_COUNTRY_LIST, null, true, "");
        waitFor(() -> answers.size() == 2);
        assertEquals(Arrays.asList("country list", "country list"), answers);
        // Two renewals in all, one for each stale token.
        assertEquals(refreshes + 2, callCount("authManagement/get"));
    }

    @Test
    public void withMocksEnabledACannedBodyIsTakenInsteadOfTheNetwork() {
        int languages = callCount("/community/languages");
        EnterNumberActivity activity = Robolectric.buildActivity(EnterNumberActivity.class).setup().get();
        // The language call is let through before mocks are turned on, so only the number check
        // below is answered from MockResponses.
        waitForCalls("/community/languages", languages + 1);
        MockResponses.mockEnabled = true;
        ((EditText) activity.findViewById(R.id.etMobileNumber)).setText(newNumber());
        int calls = callCount("validateUser");
        click(activity.findViewById(R.id.btnNext));
        // Only a short idle: no server call is waited for, because none is expected.
        idleFor(300);

        // The canned user exists but names no entity type, so its role is reported.
        assertEquals(String.format(activity.getString(R.string.number_register_different), "agent"), snackbarText(activity));
        // The server saw no new validateUser call, so the answer came from the canned body.
        assertEquals(calls, callCount("validateUser"));
    }
}
