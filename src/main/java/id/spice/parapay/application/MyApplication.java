/*
 * Application subclass that stores itself in statics for code without a Context, installs
 * MultiDex, and starts Crashlytics crash reporting through Fabric when the process starts.
 */
package id.spice.parapay.application;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Fabric;

/**
 * MultiDex Application that also sets up crash reporting
 */

public class MyApplication extends Application {
    private static MyApplication instance = null;
    public static Context appContext;

    @Override
    public void onCreate() {
        // Both statics are set before anything else, so later callers such as PreferenceHelper can
        // reach a Context; getAppContext returns null until this runs.
        instance = this;
        appContext = getApplicationContext();

        super.onCreate();

        Fabric.with(this, new Crashlytics.Builder().core(new CrashlyticsCore.Builder().disabled(false).build()).build());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public static Context getAppContext(){
        return instance;
    }
}
