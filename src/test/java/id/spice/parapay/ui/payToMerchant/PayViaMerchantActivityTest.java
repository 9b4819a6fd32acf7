/*
 * Checks how the merchant pay screen works with zxing. On setup the screen starts the scanner for
 * a result, and the scanned payload decides what happens next. scanner pops that request and
 * asserts its target and request code, and scanned builds the result intent zxing returns for a
 * read code. A payload built by Pages.qrPayload from a merchant account opens PayViaQRActivity. An
 * undecodable one shows a toast and starts a new scan. A back press in the scanner closes the pay
 * screen through the isClosed preference.
 */
package id.spice.parapay.ui.payToMerchant;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.zxing.client.android.Intents;
import com.google.zxing.integration.android.IntentIntegrator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import id.spice.parapay.R;
import id.spice.parapay.WalletTestBase;
import id.spice.parapay.session.PreferenceHelper;
import walletserver.Pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PayViaMerchantActivityTest extends WalletTestBase {

    /** The scanner the pay screen opened at once, as zxing's integrator asks for it. */
    private static ShadowActivity.IntentForResult scanner(Activity activity) {
        // Consumes the started request, so a second call returns the next request the screen made.
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AnyOrientationCaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(IntentIntegrator.REQUEST_CODE, scan.requestCode);
        return scan;
    }

    /** What the camera hands back for a read code. */
    private static Intent scanned(String contents) {
        return new Intent(Intents.Scan.ACTION).putExtra(Intents.Scan.RESULT, contents).putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE");
    }

    @Test
    public void aScannedMerchantCodeOpensThePayScreenWithItsNameAndNumber() throws Exception {
        signIn("Ana", "8", "123456");
        PayViaMerchantActivity activity = Robolectric.buildActivity(PayViaMerchantActivity.class).setup().get();
        ShadowActivity.IntentForResult scan = scanner(activity);
        // The scan intent asks for QR codes only, an unlocked orientation and a beep. Each default
        // is the opposite of the expected value, so a missing extra fails.
        assertEquals("QR_CODE", scan.intent.getStringExtra(Intents.Scan.FORMATS));
        assertFalse(scan.intent.getBooleanExtra(Intents.Scan.ORIENTATION_LOCKED, true));
        assertTrue(scan.intent.getBooleanExtra(Intents.Scan.BEEP_ENABLED, false));
        String code;
        // The payload is built from the server's merchant record while holding its lock.
        synchronized (server.state) {
            code = Pages.qrPayload(server.state.account("62", "811000001"));
        }

        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, scanned(code));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayViaQRActivity.class.getName(), pay.getComponent().getClassName());
        // Building the target screen from the forwarded intent proves its extras are enough to
        // show the merchant's name and number.
        PayViaQRActivity payScreen = Robolectric.buildActivity(PayViaQRActivity.class, pay).setup().get();
        assertEquals("Kopi Nusantara", ((TextView) payScreen.findViewById(R.id.etMerchantName)).getText().toString());
        assertEquals("811000001", ((TextView) payScreen.findViewById(R.id.et_enter_merchant_mobile)).getText().toString());
    }

    @Test
    public void aCodeThatDoesNotDecodeShowsInvalidAndReopensTheScannerWhileACancelledScanDoesNothing() {
        signIn("Ana", "8", "123456");
        PayViaMerchantActivity activity = Robolectric.buildActivity(PayViaMerchantActivity.class).setup().get();
        ShadowActivity.IntentForResult scan = scanner(activity);

        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, scanned("https://shop.example/not-a-wallet-code"));
        assertEquals(activity.getString(R.string.invaild_qr_code), ShadowToast.getTextOfLatestToast());
        // After the invalid toast the screen has started a fresh scan request, which scanner()
        // pops and verifies.
        scan = scanner(activity);

        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(scan.intent, shadowOf(activity).getNextStartedActivity());
        // A cancelled scan starts no new scan and leaves the pay screen open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backingOutOfTheScannerClosesThePayScreenToo() {
        signIn("Ana", "8", "123456");
        ActivityController<PayViaMerchantActivity> pay = Robolectric.buildActivity(PayViaMerchantActivity.class).setup();
        ShadowActivity.IntentForResult scan = scanner(pay.get());
        // The pay screen is paused and stopped, as it would be under the scanner.
        pay.pause().stop();
        AnyOrientationCaptureActivity scanner = Robolectric.buildActivity(AnyOrientationCaptureActivity.class, scan.intent).setup().get();

        // Backing out finishes the scanner and leaves the isClosed flag for the pay screen.
        scanner.onBackPressed();
        assertTrue(scanner.isFinishing());
        shadowOf(pay.get()).receiveResult(scan.intent, Activity.RESULT_CANCELED, null);
        // Coming back to the foreground is what makes the pay screen finish.
        pay.restart().resume();
        assertTrue(pay.get().isFinishing());
        // The flag is spent, so the next pay screen stays open.
        assertFalse(PreferenceHelper.getInstance().getBoolean("isClosed"));
    }
}
