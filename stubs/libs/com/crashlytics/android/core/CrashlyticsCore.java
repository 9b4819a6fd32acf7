package com.crashlytics.android.core;

import io.fabric.sdk.android.Fabric;

/**
 * Stand-in for the Crashlytics core kit: it keeps whether reporting was disabled and reports
 * nothing.
 */
public class CrashlyticsCore extends Fabric.Kit {

    private final boolean disabled;

    private CrashlyticsCore(boolean disabled) {
        this.disabled = disabled;
    }

    public static class Builder {
        private boolean disabled;

        public Builder disabled(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore(disabled);
        }
    }
}
