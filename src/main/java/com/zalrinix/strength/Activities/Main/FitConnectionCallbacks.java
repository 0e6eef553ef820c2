package com.zalrinix.strength.Activities.Main;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Connection callbacks for Google Fit
 */
class FitConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {

    final MainActivity activity;

    FitConnectionCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnected(Bundle bundle) {
        // History is read before the weights, each time the client connects.
        activity.syncFitHistory();
        activity.syncFitWeights();
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // The client may already be cleared when a suspension arrives, so it is checked for null
        // first.
        if (activity.fitClient != null) {
            activity.fitClient.connect();
        }
    }
}
