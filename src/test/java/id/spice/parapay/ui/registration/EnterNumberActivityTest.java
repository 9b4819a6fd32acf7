/*
 * Robolectric tests for the phone-number entry screen: local input checks, leading-zero trimming,
 * the deactivated-account message, the country-code selector round trip, the language bottom sheet
 * and a network failure. open waits for the languages call each launch makes, so the sheet has its
 * entries before a test taps it. Results are read from the snackbar, from intents the screen
 * starts and from stored preferences. The country test holds the lock on server.state while
 * building the screen, and the failure test stops the server and restarts it on its old port.
 */
package id.spice.parapay.ui.registration;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Locale;

import id.spice.parapay.R;
import id.spice.parapay.WalletTestBase;
import id.spice.parapay.session.PreferenceHelper;
import id.spice.parapay.ui.splash.CountryCodeSelectorActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EnterNumberActivityTest extends WalletTestBase {

    private EnterNumberActivity open() {
        // Taking the count before building targets the languages call of this launch.
        int calls = callCount("/community/languages");
        EnterNumberActivity activity = Robolectric.buildActivity(EnterNumberActivity.class).setup().get();
        waitForCalls("/community/languages", calls + 1);
        return activity;
    }

    /** Taps the language row and lays out the sheet's list. */
    private static RecyclerView openLanguageSheet(EnterNumberActivity activity) {
        RecyclerView list = activity.findViewById(R.id.language_list);
        click(activity.findViewById(R.id.change_language));
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    @Test
    public void nextWithAnEmptyOrShortNumberShowsInvalidInputAndSendsNothing() {
        EnterNumberActivity activity = open();
        int before = callCount("validateUser");
        // The number field is still empty, so the tap fails the local check.
        click(activity.findViewById(R.id.btnNext));
        assertEquals(activity.getString(R.string.invalid_input), snackbarText(activity));

        ((EditText) activity.findViewById(R.id.etMobileNumber)).setText("8123");
        click(activity.findViewById(R.id.btnNext));
        idleFor(300);
        assertEquals(activity.getString(R.string.invalid_input), snackbarText(activity));
        assertEquals(before, callCount("validateUser"));
    }

    @Test
    public void aDeactivatedNumbersMessageNamesTheSupportContactTheLaunchCallBrought() {
        // The launch call starts during setup, so its count is taken before open and its answer is
        // awaited before the support contact can be shown.
        int launches = callCount("/app/launch");
        EnterNumberActivity activity = open();
        waitForCalls("/app/launch", launches + 1);
        ((EditText) activity.findViewById(R.id.etMobileNumber)).setText("822000003");
        int checks = callCount("validateUser");
        click(activity.findViewById(R.id.btnNext));
        waitForCalls("validateUser", checks + 1);
        // account_deactivated is filled with the status word, the support phone number and then
        // the e-mail; in these tests a number ending in 3 maps to the suspended status.
        assertEquals(String.format(activity.getString(R.string.account_deactivated), activity.getString(R.string.suspended),
                "+62 21 5000 0100", "support@wallet.example"), snackbarText(activity));
    }

    @Test
    public void aLeadingZeroIsDropped() {
        EnterNumberActivity activity = open();
        EditText number = activity.findViewById(R.id.etMobileNumber);
        number.setText("0812345");
        // The leading 0 is removed as the text is set, so 0812345 reads back as 812345.
        assertEquals("812345", number.getText().toString());
    }

    @Test
    public void theCountryRowOpensTheSelectorOnlyOnceTheListArrivedAndShowsThePickedCode() {
        EnterNumberActivity activity;
        // Counted before building, since the country list is requested as the screen starts.
        int calls = callCount("countryCodeList");
        synchronized (server.state) {
            // The stand-in cannot answer yet: a tap before the list arrived does nothing.
            activity = Robolectric.buildActivity(EnterNumberActivity.class).setup().get();
            click(activity.findViewById(R.id.ll_country));
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        // Only once the lock is released can the country list answer arrive and this wait finish.
        waitForCalls("countryCodeList", calls + 1);
        click(activity.findViewById(R.id.ll_country));
        // The selector is started for a result, so it is read from the for-result queue together
        // with the intent the result must be matched to.
        Intent selector = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CountryCodeSelectorActivity.class.getName(), selector.getComponent().getClassName());

        CountryCodeSelectorActivity picker = Robolectric.buildActivity(CountryCodeSelectorActivity.class, selector).setup().get();
        ListView list = picker.findViewById(R.id.country_list);
        assertEquals(3, list.getAdapter().getCount());
        // Entries read "+ " plus code, two spaces and the country name; item 1 is code 60.
        assertEquals("+ 60  Malaysia", list.getAdapter().getItem(1));
        shadowOf(list).performItemClick(1);
        assertTrue(picker.isFinishing());
        // Picking an item sets the result and finishes the selector; the result carries only the
        // bare code, here 60.
        Intent picked = shadowOf(picker).getResultIntent();
        assertEquals("60", picked.getStringExtra("COUNTRY_CODE"));

        // Passing the picker's intent back to the number screen makes it show the code as "+ 60".
        shadowOf(activity).receiveResult(selector, Activity.RESULT_OK, picked);
        assertEquals("+ 60", ((TextView) activity.findViewById(R.id.tvSelectedCountry)).getText().toString());
    }

    @Test
    public void theLanguageSheetListsTheServersLanguagesAndAChangeReopensTheScreen() {
        EnterNumberActivity activity = open();
        BottomSheetBehavior sheet = BottomSheetBehavior.from(activity.findViewById(R.id.bottom_sheet_));
        RecyclerView list = openLanguageSheet(activity);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
        assertEquals(2, list.getAdapter().getItemCount());

        // Back closes the open sheet and stays.
        activity.onBackPressed();
        // settle lets the collapse finish before the state is read.
        settle();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
        assertTrue(!activity.isFinishing());

        // The sheet is reopened before tapping item 1 because the back press collapsed it.
        click(activity.findViewById(R.id.change_language));
        click(list.findViewHolderForAdapterPosition(1).itemView);
        // Choosing Bahasa Indonesia stores both its name and its code, sets the default Locale to
        // id, then restarts the screen and finishes this one.
        assertEquals("Bahasa Indonesia", PreferenceHelper.getInstance().getString("language_selection"));
        assertEquals("id", PreferenceHelper.getInstance().getString("language_selection_code"));
        assertEquals("id", Locale.getDefault().getLanguage());
        assertEquals(EnterNumberActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void choosingBahasaIndonesiaReopensTheScreenInBahasa() {
        EnterNumberActivity activity = open();
        click(openLanguageSheet(activity).findViewHolderForAdapterPosition(1).itemView);
        EnterNumberActivity reopened = Robolectric.buildActivity(EnterNumberActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("Lanjut", ((TextView) reopened.findViewById(R.id.btnNext)).getText().toString());
        assertEquals("Nomor ponsel", ((EditText) reopened.findViewById(R.id.etMobileNumber)).getHint().toString());
    }

    @Test
    public void pickingTheStoredLanguageOnlyClosesTheSheet() {
        // With English already stored, tapping item 0 (English) is no change.
        PreferenceHelper.getInstance().putString("language_selection", "English");
        EnterNumberActivity activity = open();
        click(openLanguageSheet(activity).findViewHolderForAdapterPosition(0).itemView);
        settle();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(activity.findViewById(R.id.bottom_sheet_)).getState());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void aNetworkFailureShowsItsMessage() throws Exception {
        EnterNumberActivity activity = open();
        ((EditText) activity.findViewById(R.id.etMobileNumber)).setText(newNumber());
        // The port is the text after the last colon of the base URL, so one ending in :5123 gives
        // 5123.
        int port = Integer.parseInt(server.baseUrl().substring(server.baseUrl().lastIndexOf(':') + 1));
        server.stop();
        try {
            click(activity.findViewById(R.id.btnNext));
            waitFor(() -> snackbarText(activity) != null && snackbarText(activity).contains("Connection refused"));
        } finally {
            // Restarting on the same port in finally keeps the base URL valid for later tests,
            // even if the wait fails.
            server.start(port);
        }
    }
}
