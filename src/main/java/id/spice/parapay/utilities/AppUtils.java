package id.spice.parapay.utilities;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.midtrans.sdk.corekit.callback.TransactionFinishedCallback;
import com.midtrans.sdk.corekit.core.MidtransSDK;

import id.spice.parapay.R;
import id.spice.parapay.logging.AppLogger;
import id.spice.parapay.network.request.core.CoreServiceRequest;
import id.spice.parapay.session.PreferenceHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Helpers shared by the screens: messages, formatting, device details and the base request.
 */
public class AppUtils {

    private static final Locale INDONESIA = new Locale("in", "ID");

    public static void showSnackbar(String message, View view) {
        Snackbar.make(view, message == null ? "" : message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * A core request with its transaction info (time and a new request id) and source info (the
     * app's channel and the signed-in entity) filled in.
     */
    public static CoreServiceRequest buildCoreServiceRequest(Context context) {
        CoreServiceRequest request = new CoreServiceRequest();
        request.getMfsCommonServiceRequest().getMfsTransactionInfo().setTimestamp(System.currentTimeMillis());
        request.getMfsCommonServiceRequest().getMfsTransactionInfo().setRequestId(UUID.randomUUID().toString().replace("-", ""));
        request.getMfsCommonServiceRequest().getMfsSourceInfo().setChannelId("1");
        request.getMfsCommonServiceRequest().getMfsSourceInfo().setSurroundSystem("1");
        request.getMfsCommonServiceRequest().getMfsSourceInfo().setEntityId(PreferenceHelper.getInstance().getString("entityId"));
        return request;
    }

    /**
     * The number as digits only, without a leading "+" and country code and without leading
     * zeros: "0812-345" gives "812345", "+62 812 345" gives "812345".
     */
    public static String normalizePhoneNumber(String number) {
        if (number == null) {
            return null;
        }
        String digits = number.replaceAll("[^0-9]", "");
        String countryCode = PreferenceHelper.getInstance().getStringOrDefault("KEY_SELECTED_COUNTRY_CODE", "62");
        if (number.trim().startsWith("+") && digits.startsWith(countryCode)) {
            digits = digits.substring(countryCode.length());
        }
        return digits.replaceFirst("^0+", "");
    }

    /**
     * An amount as rupiah with grouping, e.g. "12500" gives "Rp 12.500". Text that is not a
     * number is returned as it is.
     */
    public static String formatCurrency(Context context, String amount) {
        try {
            DecimalFormat format = new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(INDONESIA));
            return context.getString(R.string.currency_format, format.format(Double.parseDouble(amount)));
        } catch (NumberFormatException | NullPointerException e) {
            return amount;
        }
    }

    /**
     * Epoch milliseconds as a date and time, e.g. "1516683318867" gives "23 Jan 2018, 04:55" in UTC.
     * Text that is not a number is returned as it is.
     */
    public static String formatDate(String epochMillis) {
        try {
            return new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.US).format(new Date(Long.parseLong(epochMillis.trim())));
        } catch (NumberFormatException | NullPointerException e) {
            return epochMillis;
        }
    }

    /**
     * The code of the chosen app language, or the device language when none was chosen.
     */
    public static String getLanguageCode() {
        return PreferenceHelper.getInstance().getStringOrDefault("language_selection_code", Locale.getDefault().getLanguage());
    }

    public static String getDensityBucket(Context context) {
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        if (dpi <= DisplayMetrics.DENSITY_MEDIUM) {
            return "mdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_HIGH) {
            return "hdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_XHIGH) {
            return "xhdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_XXHIGH) {
            return "xxhdpi";
        }
        return "xxxhdpi";
    }

    /**
     * The first IPv4 address of the device that is not a loopback one, or "0.0.0.0".
     */
    public static String getIpAddress(Context context) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.logException("IP", e);
        }
        return "0.0.0.0";
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The role a number is registered under, for the message shown to a number of another role.
     */
    public static String getUserRoleName(String entityType, String entitySubType) {
        if ("84".equals(entityType)) {
            return "merchant";
        } else if ("85".equals(entityType)) {
            return "customer";
        }
        return "agent";
    }

    /**
     * The phone number of the contact picked with ACTION_PICK, or null.
     */
    public static String getContactNumber(Context context, Intent data) {
        if (data == null || data.getData() == null) {
            return null;
        }
        try (Cursor cursor = context.getContentResolver().query(data.getData(),
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }

    /**
     * Opens a date picker on the given date, or on the calendar's date when none was picked yet.
     * With MAX_DATE no date after the calendar's can be picked.
     */
    public static void showDatePicker(DatePickerDialog.OnDateSetListener listener, DateEnum limit, Calendar calendar,
                                      Context context, int year, int month, int day) {
        DatePickerDialog dialog = year > 0
                ? new DatePickerDialog(context, listener, year, month, day)
                : new DatePickerDialog(context, listener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (limit == DateEnum.MAX_DATE) {
            dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        }
        dialog.show();
    }

    /**
     * Fetches the image at the URL off the main thread and shows it in the view. Nothing changes
     * when the URL is empty or the fetch fails.
     */
    public static void loadImage(Context context, final String url, final ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                imageView.setImageBitmap(bitmap);
                            }
                        });
                    }
                } catch (IOException e) {
                    AppLogger.logException("Image", e);
                }
            }
        }).start();
    }

    /**
     * Hands the card-payment SDK the callback that receives the end of its payment flow.
     */
    public static void initPaymentSdk(Context context, TransactionFinishedCallback callback) {
        MidtransSDK.getInstance().setTransactionFinishedCallback(callback);
    }
}
