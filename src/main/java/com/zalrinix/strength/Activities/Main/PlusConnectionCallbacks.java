/*
 * Forwards the Plus client's connection events to the main screen: a successful connection goes on
 * to connect Fit, and a suspended connection reconnects the Plus client right away.
 */
package com.zalrinix.strength.Activities.Main;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Connection callbacks for the Plus client
 */
class PlusConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {

    final MainActivity activity;

    PlusConnectionCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnected(Bundle bundle) {
        activity.onPlusConnected();
    }

    @Override
    public void onConnectionSuspended(int cause) {
        activity.plusClient.connect();
    }
}
