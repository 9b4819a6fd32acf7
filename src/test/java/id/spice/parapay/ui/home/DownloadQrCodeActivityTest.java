/*
 * Robolectric tests for the screen that shows the signed-in user's QR code and saves it as an
 * image. Each test goes through open(). It signs in, builds the dashboard until the QR code URL is
 * stored, and starts the QR screen from the intent the dashboard itself starts. Saves are checked
 * through the media store inserts that Robolectric's content resolver records. The tests also
 * cover the storage permission request, the grant or denial fed back through
 * onRequestPermissionsResult, and the snackbar that reports success.
 */
package id.spice.parapay.ui.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.util.List;

import id.spice.parapay.R;
import id.spice.parapay.WalletTestBase;
import id.spice.parapay.encryption.CryptoUtil;
import id.spice.parapay.session.PreferenceHelper;
import walletserver.WalletState;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DownloadQrCodeActivityTest extends WalletTestBase {

    /**
     * The single permission a download asks for; askToDownload checks that it is the only one
     * requested.
     */
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * Set by open() and read by the first test to rebuild the expected QR payload.
     */
    private WalletState.Account account;

    /** Signs in, lets the dashboard store the user's QR code URL and opens the QR code screen from it. */
    private DownloadQrCodeActivity open() {
        account = signIn("Hana", "8", "123456");
        // The count is taken before the dashboard starts, so the wait below is met by this
        // dashboard's own user info call and not by an earlier one.
        int users = callCount("getUserInfo");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        waitForCalls("getUserInfo", users + 1);
        // Waits until QR_CODE_URL is in preferences, so the click below runs only after the
        // dashboard has stored it.
        waitFor(() -> PreferenceHelper.getInstance().getString("QR_CODE_URL") != null);
        click(dashboard.findViewById(R.id.tv_qr_code));
        // The intent the dashboard started is used as is, so the QR screen gets exactly the extras
        // the app sends.
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        DownloadQrCodeActivity activity = Robolectric.buildActivity(DownloadQrCodeActivity.class, intent).setup().get();
        // The app targets API 28, where a phone's media store takes the file path it registers
        // (legacy storage); Robolectric's media provider applies the later scoped rules to every
        // app, so this test keeps the plain recording resolver for the media store.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, null);
        ImageView image = activity.findViewById(R.id.imgQrCode);
        // The image arrives asynchronously; returning earlier would leave callers reading a null
        // drawable.
        waitFor(() -> image.getDrawable() != null);
        return activity;
    }

    /**
     * Clicks Download and checks that it asks for storage with request code 11; callers pass the
     * returned request back to onRequestPermissionsResult.
     */
    private static ShadowActivity.PermissionsRequest askToDownload(DownloadQrCodeActivity activity) {
        click(activity.findViewById(R.id.cv_download_qr_code));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(11, request.requestCode);
        assertArrayEquals(new String[]{STORAGE}, request.requestedPermissions);
        return request;
    }

    /**
     * Every insert the activity made through its content resolver, in order; each successful save
     * adds one media store insert.
     */
    private static List<ShadowContentResolver.InsertStatement> inserts(DownloadQrCodeActivity activity) {
        return shadowOf(activity.getContentResolver()).getInsertStatements();
    }

    @Test
    public void theScreenShowsTheUsersQrCodeAndAGrantedDownloadSavesIt() throws Exception {
        DownloadQrCodeActivity activity = open();
        assertEquals(activity.getString(R.string.qr_code), ((TextView) activity.findViewById(R.id.tv_screen_name)).getText().toString());
        // The bitmap's pixels are decoded with ZXing, so the test checks what the code holds and
        // not only that an image is shown.
        Bitmap qr = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imgQrCode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String payload = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        CryptoUtil crypto = new CryptoUtil();
        // The payload is Base64 text that decrypts to msisdn, entity id, email and first name,
        // joined by '+'.
        assertEquals(account.msisdn + "+" + account.entityId + "+" + account.email + "+Hana",
                crypto.decrypt(crypto.decodeBase64(payload)));

        ShadowActivity.PermissionsRequest request = askToDownload(activity);
        // Before a grant, clicking Download only asks for permission; nothing has been saved yet.
        assertTrue(inserts(activity).isEmpty());
        // Robolectric's permission state is granted first, so any permission check the activity
        // makes during the callback agrees with the result passed in.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        assertEquals(activity.getString(R.string.successfully_saved), snackbarText(activity));
        assertEquals(1, inserts(activity).size());
        ShadowContentResolver.InsertStatement insert = inserts(activity).get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        // The _data column holds the path the image was written to; decoding that file proves a
        // real image exists there.
        File saved = new File(insert.getContentValues().getAsString("_data"));
        assertNotNull(BitmapFactory.decodeFile(saved.getPath()));

        // Once granted, Download saves at once.
        click(activity.findViewById(R.id.cv_download_qr_code));
        assertEquals(2, inserts(activity).size());
    }

    @Test
    public void aDownloadThatCannotWriteTheFileRegistersNothingAndReportsNoSuccess() throws Exception {
        DownloadQrCodeActivity activity = open();
        // A file stands where the pictures folder goes, so the image cannot be written.
        File folder = new File(Environment.getExternalStorageDirectory() + activity.getString(R.string.asian_games_));
        // Clears anything earlier tests saved so the folder can be deleted; listFiles returns null
        // when the path is missing or is not a folder, hence the empty fallback.
        File[] earlier = folder.listFiles();
        for (File file : earlier == null ? new File[0] : earlier) {
            file.delete();
        }
        // File.delete fails on a non-empty folder, which is why the contents are removed first.
        folder.delete();
        // createNewFile returns false if the path still exists, so this assert proves a plain file
        // now takes the folder's place.
        assertTrue(folder.createNewFile());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        click(activity.findViewById(R.id.cv_download_qr_code));
        // A failed write must neither register an image nor show the success snackbar.
        assertTrue(inserts(activity).isEmpty());
        assertNull(snackbarText(activity));
    }

    @Test
    public void aDeniedDownloadSavesNothing() {
        DownloadQrCodeActivity activity = open();
        ShadowActivity.PermissionsRequest request = askToDownload(activity);
        // Robolectric's state is denied as well, so the callback's result and any permission check
        // agree.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(inserts(activity).isEmpty());
        assertNull(snackbarText(activity));
    }
}
