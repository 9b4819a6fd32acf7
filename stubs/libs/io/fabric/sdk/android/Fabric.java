package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for Fabric: crash reporting is not rebuilt. with() starts none of the kits it is given.
 */
public class Fabric {

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }

    /** A kit that Fabric can be set up with. */
    public abstract static class Kit {
    }
}
