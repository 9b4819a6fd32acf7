package id.spice.parapay.smslistenter;

/**
 * Receives the OTP found in an incoming SMS, with the SMS's sender.
 */
public interface OtpListener {
    void onOtpReceived(String sender, String otp);
}
