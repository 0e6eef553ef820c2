// Stand-in for Fabric, which starts the crash-reporting kits. The Crashlytics stand-in reports
// nothing, so there is nothing to start: Fabric is only marked started.
package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

public final class Fabric {

    private static Fabric instance;

    private Fabric() {
    }

    /** Starts Fabric with the kits; later calls find it started. */
    public static synchronized Fabric with(Context context, Crashlytics... kits) {
        // Context and kits are ignored here; real Fabric sets up each kit it is given.
        if (instance == null) instance = new Fabric();
        return instance;
    }
}
