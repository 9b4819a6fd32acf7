package id.spice.parapay.ui.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import id.spice.parapay.network.request.core.CoreServiceRequest;
import id.spice.parapay.network.response.core.CoreResponseModel;
import id.spice.parapay.utilities.AppUtils;

import java.util.Locale;

/**
 * Base of the app's screens: the app language, the keyboard, the base request and the check of a
 * core response.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Switches the app's locale to the language code, e.g. "id" for Bahasa Indonesia.
     */
    public void setAppLanguage(String languageName, String languageCode) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(getResources().getConfiguration());
        configuration.setLocale(locale);
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        getApplicationContext().getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * A touch on the view outside any input hides the keyboard.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void hideKeyboardOnScreenTouch(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                return false;
            }
        });
    }

    public CoreServiceRequest createCoreServiceRequest() {
        return AppUtils.buildCoreServiceRequest(this);
    }

    /**
     * True for a response with status 100. Otherwise the response's message, when it has one, is
     * shown on the view.
     */
    public boolean isValidResponse(CoreResponseModel response, View view) {
        if (response != null && response.getStatusCode() == 100) {
            return true;
        }
        if (response != null && response.getDescription() != null) {
            AppUtils.showSnackbar(response.getDescription(), view);
        }
        return false;
    }
}
