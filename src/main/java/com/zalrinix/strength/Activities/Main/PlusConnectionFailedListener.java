/*
 * Handles a failed Plus connection: with no resolution it shows the Play services error dialog,
 * and with one it stores the result on the main screen and starts resolving it when Plus is
 * enabled.
 */
package com.zalrinix.strength.Activities.Main;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Connection failed listener for the Plus client
 */
class PlusConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {

    final MainActivity activity;

    PlusConnectionFailedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        if (!connectionResult.hasResolution()) {
            GooglePlayServicesUtil.getErrorDialog(connectionResult.getErrorCode(), activity, 0)
                    .show();
        } else {
            // While a resolution is open, a later failure neither replaces the stored result nor
            // starts a second resolution.
            if (!activity.plusResolving) {
                activity.plusConnectionResult = connectionResult;
                if (activity.plusEnabled) {
                    activity.resolvePlusConnection();
                }
            }
        }
    }
}
