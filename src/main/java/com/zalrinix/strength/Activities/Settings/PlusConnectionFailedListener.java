package com.zalrinix.strength.Activities.Settings;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.s;

/**
 * Failed Google+ connection: shows an error dialog, or stores the result and may start a
 * resolution.
 */
class PlusConnectionFailedListener implements s {
    final SettingsActivity activity;
    PlusConnectionFailedListener(SettingsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void a(ConnectionResult connectionResult) {
        if (!connectionResult.a()) {
            // The failure cannot be resolved: show an error dialog
            com.google.android.gms.common.e.a(
                    connectionResult.c(),
                    activity,
                    0).show();
        } else if (!activity.plusIntentInProgress) {
            // Store the ConnectionResult for later usage
            activity.plusConnectionResult = connectionResult;
            // When disabled, the result is only stored and no resolution starts.
            if (activity.plusEnabled) {
                // Google+ is enabled, so try to resolve the failed connection
                activity.resolvePlusConnection();
            }
        }
    }
}
