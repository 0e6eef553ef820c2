// Stand-in for Google Play services' ConnectionResult: why a connection failed, with an optional
// resolution to start.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

public class ConnectionResult {

    private final int errorCode;
    private final PendingIntent resolution;

    public ConnectionResult(int errorCode, PendingIntent resolution) {
        this.errorCode = errorCode;
        this.resolution = resolution;
    }

    /** Whether the failure has a resolution to start. */
    public boolean hasResolution() {
        return resolution != null;
    }

    /** The error code. */
    public int getErrorCode() {
        return errorCode;
    }

    /** Starts the resolution; its result comes back to the activity under requestCode. */
    public void startResolutionForResult(Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        if (!hasResolution()) return;
        activity.startIntentSenderForResult(resolution.getIntentSender(), requestCode, null, 0, 0, 0);
    }

    @Override
    public String toString() {
        return "ConnectionResult{errorCode=" + errorCode + ", resolution=" + resolution + "}";
    }
}
