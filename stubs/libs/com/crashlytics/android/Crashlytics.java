package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Fabric;

/**
 * Stand-in for the Crashlytics kit: crash reporting is not rebuilt, so the kit reports nothing.
 */
public class Crashlytics extends Fabric.Kit {

    public static class Builder {
        public Builder core(CrashlyticsCore core) {
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics();
        }
    }
}
