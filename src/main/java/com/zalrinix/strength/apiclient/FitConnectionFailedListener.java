package com.zalrinix.strength.apiclient;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.s;

/**
 * Logs a Fit connection failure and then forwards it to the wrapped listener if there is one.
 */
final class FitConnectionFailedListener implements s {

    final s listener;

    FitConnectionFailedListener(s listener) {
        this.listener = listener;
    }

    @Override
    public void a(ConnectionResult connectionResult) {
        Log.d("FitApiClient", "Connection failed. Cause: " + connectionResult.toString());

        // A null listener is allowed, so a failure can be logged without the caller handling it.
        if (listener != null) listener.a(connectionResult);
    }
}
