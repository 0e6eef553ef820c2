/*
 * Connection callbacks for the activity's Google+ client: a successful connect needs no action,
 * and a suspended connection is restarted by calling connect on the same client again.
 */
package com.zalrinix.strength.Activities.Settings;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

class PlusConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {
    final SettingsActivity activity;
    PlusConnectionCallbacks(SettingsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onConnected(Bundle bundle) {
    }
    @Override
    public void onConnectionSuspended(int cause) {
        // Reconnect the Google+ client
        activity.plusApiClient.connect();
    }
}
