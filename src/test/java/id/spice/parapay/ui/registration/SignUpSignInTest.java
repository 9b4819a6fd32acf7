/*
 * Tests walk the sign-up, sign-in, PIN-reset and OTP flows screen by screen: each step waits for
 * the intent the current screen starts, checks its target class and builds that activity from it.
 * Helpers take a call count before an action and wait for one more, which ties each wait to the
 * call that action made. Accounts are seeded, OTP codes read and sessions removed under the lock
 * on server.state, which the server also works on. Outcomes are checked in the snackbar or sheet
 * text, in the stored preferences and in the server's accounts and sessions.
 */
package id.spice.parapay.ui.registration;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Telephony;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.internal.telephony.gsm.SmsMessage;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import id.spice.parapay.R;
import id.spice.parapay.WalletTestBase;
import id.spice.parapay.session.PreferenceHelper;
import id.spice.parapay.ui.home.DashboardActivity;
import id.spice.parapay.ui.login.EnterPinActivity;
import id.spice.parapay.ui.login.SetPinActivity;
import walletserver.WalletState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-up and sign-in as a user goes through them, from the number screen on.
 */
public class SignUpSignInTest extends WalletTestBase {

    /** Opens the number screen as at launch, types the number and taps Next. */
    private static EnterNumberActivity enterNumber(String number) {
        // Waiting for the languages call first lets the screen finish starting before the number
        // is typed.
        int languages = callCount("/community/languages");
        EnterNumberActivity activity = Robolectric.buildActivity(EnterNumberActivity.class).setup().get();
        waitForCalls("/community/languages", languages + 1);
        return next(activity, number);
    }

    /**
     * Stays on the same number screen, so a test can try several numbers in turn; it returns once
     * validateUser was answered.
     */
    private static EnterNumberActivity next(EnterNumberActivity activity, String number) {
        int checks = callCount("validateUser");
        ((EditText) activity.findViewById(R.id.etMobileNumber)).setText(number);
        click(activity.findViewById(R.id.btnNext));
        waitForCalls("validateUser", checks + 1);
        return activity;
    }

