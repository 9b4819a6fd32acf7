/*
 * Starts a payment to a merchant by scanning a QR code; this activity has no layout of its own. It
 * launches AnyOrientationCaptureActivity for QR codes only, turns the scanned text into a
 * MerchantUserModel and opens PayViaQRActivity with it. An unreadable code shows a toast and
 * restarts the scanner. Leaving the scanner with system back sets the isClosed preference, which
 * onResume clears before finishing this activity.
 */
package id.spice.parapay.ui.payToMerchant;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import id.spice.parapay.R;
import id.spice.parapay.encryption.CryptoUtil;
import id.spice.parapay.logging.AppLogger;
import id.spice.parapay.model.MerchantUserModel;
import id.spice.parapay.session.PreferenceHelper;
import id.spice.parapay.ui.base.BaseActivity;

public class PayViaMerchantActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startFlow();
    }

    private void startFlow() {
        startQrScanner();
        hideKeyboard();
    }

    private void startQrScanner() {
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setCaptureActivity(AnyOrientationCaptureActivity.class);
        integrator.setDesiredBarcodeFormats(new String[]{"QR_CODE"});
        integrator.setPrompt(getString(R.string.scan_something));
        // Lets the scanner follow device rotation, and a beep sounds on a successful read.
        integrator.setOrientationLocked(false);
        integrator.setBeepEnabled(true);
        integrator.initiateScan();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is reset before finishing, so a later launch does not close at once.
        if (PreferenceHelper.getInstance().getBoolean("isClosed")) {
            PreferenceHelper.getInstance().putBoolean("isClosed", false);
            onBackPressed();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for request codes that are not the scanner's, and those
        // go to the default handling.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scanResult != null) {
            // Null contents mean the scan ended without a code, and nothing is done here.
            if (scanResult.getContents() != null) {
                try {

                    handleQrResult(scanResult.getContents());

                } catch (Exception ex) {
                    AppLogger.logException("Read QR Code", ex);

                    // Any failure while handling the code reopens the scanner, so the user can try
                    // again.
                    startQrScanner();
                }

            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    // QR content is encoded, then split on '+' into msisdn, entity id, email and name
    private void handleQrResult(String result) {
        try {
            CryptoUtil cryptoUtil = new CryptoUtil();
            String decryptedText = cryptoUtil.decrypt(cryptoUtil.decodeBase64(result));
            if (!TextUtils.isEmpty(decryptedText)) {
                // Needs at least four parts. "A+B+C+D" fills all four fields. "A+B+C+" gives only
                // three parts because split drops trailing empty strings, so it is rejected. Parts
                // after the fourth are ignored.
                String[] valueSplit = decryptedText.split("\\+");
                MerchantUserModel merchantUserModel = new MerchantUserModel();
                if (valueSplit != null && valueSplit.length > 3) {
                    // An empty part leaves its field unset rather than setting an empty value.
                    if (!TextUtils.isEmpty(valueSplit[0])) {
                        merchantUserModel.setMsisdn(valueSplit[0]);
                    }
                    if (!TextUtils.isEmpty(valueSplit[1])) {
                        merchantUserModel.setEntityId(valueSplit[1]);
                    }

                    if (!TextUtils.isEmpty(valueSplit[2])) {
                        merchantUserModel.setEmailId(valueSplit[2]);
                    }

                    if (!TextUtils.isEmpty(valueSplit[3])) {
                        merchantUserModel.setName(valueSplit[3]);
                    }

                    Intent intent = new Intent(PayViaMerchantActivity.this, PayViaQRActivity.class);
                    intent.putExtra("merchantUserModel", merchantUserModel);
                    // This activity stays open beneath PayViaQRActivity.
                    startActivity(intent);

                } else {
                    // IS_SHOW_INVALID_QR_CODE is set on both invalid-content branches but not when
                    // decoding throws.
                    PreferenceHelper.getInstance().putBoolean("IS_SHOW_INVALID_QR_CODE", true);
                    Toast.makeText(PayViaMerchantActivity.this, getString(R.string.invaild_qr_code), Toast.LENGTH_LONG).show();
                    startQrScanner();
                }


            } else {
                PreferenceHelper.getInstance().putBoolean("IS_SHOW_INVALID_QR_CODE", true);
                Toast.makeText(PayViaMerchantActivity.this, getString(R.string.invaild_qr_code), Toast.LENGTH_LONG).show();
                startQrScanner();
            }
        } catch (Exception ex) {
            // Base64 or decryption failures land here: they are logged, and the scan restarts with
            // the same toast.
            AppLogger.logException("error", ex);
            Toast.makeText(PayViaMerchantActivity.this, getString(R.string.invaild_qr_code), Toast.LENGTH_LONG).show();
            startQrScanner();

        }

    }
}
