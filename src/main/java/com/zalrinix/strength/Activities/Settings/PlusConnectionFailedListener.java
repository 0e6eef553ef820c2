package com.zalrinix.strength.Activities.Settings;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Failed Google+ connection: shows an error dialog, or stores the result and may start a
 * resolution.
 */
class PlusConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
    final SettingsActivity activity;
    PlusConnectionFailedListener(SettingsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        if (!connectionResult.hasResolution()) {
            // The failure cannot be resolved: show an error dialog
            GooglePlayServicesUtil.getErrorDialog(
                    connectionResult.getErrorCode(),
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
