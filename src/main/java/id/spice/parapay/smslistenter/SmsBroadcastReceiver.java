/*
 * Listens for incoming SMS broadcasts. For each message whose whole body matches the OTP pattern,
 * it passes the sender and the trimmed fourth capture group to one static listener. When no
 * listener is set, the broadcast is ignored.
 */
package id.spice.parapay.smslistenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import id.spice.parapay.util.ValidationPatterns;

import java.util.regex.Matcher;

/**
 * Reads incoming SMS and hands the OTP of one whose text matches OTP_PATTERN to the listener the
 * OTP screen set.
 */
public class SmsBroadcastReceiver extends BroadcastReceiver {

    /**
     * Static, so every receiver instance shares the one listener set through setOtpListener.
     * Setting null stops OTP delivery, because onReceive then returns at once.
     */
    private static OtpListener otpListener;

    public static void setOtpListener(OtpListener listener) {
        otpListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (otpListener == null) {
            return;
        }
        for (SmsMessage message : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
            String body = message.getMessageBody();
            Matcher matcher = body == null ? null : ValidationPatterns.OTP_PATTERN.matcher(body);
            if (matcher != null && matcher.matches()) {
                otpListener.onOtpReceived(message.getOriginatingAddress(), matcher.group(4).trim());
            }
        }
    }
}
