/*
 * Drives the settings screen under Robolectric against the test server. Each test signs in, seeds
 * the account's fields under the server-state lock and opens the screen. It then checks the
 * spinner and switches, the per-endpoint call counts, the bottom sheet text, and the values left
 * in the server account and in PreferenceHelper. open waits for the settings fetch, so the widgets
 * hold loaded values before any assertion, and showingDialogs counts only dialogs still on screen.
 * The tests cover a save that changes the language, a save with the same language, a save on the
 * placeholder entry and the email-verification gate on the transaction switch.
 */
package id.spice.parapay.ui.myaccount;

import android.app.Dialog;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.SwitchCompat;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import id.spice.parapay.R;
import id.spice.parapay.WalletTestBase;
import id.spice.parapay.session.PreferenceHelper;
import id.spice.parapay.ui.home.DashboardActivity;
import walletserver.WalletState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingActivityTest extends WalletTestBase {

    /**
     * Takes the call count on the settings path before building the activity and waits for exactly
     * one more. The screen therefore shows the server's stored settings, not layout defaults.
     * Counting from a snapshot keeps this right when earlier tests already hit that path.
     */
    private static SettingActivity open() {
        int calls = callCount("/community/app/settings/B2B/");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        waitForCalls("/community/app/settings/B2B/", calls + 1);
        return activity;
    }

    private static SwitchCompat toggle(SettingActivity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * ShadowDialog keeps every dialog ever shown, dismissed ones included, so only those whose
     * isShowing is still true are counted.
     */
    private static int showingDialogs() {
        int showing = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            showing += dialog.isShowing() ? 1 : 0;
        }
        return showing;
    }

    @Test
    public void theSavedSettingsLoadAndSaveStoresThemThroughUpdateUserWhenTheLanguageChanged() {
        WalletState.Account account = signIn("Jan", "8", "123456");
        // The account is shared with the server thread, so seeding happens while holding
        // server.state's monitor.
        synchronized (server.state) {
            account.language = "id";
            account.allowNotification = "No";
            account.emailForTransaction = "Yes";
        }
        // Seeds the stored email status as "S", the same value the verification test expects after
        // a successful check.
        PreferenceHelper.getInstance().putString("isEmailValid", "S");
        SettingActivity activity = open();
        AppCompatSpinner spinner = activity.findViewById(R.id.spinner_language);
        // The spinner also holds the select_language placeholder (see the next test), hence three
        // entries. Selecting index 1 below makes the stored language "en".
        assertEquals(3, spinner.getCount());
        assertEquals("Bahasa Indonesia", spinner.getSelectedItem());
        assertFalse(toggle(activity, R.id.switch_notifications).isChecked());
        assertTrue(toggle(activity, R.id.switch_transaction).isChecked());
        // storageGalleryStatus was never seeded, yet the switch starts on. Toggling it below gives
        // "No" on the server and "F" in preferences.
        assertTrue(toggle(activity, R.id.switch_save_gallery).isChecked());
        assertEquals(0, showingDialogs());

        spinner.setSelection(1);
        // Lets the spinner's selection listener run before the next tap.
        idleFor(100);
        click(toggle(activity, R.id.switch_save_gallery));
        // tv_cancel is the tap that saves here. The counts are taken just before it, so the
        // expected increments are exactly one.
        int saves = callCount("settings/save");
        int updates = callCount("updateUser");
        click(activity.findViewById(R.id.tv_cancel));
        waitForCalls("updateUser", updates + 1);
        // Read right after the updateUser wait, so this relies on the settings save having
        // finished by the time the user update was made.
        assertEquals(saves + 1, callCount("settings/save"));
        assertEquals(activity.getString(R.string.save_settings_successfully), sheetText());
        synchronized (server.state) {
            assertEquals("en", account.language);
            assertEquals("No", account.allowNotification);
            assertEquals("Yes", account.emailForTransaction);
            assertEquals("No", account.storageGalleryStatus);
            // An unchanged first name shows the user update kept the rest of the profile.
            assertEquals("Jan", account.firstName);
        }
        assertEquals("en", PreferenceHelper.getInstance().getString("language_selection_code"));
        assertEquals("F", PreferenceHelper.getInstance().getString("isStorageGallerystatus"));
        // OK on the success sheet starts the dashboard.
        click(sheetButton(R.id.cancel_button));
        assertEquals(DashboardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The same language again: stored, with no user update.
        click(toggle(activity, R.id.switch_save_gallery));
        click(activity.findViewById(R.id.tv_cancel));
        // The language is still "en", so only settings/save is awaited. The updateUser count must
        // stay at one more than before.
        waitForCalls("settings/save", saves + 2);
        assertEquals(activity.getString(R.string.save_settings_successfully), sheetText());
        assertEquals(updates + 1, callCount("updateUser"));
        synchronized (server.state) {
            assertEquals("Yes", account.storageGalleryStatus);
        }
    }

    @Test
    public void saveOnThePlaceholderAsksForALanguageAndSendsNothing() {
        WalletState.Account account = signIn("Kim", "8", "123456");
        synchronized (server.state) {
            account.language = null;
        }
        SettingActivity activity = open();
        AppCompatSpinner spinner = activity.findViewById(R.id.spinner_language);
        // A null stored language leaves the placeholder selected.
        assertEquals(activity.getString(R.string.select_language), spinner.getSelectedItem());
        int saves = callCount("settings/save");
        click(activity.findViewById(R.id.tv_cancel));
        assertEquals(activity.getString(R.string.select_language_message), snackbarText(activity));
        // The idle wait gives any stray request time to land before checking that no save was
        // sent.
        idleFor(300);
        assertEquals(saves, callCount("settings/save"));
    }

    @Test
    public void emailForTransactionsTurnsOnOnlyOnceTheEmailIsVerified() {
        WalletState.Account account = signIn("Lea", "8", "123456");
        synchronized (server.state) {
            account.emailVerified = false;
        }
        SettingActivity activity = open();
        SwitchCompat transaction = toggle(activity, R.id.switch_transaction);
        // With an unverified email the switch refuses to turn on, and a sheet offers verification
        // instead.
        click(transaction);
        assertFalse(transaction.isChecked());
        assertEquals(activity.getString(R.string.verify_email_to_enable_feature), sheetText());
        assertEquals(1, showingDialogs());
        int calls = callCount("verify/email");
        // Confirm asks the server to check the email. While emailVerified is false the answer is
        // email_doesnot_exist, the switch stays off and "F" is stored.
        click(sheetButton(R.id.confirm_button));
        waitForCalls("verify/email", calls + 1);
        assertEquals(activity.getString(R.string.email_doesnot_exist), sheetText());
        assertFalse(transaction.isChecked());
        assertEquals("F", PreferenceHelper.getInstance().getString("isEmailValid"));
        click(sheetButton(R.id.cancel_button));
        assertEquals(0, showingDialogs());

        synchronized (server.state) {
            account.emailVerified = true;
        }
        // Once the server reports the email verified, the same two taps turn the switch on, store
        // "S" and close the sheet.
        click(transaction);
        click(sheetButton(R.id.confirm_button));
        waitForCalls("verify/email", calls + 2);
        assertTrue(transaction.isChecked());
        assertEquals("S", PreferenceHelper.getInstance().getString("isEmailValid"));
        assertEquals(0, showingDialogs());
    }
}