    /** The next screen the activity starts, once it started one. */
    private static Intent started(Activity from) {
        // The next screen is started only after a server answer, so the helper polls with peek,
        // which leaves the intent queued, and then consumes it with get so the following call sees
        // the next start.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Opens the screen the activity started, which must be of the given type. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = started(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The OTP screen of a new number as when the code comes only by SMS, not in the answer. */
    private static EnterOtpActivity otpScreenWithoutCode(String number) {
        // Removing the OTP extra leaves the screen without a prefilled code, so it has to come
        // from an SMS or a resend.
        Intent intent = started(enterNumber(number));
        intent.removeExtra("OTP");
        return Robolectric.buildActivity(EnterOtpActivity.class, intent).setup().get();
    }

    private static String issuedOtp(String number) {
        synchronized (server.state) {
            // Issued codes are keyed by country code and number; with none issued for the number,
            // .code throws NullPointerException.
            return server.state.otps.get(WalletState.key("62", number)).code;
        }
    }

    private static WalletState.Account customer(String pin) {
        synchronized (server.state) {
            // A fresh number gives each test its own account; the PIN is stored as its MD5 hash,
            // as the assertions on mpinHash compare it.
            WalletState.Account account = server.state.newAccount("62", newNumber(), "85");
            account.firstName = "Sari";
            account.email = "sari" + account.msisdn + "@mail.example";
            account.mpinHash = WalletState.md5(pin);
            return account;
        }
    }

    /** The snackbar's text once earlier ones made way for it. */
    private static String message(Activity activity) {
        // settle first so an earlier snackbar has made way and the one read is the latest.
        settle();
        return snackbarText(activity);
    }

    /**
     * The call awaited depends on the outcome: verifyMpin answers a wrong PIN, updateDeviceId
     * follows an accepted one and getEntityId follows setting a new PIN.
     */
    private static void submit(Activity screen, String pin, String call) {
        ((EditText) screen.findViewById(R.id.etPin)).setText(pin);
        int calls = callCount(call);
        click(screen.findViewById(R.id.btnLoginNow));
        waitForCalls(call, calls + 1);
    }

    private static void fill(CreateAccountActivity screen, String name, String email, String pin) {
        ((EditText) screen.findViewById(R.id.etName)).setText(name);
        ((EditText) screen.findViewById(R.id.etEmail)).setText(email);
        ((EditText) screen.findViewById(R.id.etPin)).setText(pin);
        // No wait here, because invalid input is refused on the device without any call.
        click(screen.findViewById(R.id.btnNext));
    }

    @Test
    public void aNewNumberRegistersThroughTheIssuedOtpAndOpensTheDashboard() {
        String number = newNumber();
        EnterNumberActivity enter = enterNumber(number);
        Intent otpIntent = started(enter);
        String issued = issuedOtp(number);
        EnterOtpActivity otp = Robolectric.buildActivity(EnterOtpActivity.class, otpIntent).setup().get();
        // When the answer carries the code, the screen fills it in itself, and the filled code is
        // what sends the user on to account creation.
        assertEquals(issued, ((TextView) otp.findViewById(R.id.pin_view)).getText().toString());
        CreateAccountActivity create = next(otp, CreateAccountActivity.class);

        fill(create, "Budi", "budi" + number + "@mail.example", "123456");
        assertEquals(DashboardActivity.class.getName(), started(create).getComponent().getClassName());
        PreferenceHelper preferences = PreferenceHelper.getInstance();
        assertTrue(preferences.getBoolean("isLoggedin"));
        synchronized (server.state) {
            WalletState.Account account = server.state.account("62", number);
            assertEquals("Budi", account.firstName);
            assertEquals("budi" + number + "@mail.example", account.email);
            assertEquals(WalletState.md5("123456"), account.mpinHash);
            assertEquals(account.entityId, preferences.getString("entityId"));
            // The stored auth token must name a live server session belonging to this very
            // account.
            assertSame(account, server.state.sessions.get(preferences.getString("auth_token")).account);
            assertEquals(1, account.messages.size());
        }
    }

    @Test
    public void aBadNameEmailOrPinOrATakenEmailShowsItsMessageAndRegistersNothing() {
        String number = newNumber();
        CreateAccountActivity create = next(next(enterNumber(number), EnterOtpActivity.class), CreateAccountActivity.class);
        int emailChecks = callCount("verifyEmail");
        int registrations = callCount("userRegistration");

        // Each of the next three fills fails one local check in turn: a one-letter name, an e-mail
        // without a dotted domain and a four-digit PIN.
        fill(create, "B", "budi@mail.example", "123456");
        assertEquals(create.getString(R.string.name_error_msg), message(create));
        fill(create, "Budi", "budi@mail", "123456");
        assertEquals(create.getString(R.string.enter_valid_email), message(create));
        fill(create, "Budi", "budi@mail.example", "1234");
        assertEquals(create.getString(R.string.pin_min_length_check_msg), message(create));
        // None of the three local failures may reach the e-mail check.
        assertEquals(emailChecks, callCount("verifyEmail"));

        // The server treats this address as already taken, so registration stops after
        // verifyEmail.
        fill(create, "Budi", "suspended@mail.example", "123456");
        waitForCalls("verifyEmail", emailChecks + 1);
        assertEquals("This e-mail is already registered", message(create));
        assertEquals(registrations, callCount("userRegistration"));
        assertNull(shadowOf(create).getNextStartedActivity());
        synchronized (server.state) {
            // The number must still have no account after the refused registration.
            assertNull(server.state.account("62", number));
        }
    }

    @Test
    public void anExistingNumberSignsInWithItsPin() {
        WalletState.Account account = customer("246810");
        EnterPinActivity pin = next(enterNumber(account.msisdn), EnterPinActivity.class);
        submit(pin, "246810", "updateDeviceId");
        assertEquals(DashboardActivity.class.getName(), started(pin).getComponent().getClassName());
        assertTrue(PreferenceHelper.getInstance().getBoolean("isLoggedin"));
        assertEquals(account.entityId, PreferenceHelper.getInstance().getString("entityId"));
    }

    @Test
    public void afterTheSessionIsGoneTheNumberAndPinSignInAgain() {
        WalletState.Account account = signIn("Sari", "8", "246810");
        String stale = PreferenceHelper.getInstance().getString("auth_token");
        synchronized (server.state) {
            // Dropping the session on the server leaves the device holding a token that no longer
            // works.
            server.state.sessions.remove(stale);
        }
        EnterPinActivity pin = next(enterNumber(account.msisdn), EnterPinActivity.class);
        submit(pin, "246810", "updateDeviceId");
        assertEquals(DashboardActivity.class.getName(), started(pin).getComponent().getClassName());
        String token = PreferenceHelper.getInstance().getString("auth_token");
        // Signing in again stores a new token, not the stale one.
        assertFalse(stale.equals(token));
        synchronized (server.state) {
            assertEquals(account, server.state.sessions.get(token).account);
        }
    }

    @Test
    public void aWrongPinShowsTheServersMessageAndTheThirdShowsTheSheetThatClosesTheScreen() {
        WalletState.Account account = customer("246810");
        EnterPinActivity pin = next(enterNumber(account.msisdn), EnterPinActivity.class);
        submit(pin, "111111", "verifyMpin");
        // After a wrong PIN the field is cleared for the next attempt.
        assertEquals("Wrong PIN, 2 attempts left", message(pin));
        assertEquals("", ((EditText) pin.findViewById(R.id.etPin)).getText().toString());
        submit(pin, "111111", "verifyMpin");
        // The second wrong PIN does not yet show the sheet; the third does.
        assertNull(ShadowDialog.getLatestDialog());

        submit(pin, "111111", "verifyMpin");
        assertEquals("You entered a wrong PIN 3 times. Please reset your PIN.", sheetText());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button));
        // Closing the sheet finishes the PIN screen without signing in.
        assertTrue(pin.isFinishing());
        assertFalse(PreferenceHelper.getInstance().getBoolean("isLoggedin"));
    }

    @Test
    public void forgotPinSetsANewPinAfterTheOtpAndOnlyTheNewPinSignsIn() {
        WalletState.Account account = customer("111222");
        EnterPinActivity pin = next(enterNumber(account.msisdn), EnterPinActivity.class);
        click(pin.findViewById(R.id.btnForgotPassword));
        EnterOtpActivity otp = next(pin, EnterOtpActivity.class);
        // Reached from forgot PIN, the OTP screen shows the proceed prompt instead of the sign-up
        // text.
        assertEquals(otp.getString(R.string.please_enter_to_be_proceed), ((TextView) otp.findViewById(R.id.otp_message)).getText().toString());
        SetPinActivity setPin = next(otp, SetPinActivity.class);

        submit(setPin, "333444", "getEntityId");
        assertEquals(setPin.getString(R.string.pin_created_successfully), sheetText());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button));
        assertEquals(DashboardActivity.class.getName(), started(setPin).getComponent().getClassName());
        assertEquals(account.entityId, PreferenceHelper.getInstance().getString("entityId"));

        EnterPinActivity again = next(enterNumber(account.msisdn), EnterPinActivity.class);
        // The old PIN is refused after the reset, and no screen opens.
        submit(again, "111222", "verifyMpin");
        assertEquals("Wrong PIN, 2 attempts left", message(again));
        assertNull(shadowOf(again).getNextStartedActivity());
        submit(again, "333444", "updateDeviceId");
        assertEquals(DashboardActivity.class.getName(), started(again).getComponent().getClassName());
    }

    @Test
    public void aNumberWhosePinIsNotSetGoesThroughTheOtpToSetPin() {
        WalletState.Account account = customer("111222");
        synchronized (server.state) {
            // A PIN status of N makes the number go to the OTP screen instead of the PIN screen.
            account.mpinStatus = "N";
        }
        EnterOtpActivity otp = next(enterNumber(account.msisdn), EnterOtpActivity.class);
        // The extra marks the OTP screen as part of a PIN reset, which leads on to SetPinActivity.
        assertEquals("reset password otp", otp.getIntent().getStringExtra("otp screen"));
        next(otp, SetPinActivity.class);
    }

    @Test
    public void wrongCodesShowTheMessageAndTheThirdShowsTheSheetBackToTheNumberScreen() {
        String number = newNumber();
        EnterOtpActivity otp = otpScreenWithoutCode(number);
        // Picks a code sure to differ from the issued one: 111111 when the issued code happens to
        // be 000000.
        String wrong = issuedOtp(number).equals("000000") ? "111111" : "000000";
        TextView pinView = otp.findViewById(R.id.pin_view);
        for (int attempt = 1; attempt <= 3; attempt++) {
            int checks = callCount("tokenManagement/validate");
            // Clearing first makes each attempt a fresh full six-digit entry, which is what
            // triggers a validate call.
            pinView.setText("");
            pinView.setText(wrong);
            waitForCalls("tokenManagement/validate", checks + 1);
            if (attempt == 1) {
                assertEquals("Invalid OTP, 2 attempts left", message(otp));
                // After a failure the resend link shows at once, and the sheet is not yet shown.
                assertEquals(View.VISIBLE, otp.findViewById(R.id.tv_resend_otp).getVisibility());
                assertNull(ShadowDialog.getLatestDialog());
            }
        }
        assertEquals("You have exceeded the maximum OTP attempts. Please try again later.", sheetText());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button));
        Intent back = started(otp);
        assertEquals(EnterNumberActivity.class.getName(), back.getComponent().getClassName());
        // Masking checks only that CLEAR_TOP is set, so other flags may be present as well.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void resendIssuesANewCodeThatFillsTheFieldAndVerifies() {
        String number = newNumber();
        EnterOtpActivity otp = otpScreenWithoutCode(number);
        int issued = callCount("tokenManagement/get");
        int checks = callCount("tokenManagement/validate");
        // The link shows a minute after the screen opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(View.VISIBLE, otp.findViewById(R.id.tv_resend_otp).getVisibility());
        click(otp.findViewById(R.id.tv_resend_otp));
        waitForCalls("tokenManagement/get", issued + 1);
        // The resend answer fills the field, and the filled code triggers a validate call without
        // further input.
        waitForCalls("tokenManagement/validate", checks + 1);
        // The field was empty: the code the resend returned filled it and verified.
        assertEquals(6, ((TextView) otp.findViewById(R.id.pin_view)).getText().length());
        next(otp, CreateAccountActivity.class);
    }

    @Test
    public void anSmsCarryingTheCodeFillsTheFieldAndVerifies() {
        String number = newNumber();
        EnterOtpActivity otp = otpScreenWithoutCode(number);
        String code = issuedOtp(number);
        // getDeliverPdu encodes an incoming SMS from the given sender, with the code in its body.
        SmsMessage.SubmitPdu pdu = SmsMessage.getDeliverPdu(null, "+62811000000", "Your ParaPay OTP is " + code, System.currentTimeMillis());
        // As received, the PDU starts with the service centre address: here an empty one.
        byte[] bytes = new byte[pdu.encodedMessage.length + 1];
        System.arraycopy(pdu.encodedMessage, 0, bytes, 1, pdu.encodedMessage.length);
        Intent sms = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        sms.putExtra("pdus", new Object[]{bytes});
        sms.putExtra("format", "3gpp");
        // The broadcast carries the raw PDU array and its 3gpp format under the extra names the
        // SMS-received action uses; idling the main looper delivers it to the screen's receiver.
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(code, ((TextView) otp.findViewById(R.id.pin_view)).getText().toString());
        next(otp, CreateAccountActivity.class);
    }

    @Test
    public void aBlockedOrDeactivatedNumberOrOneOfAnotherRoleGetsItsMessageAndGoesNoFurther() {
        // Each pair holds the last digit of a 82200000x number and the status word its message
        // must name.
        int[][] statuses = {{3, R.string.suspended}, {7, R.string.closed}, {5, R.string.frozen},
                {8, R.string.pending}, {4, R.string.deleted}, {0, R.string.inactive}};
        // A number ending in 9 gets the blocked message, not the deactivated one.
        EnterNumberActivity activity = enterNumber("822000009");
        assertEquals(activity.getString(R.string.dear_user_your_account_has_blocked), message(activity));
        for (int[] status : statuses) {
            next(activity, "82200000" + status[0]);
            assertEquals(String.format(activity.getString(R.string.account_deactivated), activity.getString(status[1]),
                    PreferenceHelper.getInstance().getString("Contact1"), PreferenceHelper.getInstance().getString("Email")), message(activity));
        }
        next(activity, "811000001");
        assertEquals("This number is registered as merchant", message(activity));
        // None of the refused numbers may start another screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
