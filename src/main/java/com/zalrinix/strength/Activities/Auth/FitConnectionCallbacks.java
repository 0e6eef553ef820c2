/*
 * Ties the Fit client to AuthActivity: a successful connection completes the Fit login, and a
 * suspended connection is reconnected at once through the activity's fitClient.
 */
package com.zalrinix.strength.Activities.Auth;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

class FitConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {
    final AuthActivity activity;

    FitConnectionCallbacks(final AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnected(Bundle bundle) {
        activity.completeFitLogin();
    }

    @Override
    public void onConnectionSuspended(int cause) {
        activity.fitClient.connect();
    }
}
