/*
 * Wraps a caller's connection callbacks for the Fit client. It logs each connect and suspend under
 * the FitApiClient tag, then forwards the same arguments. A null wrapped listener is allowed, in
 * which case only the log is written.
 */
package com.zalrinix.strength.apiclient;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

final class FitConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {

    /**
     * May be null; each forward checks for this first.
     */
    final GoogleApiClient.ConnectionCallbacks listener;

    FitConnectionCallbacks(GoogleApiClient.ConnectionCallbacks listener) {
        this.listener = listener;
    }

    @Override
    public void onConnected(Bundle bundle) {
        Log.d("FitApiClient", "Connected");

        if (listener != null) listener.onConnected(bundle);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        Log.d("FitApiClient", "Suspended");

        if (listener != null) listener.onConnectionSuspended(cause);
    }
}
