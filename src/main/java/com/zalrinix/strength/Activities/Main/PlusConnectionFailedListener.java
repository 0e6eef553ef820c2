package com.zalrinix.strength.Activities.Main;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.s;

/**
 * Connection failed listener for the Plus client
 */
class PlusConnectionFailedListener implements s {

    final MainActivity activity;

    PlusConnectionFailedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ConnectionResult connectionResult) {
        // A failure with no resolution gets the library's error dialog; one with a resolution is
        // kept, and resolved only when enabled and no resolve is already running.
        if (!connectionResult.a()) {
            com.google.android.gms.common.e.a(connectionResult.c(), activity, 0)
                    .show();
        } else {
            if (!activity.plusResolving) {
                activity.plusConnectionResult = connectionResult;
                if (activity.plusEnabled) {
                    activity.resolvePlusConnection();
                }
            }
        }
    }
}
