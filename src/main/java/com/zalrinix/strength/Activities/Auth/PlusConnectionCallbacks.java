/*
 * Ties the Plus client to AuthActivity: a successful connection completes the Plus login, and a
 * suspended connection is reconnected at once through the activity's plusClient.
 */
package com.zalrinix.strength.Activities.Auth;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

class PlusConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {
    final AuthActivity activity;

    PlusConnectionCallbacks(final AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnected(Bundle bundle) {
        activity.completePlusLogin();
    }

    @Override
    public void onConnectionSuspended(int cause) {
        activity.plusClient.connect();
    }
}
