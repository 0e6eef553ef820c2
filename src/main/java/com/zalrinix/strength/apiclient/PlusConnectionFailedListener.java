/*
 * Logs a Google+ client connection failure, including the full ConnectionResult text, under the
 * PlusApiClient tag. It then forwards the result to the wrapped listener, if one was given.
 */
package com.zalrinix.strength.apiclient;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

final class PlusConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {

    /**
     * Null is accepted, and in that case the failure is only logged.
     */
    final GoogleApiClient.OnConnectionFailedListener listener;

    PlusConnectionFailedListener(GoogleApiClient.OnConnectionFailedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.d("PlusApiClient", "Connection failed. Cause: " + connectionResult.toString());

        if (listener != null) listener.onConnectionFailed(connectionResult);
    }
}
