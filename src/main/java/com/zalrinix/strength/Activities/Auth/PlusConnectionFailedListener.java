/*
 * Handles a failed Plus connection by clearing the saved Plus flag first. It then either shows the
 * Play services error dialog or stores the result and resolves it through the activity.
 */
package com.zalrinix.strength.Activities.Auth;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;

class PlusConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
    final AuthActivity activity;

    PlusConnectionFailedListener(final AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        activity.savePlusEnabled(false);
        // No resolution exists, so only the error dialog is shown and nothing is stored.
        if (!result.hasResolution()) {
            GooglePlayServicesUtil.getErrorDialog(result.getErrorCode(), activity, 0).show();
            return;
        }

        // While a resolution is showing, a new failure is ignored and the stored result is not
        // replaced.
        if (!activity.plusResolving) {
            activity.plusConnectionResult = result;
            if (activity.plusRequested || activity.plusEnabled) {
                activity.resolvePlusFailure();
            }
        }
    }
}
