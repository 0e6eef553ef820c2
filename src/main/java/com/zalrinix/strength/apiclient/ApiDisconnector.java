package com.zalrinix.strength.apiclient;

import android.content.Context;

import com.zalrinix.strength.util.PrefKey;

import com.google.android.gms.common.api.GoogleApiClient;

public class ApiDisconnector {

    public static boolean disablePlus(Context context, GoogleApiClient apiClient) {
        // The preference is committed synchronously before any client work, so it is turned off
        // even when the client is null or not connected.
        PrefKey.editPrefs(context).putBoolean(PrefKey.PLUS_ENABLED.prefName, false).commit();

        if (apiClient != null && apiClient.isConnected()) {
            // This runs before the revoke request on the same client; the client is still
            // connected for both calls.
            com.google.android.gms.plus.d.h.b(apiClient);

            // the client is disconnected once the result arrives
            com.google.android.gms.plus.d.h.a(apiClient).setResultCallback(new PlusRevokeCallback(apiClient));
        }

        // Always returns false whatever happens, which callers can use as the new enabled state.
        return false;
    }

    public static boolean disableFit(Context context, GoogleApiClient apiClient) {
        // The preference is committed first, so Fit is disabled even when there is no connected
        // client to revoke.
        PrefKey.editPrefs(context).putBoolean(PrefKey.FIT_ENABLED.prefName, false).commit();

        if (apiClient != null && apiClient.isConnected()) {
            // the client is disconnected once the result arrives
            com.google.android.gms.fitness.c.r.a(apiClient).setResultCallback(new FitRevokeCallback(apiClient));
        }

        return false;
    }
}
