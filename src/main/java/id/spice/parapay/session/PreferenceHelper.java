/*
 * Lazily creates one shared wrapper around the private "AGPreferences" store, reached through
 * MyApplication's static context. It offers typed getters with fixed defaults and setters that
 * commit each change at once.
 */
package id.spice.parapay.session;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import id.spice.parapay.application.MyApplication;

/**
 * Singleton wrapper around the app's SharedPreferences with simple getters and setters.
 */
public class PreferenceHelper {

    private static SharedPreferences prefs;
    private static PreferenceHelper instance;
    private static SharedPreferences.Editor editor;

    @SuppressLint("CommitPrefEdits")
    public synchronized static PreferenceHelper getInstance() {
        // The first call opens the store and one editor that every setter reuses; it needs
        // MyApplication.onCreate to have run, because getAppContext returns null before that.
        if (instance == null) {
            instance = new PreferenceHelper();

            prefs = MyApplication.getAppContext().getSharedPreferences(
                    "AGPreferences", Context.MODE_PRIVATE);
            editor = prefs.edit();
        }

        return instance;
    }

    public void putString(String key, String value) {
        // commit writes on the calling thread, and its success flag is dropped here and in the
        // other setters.
        editor.putString(key, value).commit();
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public void putInt(String key, int value){
        editor.putInt(key, value).commit();
    }

    public int getInt(String key) {
        // A missing key reads as 0, the same as a stored 0.
        return prefs.getInt(key, 0);
    }

    public String getStringOrDefault(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value).commit();
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public boolean clear() {
        // Removes every key in this store and returns whether the commit succeeded.
        return editor.clear().commit();
    }
}
