/*
 * Shows the payment receipt built from the launching intent's extras and can save a picture of it
 * to the device gallery. onCreate binds views, then initScreen reads the extras into fields, and
 * populateViews fills each receipt row or hides it when its value is empty. One second later, if
 * the stored isStorageGallerystatus preference is S, the receipt layout is drawn into a bitmap and
 * written to external storage. The save runs at once when the storage permission check passes, or
 * after the permission result arrives with request code 11. Back press and both buttons replace
 * the whole task with DashboardActivity.
 */
package id.spice.parapay.ui.success;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import id.spice.parapay.R;
import id.spice.parapay.session.PreferenceHelper;
import id.spice.parapay.ui.base.BaseActivity;
import id.spice.parapay.ui.home.DashboardActivity;
import id.spice.parapay.utilities.AppUtils;
import id.spice.parapay.utilities.PermissionHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

public class SuccessActivity extends BaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.tv_screen_name)
    TextView tvScreenName;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.txt_Time)
    TextView txtTime;
    @BindView(R.id.txt_amount)
    TextView txtAmount;
    @BindView(R.id.rl_total_amount)
    RelativeLayout rlTotalAmount;
    @BindView(R.id.txt_method_payment)
    TextView txtMethodPayment;
    @BindView(R.id.rl_payment_method)
    RelativeLayout rlPaymentMethod;
    @BindView(R.id.txt_coupon_code)
    TextView txt_coupon_code;
    @BindView(R.id.rl_mtcn_code)
    RelativeLayout rlMtcnCode;
    @BindView(R.id.ll_success)
    LinearLayout llSuccess;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.parent_view)
    RelativeLayout parentView;

    /**
     * These start empty, but readIntentExtras replaces them with getStringExtra results, which are
     * null for missing extras. populateViews tests each with TextUtils.isEmpty, so null and empty
     * both hide the matching row.
     */
    private String couponCode = "";
    private String paymentMode = "";
    private String amount = "";
    private String transactionId = "";
    private String merchantName = "";
    private String merchantNumber = "";
    private String receiverName = "";
    private String discount = "";
    private String totalAmount = "";
    private String date = "";
    private String identifier = "";
    private String merchantEntityId = "";
    private String promoLogId = "";
    private String maskedId = "";
    private String cardTransactionId = "";
    @BindView(R.id.tv_transaction_id)
    TextView tvTransactionId;
    @BindView(R.id.tvSenderName)
    TextView tvSenderName;
    @BindView(R.id.rl_sender_name)
    RelativeLayout rlSenderName;
    @BindView(R.id.tvMerchantMobileNumber)
    TextView tvMerchantMobileNumber;
    @BindView(R.id.rl_merchant_mobile_number)
    RelativeLayout rlMerchantMobileNumber;
    @BindView(R.id.tvReceiverName)
    TextView tvReceiverName;
    @BindView(R.id.rl_receiver_name)
    RelativeLayout rlReceiverName;
    @BindView(R.id.txt_coupon_code_benifit)
    TextView txtCouponCodeBenefit;
    @BindView(R.id.rl_mtcn_code_benifit)
    RelativeLayout rlMtcnCodeBenefit;
    @BindView(R.id.txt_paid_amount)
    TextView txtPaidAmount;
    @BindView(R.id.rl_paid_amount)
    RelativeLayout rlPaidAmount;
    @BindView(R.id.tvSuccessMessage)
    TextView tvSuccessMessage;
    @BindView(R.id.tv_transaction_id_key)
    TextView tvTransactionIdKey;

    /**
     * Label text for the transaction id row, supplied by the launcher; when it is empty the
     * layout's own label is kept.
     */
    private String transactionIdKey = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_payment);
        ButterKnife.bind(this);
        initScreen();
    }

    private void initScreen() {

        tvScreenName.setText(R.string.payment_confirmation);

        readIntentExtras();

        // populateViews depends on readIntentExtras having run first.
        populateViews();

        Handler handler = new Handler();

        // The check runs on the main thread after onCreate returns. captureView needs llSuccess to
        // have been laid out, because Bitmap.createBitmap throws for a zero width or height.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only the value S, ignoring case, triggers a save; a missing or different value
                // skips it.
                if (!TextUtils.isEmpty(PreferenceHelper.getInstance().getString("isStorageGallerystatus")) &&
                        PreferenceHelper.getInstance().getString("isStorageGallerystatus").equalsIgnoreCase("S")) {
                    saveReceiptIfPermitted();
                }
            }
        }, 1000);
    }

    private void saveReceiptIfPermitted() {

        // When the check returns true the receipt is saved immediately. The request code 11 passed
        // here is the one onRequestPermissionsResult tests before saving, so changing one requires
        // changing the other.
        if (PermissionHelper.checkPermission(SuccessActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 11)) {

            saveReceiptToGallery();
        }
    }

    // Writes a snapshot of the receipt view to external storage and, once written, registers it with
    // the media store.
    private void saveReceiptToGallery() {

        // The folder is the external storage root followed by a path from a string resource.
        // mkdirs' result is not checked, so a folder that cannot be created shows up as an
        // exception when the stream opens.
        String root = Environment.getExternalStorageDirectory().toString();

        File myDir = new File(root + getString(R.string.asian_games_));
        myDir.mkdirs();
        // The current time in milliseconds makes each file name distinct per save; for example, a
        // save at time 1000 is named prefix + 1000 + suffix.
        long time = System.currentTimeMillis();
        String fname = getString(R.string.asian_games) + time + getString(R.string.jpg);
        File file = new File(myDir, fname);

        // try-with-resources closes the stream on every path. Capture and compression sit inside
        // it, so any failure, including a zero-size view, prints the trace and returns before a
        // media store entry is made.
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap bitmap = captureView(llSuccess);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();

        }
        catch (Exception e) {
            e.printStackTrace();
            return;
        }

        ContentValues image = new ContentValues();
        image.put(MediaStore.Images.Media.TITLE, fname);
        image.put(MediaStore.Images.Media.DESCRIPTION, getString(R.string.picture_description));
        image.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        // The bucket id is the hash of the lower-cased folder path and the bucket name is the
        // lower-cased folder name, which groups saved receipts together in the gallery; DATA
        // points the entry at the written file.
        image.put(MediaStore.Images.ImageColumns.BUCKET_ID, myDir.toString().toLowerCase(Locale.US).hashCode());
        image.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, myDir.getName().toLowerCase(Locale.US));
        image.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first grant result is checked, matching the single permission requested under
        // code 11. An empty result array, which Android delivers when the request is cancelled,
        // does nothing.
        if (requestCode == 11 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveReceiptToGallery();
        }
    }

    private Bitmap captureView(View view) {
        // The bitmap matches the view's current size, and view.draw renders the view and its
        // children into it. ARGB_8888 uses four bytes per pixel, so a 1080 by 1500 view takes
        // about 6.5 MB.
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        view.draw(canvas);
        return returnedBitmap;
    }

    private void readIntentExtras() {

        transactionId = getIntent().getStringExtra("TRANSACTION_ID");

        merchantName = getIntent().getStringExtra("MERCHANT_NAME");
        merchantNumber = getIntent().getStringExtra("MERCHANT_NUMBER");
        receiverName = getIntent().getStringExtra("RECEIVER_NAME");

        paymentMode = getIntent().getStringExtra("PAYMENT_MODE");

        couponCode = getIntent().getStringExtra("COUPON_CODE");
        discount = getIntent().getStringExtra("DISCOUNT");

        totalAmount = getIntent().getStringExtra("TOTAL_AMOUNT");

        amount = getIntent().getStringExtra("AMOUNT");

        date = getIntent().getStringExtra("DATE");

        identifier = getIntent().getStringExtra("identifier");

        merchantEntityId = getIntent().getStringExtra("MERCHANT_ENTITY_ID");

        promoLogId = getIntent().getStringExtra("PROMO_LOG_ID");

        maskedId = getIntent().getStringExtra("MASKED_ID");

        cardTransactionId = getIntent().getStringExtra("CARD_TRANSACTION_ID");

        transactionIdKey = getIntent().getStringExtra("TRANSACTION_ID_KEY");
    }

    private void populateViews() {

        // A supplied label overrides the layout's text; both launch paths in LoaderActivity pass
        // the transaction_id string.
        if (!TextUtils.isEmpty(transactionIdKey)) {
            tvTransactionIdKey.setText(transactionIdKey);
        }

        // Only a BNI identifier, ignoring case, swaps in the transaction-initiated message; the
        // CARD identifier that LoaderActivity sends keeps the layout's message.
        if (!TextUtils.isEmpty(identifier) && identifier.equalsIgnoreCase("BNI")) {
            tvSuccessMessage.setText(R.string.transaction_initiated);
        }

        if (!TextUtils.isEmpty(date)) {
            // AppUtils.formatDate turns the raw date string into the displayed time; with no date
            // the layout text stays.
            txtTime.setText(AppUtils.formatDate(date));
        }

        if (!TextUtils.isEmpty(transactionId)) {
            tvTransactionId.setText(transactionId);
        }
        else {
            // Without a transaction id only the label view is hidden; tvTransactionId keeps its
            // layout text and visibility.
            tvTransactionIdKey.setVisibility(View.GONE);
        }

        // The sender name comes from the stored username preference, not from the intent.
        if (!TextUtils.isEmpty(PreferenceHelper.getInstance().getString("username"))) {
            tvSenderName.setText(PreferenceHelper.getInstance().getString("username"));
        }
        else {
            rlSenderName.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(merchantNumber)) {
            tvMerchantMobileNumber.setText(merchantNumber);
        }
        else {
            rlMerchantMobileNumber.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(receiverName)) {
            tvReceiverName.setText(receiverName);
        }
        else {
            rlReceiverName.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(paymentMode)) {
            txtMethodPayment.setText(paymentMode);
        }
        else {
            rlPaymentMethod.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(couponCode)) {
            txt_coupon_code.setText(couponCode);
        }
        else {
            rlMtcnCode.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(discount)) {
            // Discount, total and paid amount are each formatted through AppUtils.formatCurrency,
            // and each row is hidden when its raw value is empty.
            txtCouponCodeBenefit.setText(AppUtils.formatCurrency(SuccessActivity.this, discount));
        }
        else {
            rlMtcnCodeBenefit.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(totalAmount)) {
            txtAmount.setText(AppUtils.formatCurrency(SuccessActivity.this, totalAmount));
        }
        else {
            rlTotalAmount.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(amount)) {
            txtPaidAmount.setText(AppUtils.formatCurrency(SuccessActivity.this, amount));
        }
        else {
            rlPaidAmount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {

        // Back does not call super. It starts DashboardActivity with NEW_TASK and CLEAR_TASK,
        // which removes every activity in the current task, so back cannot reach the receipt or
        // payment screens again.
        Intent intent = new Intent(SuccessActivity.this, DashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @OnClick({R.id.back_btn, R.id.btn_submit})
    public void onViewClicked(View view) {

        // Both bound views lead to the same dashboard navigation as onBackPressed.
        switch (view.getId()) {

            case R.id.back_btn:

                Intent intent = new Intent(SuccessActivity.this, DashboardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;

            case R.id.btn_submit:

                Intent submitIntent = new Intent(SuccessActivity.this, DashboardActivity.class);
                submitIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(submitIntent);
                finish();
                break;
        }
    }
}
