/*
 * Sets this activity as the click handler for four header items, each of which opens its own
 * screen, and places HomeNewFragment in the frame container. The user name view is filled in
 * later, when the fragment calls updateHeaderInfo.
 */
package id.spice.parapay.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import id.spice.parapay.R;
import id.spice.parapay.ui.base.BaseActivity;
import id.spice.parapay.ui.inbox.InboxActivityNew;
import id.spice.parapay.ui.myaccount.MyAccountActivity;
import id.spice.parapay.ui.myaccount.SettingActivity;

/**
 * The signed-in user's home: a header with the user's name, the ways to My Account, Settings,
 * Inbox and the QR code screen, and HomeNewFragment below them.
 */
public class DashboardActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Looked up in onCreate, so updateHeaderInfo works only after onCreate has run.
     */
    private TextView tvUserName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard_activity_layout);
        tvUserName = findViewById(R.id.tv_user_name);
        findViewById(R.id.tv_my_account).setOnClickListener(this);
        findViewById(R.id.tv_settings).setOnClickListener(this);
        findViewById(R.id.tv_inbox).setOnClickListener(this);
        findViewById(R.id.tv_qr_code).setOnClickListener(this);
        // Only on a first start: after recreation the fragment manager restores the existing
        // fragment, and replacing it again would create a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, new HomeNewFragment()).commit();
        }
    }

    /**
     * Called by HomeNewFragment with the signed-in user's details.
     */
    public void updateHeaderInfo(String name, String gender) {
        tvUserName.setText(name);
    }

    @Override
    public void onClick(View view) {
        // The same listener serves all four items, so the clicked view's id picks the target
        // screen. Any other id does nothing.
        switch (view.getId()) {
            case R.id.tv_my_account:
                startActivity(new Intent(this, MyAccountActivity.class));
                break;
            case R.id.tv_settings:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.tv_inbox:
                startActivity(new Intent(this, InboxActivityNew.class));
                break;
            case R.id.tv_qr_code:
                startActivity(new Intent(this, DownloadQrCodeActivity.class));
                break;
        }
    }
}
