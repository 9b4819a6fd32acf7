/*
 * Watches every navigation the page starts in a JavaScript-enabled web view. A URL beginning with
 * the success or failure URL is not loaded and ends the screen; any other URL loads in place. The
 * title both labels the screen and, when compared with the bri_registration text, decides how the
 * outcome is stored.
 */
package id.spice.parapay.ui.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import id.spice.parapay.R;
import id.spice.parapay.session.PreferenceHelper;
import id.spice.parapay.ui.base.BaseActivity;

/**
 * Shows the page at WEB_VIEW_LOAD_URL under the title WEB_VIEW_SCREEN_NAME. For a bank's
 * registration page it also gets SUCCESS_URL and FAILURE_URL: when the page goes to one of them
 * the screen closes and reports the outcome, for Mandiri as KEY_MANDIRI_REGISTRATION_FLAG in the
 * result, for BRI through the KEY_BRI_REGISTRATION_FLAG preference.
 */
public class CommonWebViewActivity extends BaseActivity {

    private String successUrl;
    private String failureUrl;
    /**
     * True only when the title equals the bri_registration text exactly, so a BRI caller must pass
     * that same string.
     */
    private boolean briRegistration;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_web_view_activity_layout);
        String screenName = getIntent().getStringExtra("WEB_VIEW_SCREEN_NAME");
        successUrl = getIntent().getStringExtra("SUCCESS_URL");
        failureUrl = getIntent().getStringExtra("FAILURE_URL");
        briRegistration = getString(R.string.bri_registration).equals(screenName);
        ((TextView) findViewById(R.id.tv_screen_name)).setText(screenName);
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // This is a prefix test, so a success URL with an added path or query still
                // counts. An empty or missing prefix is skipped, since an empty prefix would match
                // every URL.
                if (!TextUtils.isEmpty(successUrl) && url.startsWith(successUrl)) {
                    finishRegistration(true);
                    return true;
                } else if (!TextUtils.isEmpty(failureUrl) && url.startsWith(failureUrl)) {
                    finishRegistration(false);
                    return true;
                }
                // Returning false lets the web view load the URL itself.
                return false;
            }
        });
        webView.loadUrl(getIntent().getStringExtra("WEB_VIEW_LOAD_URL"));
    }

    private void finishRegistration(boolean registered) {
        Intent result = new Intent();
        if (briRegistration) {
            PreferenceHelper.getInstance().putBoolean("KEY_BRI_REGISTRATION_FLAG", registered);
        } else {
            result.putExtra("KEY_MANDIRI_REGISTRATION_FLAG", registered);
        }
        // The result code reflects the outcome for both banks. For BRI the result intent carries
        // no flag, because the flag was written to preferences instead.
        setResult(registered ? RESULT_OK : RESULT_CANCELED, result);
        finish();
    }
}
