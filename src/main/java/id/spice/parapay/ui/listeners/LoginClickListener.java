/*
 * Callbacks for the login screen's eye, login and resend-OTP views, each receiving the tapped
 * View.
 */
package id.spice.parapay.ui.listeners;

import android.view.View;

public interface LoginClickListener
{
    public void onClickEye(View view);
    public void onClickLogin(View view);
    public void onClickResendOtp(View view);
}
