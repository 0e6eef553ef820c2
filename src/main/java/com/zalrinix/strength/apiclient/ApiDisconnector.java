/*
 * Turns off the Google+ or Google Fit integration. Each method first commits the matching
 * preference to false. Then, only if the client passed in is non-null and connected, it revokes
 * access and leaves the disconnect to a callback that runs when the result arrives.
 */
package com.zalrinix.strength.apiclient;

import android.content.Context;

import com.zalrinix.strength.util.PrefKey;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.plus.Plus;

public class ApiDisconnector {

    public static boolean disablePlus(Context context, GoogleApiClient apiClient) {
        // Committed before the client check, so the preference ends up off even when the client is
        // null or not connected.
        PrefKey.editPrefs(context).putBoolean(PrefKey.PLUS_ENABLED.prefName, false).commit();

        if (apiClient != null && apiClient.isConnected()) {
            Plus.AccountApi.clearDefaultAccount(apiClient);

            // the client is disconnected once the result arrives
            Plus.AccountApi.revokeAccessAndDisconnect(apiClient).setResultCallback(new PlusRevokeCallback(apiClient));
        }

        // Always returns false, the same value just stored in the preference.
        return false;
    }

    public static boolean disableFit(Context context, GoogleApiClient apiClient) {
        PrefKey.editPrefs(context).putBoolean(PrefKey.FIT_ENABLED.prefName, false).commit();

        if (apiClient != null && apiClient.isConnected()) {
            // the client is disconnected once the result arrives
            Fitness.ConfigApi.disableFit(apiClient).setResultCallback(new FitRevokeCallback(apiClient));
        }

        return false;
    }
}
