package id.spice.parapay.logging;

import android.util.Log;

/**
 * Writes the app's messages, warnings and caught exceptions to the log.
 */
public class AppLogger {

    private static final String TAG = "ParaPay";

    public static void logMessage(String tag, String message) {
        Log.d(TAG, tag + " " + message);
    }

    public static void logWarning(String tag, String message) {
        Log.w(TAG, tag + " " + message);
    }

    public static void logException(String tag, Exception e) {
        Log.e(TAG, tag, e);
    }
}
