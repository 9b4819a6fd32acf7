/*
 * Checks when the payment receipt screen saves its picture to the media store: only with the
 * gallery setting on and storage permission either already held or granted when asked. Each test
 * gets its screen from receipt, which sets the preference and runs the main looper past the
 * delayed save. The test then reads two things: the inserts that the fake content resolver
 * recorded, and the last permission request the screen made.
 */
package id.spice.parapay.ui.success;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.MediaStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.time.Duration;
import java.util.List;

import id.spice.parapay.WalletTestBase;
import id.spice.parapay.session.PreferenceHelper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SuccessActivityTest extends WalletTestBase {

    /**
     * The one permission the receipt asks for, used both as the expected request and as the
     * argument to grant, deny or answer it.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * The receipt of a payment, a second after it opened (when it saves the picture). The host's
     * fake media store refuses the file path column as scoped storage does for apps that target
     * Android 10 or later; this app targets 28 and keeps legacy storage, so it goes without one.
     */
    private static SuccessActivity receipt(String gallery) {
        ShadowContentResolver.registerProviderInternal("media", null);
        // "S" turns saving on, and the second test shows that "N" leaves it off.
        PreferenceHelper.getInstance().putString("isStorageGallerystatus", gallery);
        Intent intent = new Intent().putExtra("TRANSACTION_ID", "TRX1").putExtra("AMOUNT", "13500")
                .putExtra("MERCHANT_NAME", "Kopi Nusantara").putExtra("PAYMENT_MODE", "BNI");
        SuccessActivity activity = Robolectric.buildActivity(SuccessActivity.class, intent).setup().get();
        // Idling 1100 ms runs just past the one-second delay; with less, the save would still be
        // pending and no insert would show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        return activity;
    }

    private static List<ShadowContentResolver.InsertStatement> inserts(SuccessActivity activity) {
        return shadowOf(activity.getContentResolver()).getInsertStatements();
    }

    @Test
    public void withSaveToGalleryOnTheReceiptPictureIsSavedOnceStorageIsGranted() {
        SuccessActivity activity = receipt("S");
        // The screen asks with request code 11, and the answer below must carry the same code to
        // reach its handler.
        assertEquals(11, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertArrayEquals(STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Nothing is saved while the request is still open.
        assertTrue(inserts(activity).isEmpty());

        // The shadow grant comes first, so a permission check made inside the callback also
        // passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        activity.onRequestPermissionsResult(11, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, inserts(activity).size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts(activity).get(0).getUri());
        // DATA holds the path the picture was written to; a non-zero length shows bytes reached
        // the file, and the path is the failure message.
        File picture = new File(inserts(activity).get(0).getContentValues().getAsString(MediaStore.Images.Media.DATA));
        assertTrue(picture.getPath(), picture.length() > 0);
    }

    @Test
    public void aGrantedPermissionSavesAtOnceWhileADenialOrTheSettingOffSavesNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        SuccessActivity activity = receipt("S");
        // Already granted, so no request is made and the save happens in the same delayed step.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals(1, inserts(activity).size());

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        activity = receipt("S");
        activity.onRequestPermissionsResult(11, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        activity = receipt("N");
        assertNull(shadowOf(activity).getLastRequestedPermission());
        // The one insert is the first receipt's, so neither the denied receipt nor the one with
        // "N" added any.
        assertEquals(1, inserts(activity).size());
    }
}
