/*
 * Robolectric tests for the account screen's profile tab: loading the user's details, editing and
 * saving them, and the birth-date picker. They also cover validation messages and leaving with or
 * without unsaved edits. open() starts the activity and waits for its getUserInfo call, so fields
 * are filled before tests read them. Saves are checked on the server's account record and by
 * opening the screen again. Confirmation sheets are answered through sheetButton, where
 * cancel_button and confirm_button mean different things per sheet, as each test shows.
 */
package id.spice.parapay.ui.myaccount;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import id.spice.parapay.R;
import id.spice.parapay.WalletTestBase;
import id.spice.parapay.ui.home.DashboardActivity;
import walletserver.WalletState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyAccountActivityTest extends WalletTestBase {

    /**
     * Static and package-visible; ChangePinFragmentTest opens the screen through it too. The count
     * is taken before setup so only this activity's request meets the wait.
     */
    static MyAccountActivity open() {
        int calls = callCount("getUserInfo");
        MyAccountActivity activity = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        waitForCalls("getUserInfo", calls + 1);
        return activity;
    }

    static void type(MyAccountActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void theProfileShowsTheUsersDetailsAndSavesEditsAndThePickedBirthDate() {
        WalletState.Account account = signIn("Ann", "8", "123456");
        synchronized (server.state) {
            // The birth date is set on the server before the screen loads, in day/month/year form.
            account.dob = "01/02/1991";
        }
        MyAccountActivity activity = open();
        assertEquals("Ann", text(activity, R.id.et_first_name));
        assertEquals(account.email, text(activity, R.id.et_email_id));
        // The mobile field shows the country code 62 before the msisdn.
        assertEquals("62" + account.msisdn, text(activity, R.id.et_mobile_no));
        assertEquals("01/02/1991", text(activity, R.id.et_dob));

        type(activity, R.id.et_first_name, "Annabel");
        type(activity, R.id.et_email_id, "annabel@mail.example");
        click(activity.findViewById(R.id.img_calender));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        long max = picker.getDatePicker().getMaxDate();
        // The picker's max date is the time it opened, so no future date can be chosen; the
        // one-minute window covers the time between the clock reads.
        assertTrue(max <= System.currentTimeMillis() && max > System.currentTimeMillis() - 60000);
        // Months are zero-based in the picker, so (1990, 4, 7) is 7 May 1990, shown as 07/05/1990.
        picker.updateDate(1990, 4, 7);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("07/05/1990", text(activity, R.id.et_dob));

        int calls = callCount("updateUser");
        click(activity.findViewById(R.id.cv_save_profile));
        waitForCalls("updateUser", calls + 1);
        assertEquals(activity.getString(R.string.update_profile), sheetText());
        click(sheetButton(R.id.cancel_button));
        Intent dashboard = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), dashboard.getComponent().getClassName());
        // getFlags must equal FLAG_ACTIVITY_CLEAR_TOP exactly, so no other flag is set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, dashboard.getFlags());

        // Opening again loads from the server, which proves the save reached it.
        MyAccountActivity again = open();
        assertEquals("Annabel", text(again, R.id.et_first_name));
        assertEquals("annabel@mail.example", text(again, R.id.et_email_id));
        assertEquals("07/05/1990", text(again, R.id.et_dob));
    }

    @Test
    public void theMobileNumberThatSaveDoesNotSendCannotBeEdited() {
        signIn("Ari", "8", "123456");
        View number = open().findViewById(R.id.et_mobile_no);
        assertFalse(number.isEnabled());
        assertFalse(number.isFocusable());
    }

    @Test
    public void anEmptyOrShortNameOrAnEmptyOrInvalidEmailShowsItsMessageAndSavesNothing() {
        WalletState.Account account = signIn("Bea", "8", "123456");
        MyAccountActivity activity = open();
        int calls = callCount("updateUser");
        // Cases: empty name, a two-letter name, empty email, and an email with nothing after the
        // @.
        String[][] cases = {
                {"", account.email, activity.getString(R.string.enter_your_name)},
                {"Be", account.email, activity.getString(R.string.first_name_too_short)},
                {"Bea", "", activity.getString(R.string.enter_your_email)},
                {"Bea", "bea@", activity.getString(R.string.enter_valid_email)}};
        for (String[] c : cases) {
            type(activity, R.id.et_first_name, c[0]);
            type(activity, R.id.et_email_id, c[1]);
            click(activity.findViewById(R.id.cv_save_profile));
            assertEquals(c[2], snackbarText(activity));
            settle();
        }
        idleFor(300);
        // No updateUser call went out and the server still holds the first name Bea.
        assertEquals(calls, callCount("updateUser"));
        synchronized (server.state) {
            assertEquals("Bea", account.firstName);
        }
    }

    @Test
    public void leavingWithoutEditsClosesAtOnceByBackAndByCancel() {
        signIn("Cid", "8", "123456");
        MyAccountActivity byBack = open();
        click(byBack.findViewById(R.id.back_btn));
        assertTrue(byBack.isFinishing());

        MyAccountActivity byCancel = open();
        click(byCancel.findViewById(R.id.tv_cancel));
        assertTrue(byCancel.isFinishing());
    }

    @Test
    public void afterARotationBackChecksTheProfileThatIsShown() {
        signIn("Fay", "8", "123456");
        int calls = callCount("getUserInfo");
        // The controller is kept so the same activity can be recreated, as on a rotation.
        ActivityController<MyAccountActivity> controller = Robolectric.buildActivity(MyAccountActivity.class).setup();
        waitForCalls("getUserInfo", calls + 1);
        controller.recreate();
        // The recreated activity loads the profile again, a second getUserInfo call; with no
        // edits, back then finishes at once.
        waitForCalls("getUserInfo", calls + 2);
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void backWithEditsAsksToLeaveOrStayOnTheProfileTabOnly() {
        signIn("Dee", "8", "123456");
        MyAccountActivity activity = open();
        type(activity, R.id.et_first_name, "Deena");
        click(activity.findViewById(R.id.back_btn));
        assertEquals(activity.getString(R.string.do_you_want_to_leave), sheetText());
        // On the leave sheet confirm_button means stay: the sheet closes, the activity stays open
        // and the edit is kept.
        click(sheetButton(R.id.confirm_button));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
        assertEquals("Deena", text(activity, R.id.et_first_name));

        activity.onBackPressed();
        // cancel_button on the same sheet leaves.
        click(sheetButton(R.id.cancel_button));
        assertTrue(activity.isFinishing());

        // On the PIN tab there is no cancel, and back leaves without asking.
        MyAccountActivity other = open();
        type(other, R.id.et_first_name, "Deena");
        ((ViewPager) other.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertEquals(android.view.View.GONE, other.findViewById(R.id.tv_cancel).getVisibility());
        Dialog before = ShadowDialog.getLatestDialog();
        other.onBackPressed();
        assertTrue(other.isFinishing());
        // The latest dialog is unchanged, so back opened no sheet.
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void cancelWithEditsAsksToDiscardAndRestoresTheLoadedValues() {
        WalletState.Account account = signIn("Eve", "8", "123456");
        MyAccountActivity activity = open();
        type(activity, R.id.et_first_name, "Evelyn");
        // An emptied email field counts as an edit too.
        type(activity, R.id.et_email_id, "");
        click(activity.findViewById(R.id.tv_cancel));
        assertEquals(activity.getString(R.string.do_you_want_to_discard_changes), sheetText());
        // On the discard sheet cancel_button discards: the loaded name and email come back, the
        // screen stays open and nothing is started.
        click(sheetButton(R.id.cancel_button));
        assertEquals("Eve", text(activity, R.id.et_first_name));
        assertEquals(account.email, text(activity, R.id.et_email_id));
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
