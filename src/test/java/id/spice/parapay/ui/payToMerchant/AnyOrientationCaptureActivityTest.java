/*
 * Tests the scanner screen's manual-entry, contact-picking and torch paths with no camera present.
 * openScanner follows the real route: it opens the merchant pay screen, takes the scan intent that
 * screen started and builds the scanner from it. It then drops the camera-permission request, so
 * later started-activity checks see only what each test triggers. The proceed tests count
 * getUserInfo calls: local checks reject empty, overlong and own numbers without a request, while
 * a known number reaches the pay screen with the server's merchant. Picked contacts come through a
 * registered content cursor, and the torch test listens on the barcode view.
 */
package id.spice.parapay.ui.payToMerchant;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import id.spice.parapay.R;
import id.spice.parapay.WalletTestBase;
import id.spice.parapay.model.MerchantUserModel;
import walletserver.WalletState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class AnyOrientationCaptureActivityTest extends WalletTestBase {

    /**
     * Set by openScanner; the self-payment check compares against its msisdn.
     */
    private WalletState.Account user;

    /** The scanner as the pay screen opens it for a signed-in user. */
    private AnyOrientationCaptureActivity openScanner() {
        user = signIn("Ana", "8", "123456");
        PayViaMerchantActivity pay = Robolectric.buildActivity(PayViaMerchantActivity.class).setup().get();
        Intent scan = shadowOf(pay).getNextStartedActivityForResult().intent;
        AnyOrientationCaptureActivity scanner = Robolectric.buildActivity(AnyOrientationCaptureActivity.class, scan).setup().get();
        // No camera here: the scanner asked for the camera permission, which is not granted.
        shadowOf(scanner).getNextStartedActivityForResult();
        shadowOf(scanner).clearNextStartedActivities();
        return scanner;
    }

    /**
     * Enters the number, taps proceed and settles the looper so any snackbar is up before its text
     * is read.
     */
    private static String proceedWith(AnyOrientationCaptureActivity scanner, String number) {
        ((EditText) scanner.findViewById(R.id.et_enter_mobile)).setText(number);
        click(scanner.findViewById(R.id.btn_proceed));
        settle();
        return snackbarText(scanner);
    }

    /** The contacts app's row for a picked contact. */
    private static Intent picked(AnyOrientationCaptureActivity scanner, final String number) {
        // The URI is keyed by the number's hash, so each picked value registers its own cursor.
        Uri uri = Uri.parse("content://com.android.contacts/data/" + Math.abs(number.hashCode()));
        // The cursor reports a first row and returns the number for every column, so whichever
        // column the activity reads yields the raw number.
        shadowOf(scanner.getContentResolver()).setCursor(uri, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public String getString(int column) {
                return number;
            }

            @Override
            public void close() {
            }
        });
        return new Intent().setData(uri);
    }

    @Test
    public void aTypedMerchantNumberIsLookedUpAndOpensThePayScreen() {
        AnyOrientationCaptureActivity scanner = openScanner();
        EditText number = scanner.findViewById(R.id.et_enter_mobile);
        number.setText("0811000002");
        // The field drops the leading 0 as it is typed: "0811000002" reads back as "811000002".
        assertEquals("811000002", number.getText().toString());
        int calls = callCount("/userManagement/getUserInfo");
        click(scanner.findViewById(R.id.btn_proceed));
        // The lookup completes asynchronously. Finishing marks that the answer came back and the
        // pay screen was started.
        waitFor(scanner::isFinishing);

        Intent pay = shadowOf(scanner).getNextStartedActivity();
        assertEquals(PayViaQRActivity.class.getName(), pay.getComponent().getClassName());
        MerchantUserModel merchant = (MerchantUserModel) pay.getSerializableExtra("merchantUserModel");
        assertEquals("Toko Buku Pelangi", merchant.getName());
        assertEquals("811000002", merchant.getMsisdn());
        synchronized (server.state) {
            // The entity id passed on must be the one the server holds for that number.
            assertEquals(server.state.account("62", "811000002").entityId, merchant.getEntityId());
        }
    }

    @Test
    public void proceedRefusesAnEmptyTooLongOrOwnNumberAndShowsTheServersAnswerForAnUnknownOne() {
        AnyOrientationCaptureActivity scanner = openScanner();
        ((EditText) scanner.findViewById(R.id.et_enter_mobile)).setText("899999999");
        click(scanner.findViewById(R.id.btn_proceed));
        waitFor(() -> "No user with the number 899999999".equals(snackbarText(scanner)));
        assertFalse(scanner.isFinishing());

        // None of the next three inputs may cause a lookup: blank, sixteen digits, and the user's
        // own number.
        int calls = callCount("/userManagement/getUserInfo");
        assertEquals(scanner.getString(R.string.value_missing), proceedWith(scanner, ""));
        assertEquals(scanner.getString(R.string.invalid_input), proceedWith(scanner, "8123456789012345"));
        assertEquals(scanner.getString(R.string.you_cannot_pay_to_self), proceedWith(scanner, user.msisdn));
        idleFor(200);
        assertEquals(calls, callCount("/userManagement/getUserInfo"));
        assertNull(shadowOf(scanner).getNextStartedActivity());
    }

    @Test
    public void theContactIconAsksForThePermissionThenPicksANormalisedNumberOfFiveToFifteenDigits() {
        AnyOrientationCaptureActivity scanner = openScanner();
        EditText number = scanner.findViewById(R.id.et_enter_mobile);
        click(scanner.findViewById(R.id.iv_contact_icon));
        // Without READ_CONTACTS the tap only requests the permission, with request code 2.
        assertNull(shadowOf(scanner).getNextStartedActivityForResult());
        assertEquals(2, shadowOf(scanner).getLastRequestedPermission().requestCode);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Delivering the grant starts the picker at once with request code 85. The second tap
        // starts another picker, and that one is answered below.
        scanner.onRequestPermissionsResult(2, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(85, shadowOf(scanner).getNextStartedActivityForResult().requestCode);
        click(scanner.findViewById(R.id.iv_contact_icon));
        assertEquals(View.VISIBLE, scanner.findViewById(R.id.tv_country_code).getVisibility());
        ShadowActivity.IntentForResult pick = shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals(85, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE, pick.intent.getType());

        shadowOf(scanner).receiveResult(pick.intent, Activity.RESULT_OK, picked(scanner, "+62 812-3456-7890"));
        // "+62 812-3456-7890" becomes "81234567890": the prefix, spaces and dashes are dropped.
        assertEquals("81234567890", number.getText().toString());
        // Both values fall outside five to fifteen digits once normalised. Each gives
        // invalid_number and keeps the previously picked number.
        for (String wrong : new String[]{"0812", "0812 3456 7890 12345"}) {
            shadowOf(scanner).receiveResult(pick.intent, Activity.RESULT_OK, picked(scanner, wrong));
            settle();
            assertEquals(scanner.getString(R.string.invalid_number), snackbarText(scanner));
            assertEquals("81234567890", number.getText().toString());
        }
    }

    @Test
    public void theTorchButtonSwitchesTheTorchAndItsIcon() {
        AnyOrientationCaptureActivity scanner = openScanner();
        // Records torch callbacks in order so one on followed by one off can be checked.
        final List<String> torch = new ArrayList<>();
        ((DecoratedBarcodeView) scanner.findViewById(R.id.zxing_barcode_scanner)).setTorchListener(new DecoratedBarcodeView.TorchListener() {
            @Override
            public void onTorchOn() {
                torch.add("on");
            }

            @Override
            public void onTorchOff() {
                torch.add("off");
            }
        });
        ImageView button = scanner.findViewById(R.id.img_torch);
        click(button);
        // getCreatedFromResId tells which drawable the button shows after each tap.
        assertEquals(R.drawable.torch_on, shadowOf(button.getDrawable()).getCreatedFromResId());
        click(button);
        assertEquals(R.drawable.torch_off, shadowOf(button.getDrawable()).getCreatedFromResId());
        assertEquals("[on, off]", torch.toString());
    }
}
