/*
 * Robolectric tests for the change-PIN tab of the account screen. openPinTab reuses
 * MyAccountActivityTest.open, which waits for the profile load, then pages to tab 1; submit fills
 * the old and new PIN fields and presses the button. A successful change is proved end to end by
 * signInStatus. It sends a PIN validation request through the app's own request builder and
 * response handler and returns the status code. Other tests cover a wrong old PIN three times,
 * local validation that sends nothing, and the forgot-PIN path to the OTP screen.
 */
package id.spice.parapay.ui.myaccount;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

import id.spice.parapay.R;
import id.spice.parapay.WalletTestBase;
import id.spice.parapay.network.ApiCallback;
import id.spice.parapay.network.ApiEnumeration;
import id.spice.parapay.network.ApiResponseHandler;
import id.spice.parapay.network.request.core.CoreServiceRequest;
import id.spice.parapay.network.response.core.CoreResponseModel;
import id.spice.parapay.ui.home.DashboardActivity;
import id.spice.parapay.ui.registration.EnterOtpActivity;
import id.spice.parapay.utilities.AppUtils;
import walletserver.WalletState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ChangePinFragmentTest extends WalletTestBase {

    private static MyAccountActivity openPinTab() {
        MyAccountActivity activity = MyAccountActivityTest.open();
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        return activity;
    }

    private static void submit(MyAccountActivity activity, String oldPin, String newPin) {
        ((EditText) activity.findViewById(R.id.etOldPin)).setText(oldPin);
        ((EditText) activity.findViewById(R.id.etNewPin)).setText(newPin);
        click(activity.findViewById(R.id.btnLoginNow));
    }

    /** The status with which the stand-in answers a PIN sign-in, sent as the app sends it. */
    private static int signInStatus(MyAccountActivity activity, WalletState.Account account, String pin) {
        // Set from the response callback and polled below; null means no answer yet and -1 means
        // an error answer.
        AtomicReference<Integer> status = new AtomicReference<>();
        // The request comes from the app's own builder, so it has the same fields as a real
        // sign-in, with country code, account and PIN set on top.
        CoreServiceRequest request = AppUtils.buildCoreServiceRequest(activity);
        request.getMfsRequestInfo().setCountryCode(account.countryCode);
        request.getMfsRequestInfo().setAccountId(account.msisdn);
        request.getMfsRequestInfo().setMpin(pin);
        try {
            new ApiResponseHandler(new ApiCallback<CoreResponseModel>() {
                @Override
                public void onSuccess(CoreResponseModel response, ApiEnumeration type) {
                    status.set(response.getStatusCode());
                }

                @Override
                public void onError(String message, ApiEnumeration type) {
                    status.set(-1);
                }
            }, activity).sendRequest(ApiEnumeration.RU_VALIDATE_PASSWORD, request, false, "");
        } catch (Exception e) {
            // Any exception from building or sending the request fails the test at once, with the
            // cause attached.
            throw new IllegalStateException(e);
        }
        waitFor(() -> status.get() != null);
        return status.get();
    }

    @Test
    public void oldAndNewPinChangeItAndTheNewOneSignsIn() {
        WalletState.Account account = signIn("Fay", "8", "123456");
        MyAccountActivity activity = openPinTab();
        int calls = callCount("manageMpin");
        submit(activity, "123456", "654321");
        waitForCalls("manageMpin", calls + 1);
        assertEquals(activity.getString(R.string.pin_changed_successfully), sheetText());
        click(sheetButton(R.id.cancel_button));
        assertEquals(DashboardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The server answers 100 for the new PIN and 101 for the old one, so the change took
        // effect.
        assertEquals(100, signInStatus(activity, account, "654321"));
        assertEquals(101, signInStatus(activity, account, "123456"));
    }

    @Test
    public void aWrongOldPinIsRefusedAndTheThirdRefusalReturnsToTheDashboard() {
        WalletState.Account account = signIn("Gus", "8", "123456");
        MyAccountActivity activity = openPinTab();
        // Three wrong submissions in a row: the first two stay on the screen, the third starts the
        // dashboard.
        for (int attempt = 1; attempt <= 3; attempt++) {
            int calls = callCount("manageMpin");
            submit(activity, "111111", "222222");
            waitForCalls("manageMpin", calls + 1);
            assertEquals("Your old PIN is incorrect", snackbarText(activity));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (attempt < 3) {
                assertNull(next);
                // Submissions within a second of the last one are dropped.
                idleFor(1000);
            } else {
                assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
            }
        }
        synchronized (server.state) {
            // After the refusals the stored hash still matches the original PIN 123456.
            assertEquals(WalletState.md5("123456"), account.mpinHash);
        }
    }

    @Test
    public void emptyShortLongOrEqualPinsShowTheirMessagesAndSendNothing() {
        signIn("Hal", "8", "123456");
        MyAccountActivity activity = openPinTab();
        int calls = callCount("manageMpin");
        // Each case is old PIN, new PIN, expected message: both empty, old empty, old of 5 digits,
        // new of 7 digits, and equal PINs.
        String[][] cases = {
                {"", "", activity.getString(R.string.pin_should_not_empty)},
                {"", "654321", activity.getString(R.string.Please_enter_old_pin)},
                {"12345", "654321", activity.getString(R.string.pin_min_length_check_msg)},
                {"123456", "6543210", activity.getString(R.string.pin_length_check_msg)},
                {"123456", "123456", activity.getString(R.string.similar_pin_error_message)}};
        for (String[] c : cases) {
            submit(activity, c[0], c[1]);
            assertEquals(c[2], snackbarText(activity));
            settle();
        }
        // Idling 300 ms gives any request that did go out time to be counted before the count is
        // compared.
        idleFor(300);
        assertEquals(calls, callCount("manageMpin"));
    }

    @Test
    public void forgotPinOpensTheOtpScreenInResetPinModeWithTheIssuedOtp() {
        WalletState.Account account = signIn("Ida", "8", "123456");
        MyAccountActivity activity = openPinTab();
        // The click requests an OTP; counting tokenManagement/get calls shows when that request
        // has been made.
        int calls = callCount("tokenManagement/get");
        click(activity.findViewById(R.id.tv_forget_pin));
        waitForCalls("tokenManagement/get", calls + 1);
        Intent otp = shadowOf(activity).getNextStartedActivity();
        assertEquals(EnterOtpActivity.class.getName(), otp.getComponent().getClassName());
        assertEquals("reset pin", otp.getStringExtra("otp screen"));
        assertEquals("1", otp.getStringExtra("FLAG"));
        synchronized (server.state) {
            // OTPs are keyed by country code 62 and the msisdn; the intent must carry the code the
            // server issued.
            assertEquals(server.state.otps.get(WalletState.key("62", account.msisdn)).code, otp.getStringExtra("OTP"));
        }
    }
}
