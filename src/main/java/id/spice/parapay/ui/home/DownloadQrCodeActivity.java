/*
 * Shows the user's QR code image and saves a snapshot of it to external storage as a gallery
 * picture. onCreate binds the views and loads the image from the URL stored under the
 * "QR_CODE_URL" preference. Tapping the download card goes through a storage permission check, and
 * the save runs either at once or later in onRequestPermissionsResult once the permission is
 * granted. saveQrCodeToGallery draws the on-screen image view into a bitmap, writes it to a file,
 * then inserts a media store row for that file.
 */
package id.spice.parapay.ui.home;

import android.Manifest;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import id.spice.parapay.R;
import id.spice.parapay.session.PreferenceHelper;
import id.spice.parapay.ui.base.BaseActivity;
import id.spice.parapay.utilities.AppUtils;
import id.spice.parapay.utilities.PermissionHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

public class DownloadQrCodeActivity extends BaseActivity {

    @BindView(R.id.imgQrCode)
    AppCompatImageView imgQrCode;
    @BindView(R.id.cv_download_qr_code)
    CardView cvDownloadQrCode;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.tv_screen_name)
    TextView tvScreenName;
    @BindView(R.id.parent_view)
    LinearLayout parentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_qr_code);
        ButterKnife.bind(this);
        loadQrCode();
    }

    private void loadQrCode() {
        tvScreenName.setText(R.string.qr_code);
        // HomeNewFragment writes this preference from the user-details response, so the URL
        // reflects the last successful load of that response.
        AppUtils.loadImage(this, PreferenceHelper.getInstance()
                .getString("QR_CODE_URL"), imgQrCode);
    }

    /**
     * Both views reach this method through the binding class's debounced listeners, so rapid
     * repeat taps are filtered before the switch.
     */
    @OnClick({R.id.back_btn, R.id.cv_download_qr_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_download_qr_code:
                requestPermissionAndSave();
                break;
            case R.id.back_btn:
                finish();
                break;
            default:
                break;
        }
    }

    private void requestPermissionAndSave() {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // When the check returns true the save runs at once; otherwise saving is left to
        // onRequestPermissionsResult.
        if (PermissionHelper.checkPermission(this, permission, 11)) {
            saveQrCodeToGallery();
        }
    }

    /**
     * Writes the image file, then registers it with the media store. The success snackbar appears
     * only when the file was written and the insert returns a non-null Uri.
     */
    private void saveQrCodeToGallery() {

        // The folder path is the root path with the resource text appended directly, with no
        // separator added between them.
        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + getString(R.string.asian_games_));
        // The mkdirs result is ignored: an existing folder is fine, and a folder that cannot be
        // created makes the FileOutputStream below throw into the catch.
        myDir.mkdirs();
        long timestamp = System.currentTimeMillis();
        // The millisecond timestamp sits between the two resource strings, so saves made in
        // different milliseconds get distinct names; for example, timestamp 12345 gives the first
        // string, then "12345", then the second.
        String name = getString(R.string.asian_games) + timestamp + getString(R.string.jpg);
        File file = new File(myDir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A view with zero width or height makes Bitmap.createBitmap throw, which lands in the
            // catch, so nothing is registered.
            Bitmap bitmap = captureViewBitmap(imgQrCode);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (Exception e) {
            // Nothing is registered or reported as saved when the file could not be written.
            e.printStackTrace();
            return;
        }
        // Register the saved file with the media store so it shows up in the gallery
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, name);
        values.put(MediaStore.Images.Media.DESCRIPTION, getString(R.string.picture_description));
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
        // The bucket is the folder: its id is the hash of the lower-cased folder path, paired with
        // the lower-cased folder name as the bucket name.
        values.put(MediaStore.Images.ImageColumns.BUCKET_ID, myDir.toString().toLowerCase(Locale.US).hashCode());
        values.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, myDir.getName().toLowerCase(Locale.US));
        // "_data" holds the absolute file path, which ties the media store row to the file just
        // written.
        values.put("_data", file.getAbsolutePath());
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri != null) {
            AppUtils.showSnackbar(getString(R.string.successfully_saved), parentView);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults != null && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Saves only when the first grant result is granted; a null or empty array, or a
            // denial, saves nothing and shows no message.
            saveQrCodeToGallery();
        }
    }

    /**
     * Renders the view at its current laid-out size into a new ARGB_8888 bitmap, so the result is
     * whatever the view draws now, whether or not its image has finished loading.
     */
    private Bitmap captureViewBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
