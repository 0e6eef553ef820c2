/*
 * Disconnects the Fit client once the disable-Fit request returns, whatever its status.
 */
package com.zalrinix.strength.apiclient;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

final class FitRevokeCallback implements ResultCallback {

    final GoogleApiClient client;

    FitRevokeCallback(GoogleApiClient client) {
        this.client = client;
    }

    @Override
    public void onResult(Result result) {
        // The result is cast to Status, but the status is never examined, so a failed disable
        // still disconnects the client.
        onRevoked((Status) result);
    }

    public void onRevoked(Status status) {
        client.disconnect();
    }
}
