package com.zalrinix.strength.Activities.Main;

import android.os.Bundle;

import com.google.android.gms.common.api.r;

/**
 * Connection callbacks for Google Fit
 */
class FitConnectionCallbacks implements r {

    final MainActivity activity;

    FitConnectionCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Bundle bundle) {
        // History is read before the weights, each time the client connects.
        activity.syncFitHistory();
        activity.syncFitWeights();
    }

    @Override
    public void a(int i) {
        // The client may already be cleared when a suspension arrives, so it is checked for null
        // first.
        if (activity.fitClient != null) {
            activity.fitClient.b();
        }
    }
}
