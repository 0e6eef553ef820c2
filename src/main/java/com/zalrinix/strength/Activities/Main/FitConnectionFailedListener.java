package com.zalrinix.strength.Activities.Main;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Connection failed listener for the Fit client
 */
class FitConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {

    final MainActivity activity;

    FitConnectionFailedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // A failure with no resolution gets the library's error dialog; the result is stored only
        // when it can be resolved.
        if (!connectionResult.hasResolution()) {
            GooglePlayServicesUtil.getErrorDialog(connectionResult.getErrorCode(), activity, 0)
                    .show();
        } else {
            // If a resolution is not already in progress, attempt to resolve the connection failure
            if (!activity.fitResolving) {
                activity.fitConnectionResult = connectionResult;
                if (activity.fitEnabled) {
                    activity.resolveFitConnection();
                }
            }
        }
    }
}
