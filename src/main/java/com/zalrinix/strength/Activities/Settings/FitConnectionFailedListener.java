package com.zalrinix.strength.Activities.Settings;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Failed Fit connection: shows an error dialog, or stores the result and may start a resolution.
 */
class FitConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
    final SettingsActivity activity;
    FitConnectionFailedListener(SettingsActivity activity) {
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
        } else if (!activity.fitIntentInProgress) {
            // Store the ConnectionResult for later usage
            activity.fitConnectionResult = connectionResult;
            // When disabled, the result is only stored and no resolution starts.
            if (activity.fitEnabled) {
                // Fit is enabled, so try to resolve the failed connection
                activity.resolveFitConnection();
            }
        }
    }
}
