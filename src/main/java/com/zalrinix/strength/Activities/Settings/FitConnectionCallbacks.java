/*
 * Connection callbacks for the activity's Fit client: a successful connect needs no action, and a
 * suspended connection is restarted by calling connect on the same client.
 */
package com.zalrinix.strength.Activities.Settings;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

class FitConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {
    final SettingsActivity activity;
    FitConnectionCallbacks(SettingsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onConnected(Bundle bundle) {
    }
    @Override
    public void onConnectionSuspended(int cause) {
        // Reconnect the Fit client
        activity.fitApiClient.connect();
    }
}
