package com.crashlytics.android.core;

import io.fabric.sdk.android.Fabric;

/**
 * Stand-in for the Crashlytics core kit: crash reporting is not rebuilt, so it reports nothing,
 * whether disabled or not.
 */
public class CrashlyticsCore extends Fabric.Kit {

    public static class Builder {
        public Builder disabled(boolean disabled) {
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore();
        }
    }
}
