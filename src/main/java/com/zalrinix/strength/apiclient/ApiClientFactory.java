/*
 * Builds GoogleApiClient instances for either Google+ sign-in or Google Fit, chosen by ApiType.
 * create passes the request to one private builder per type. Each builder wraps the caller's
 * connection callbacks and failure listener in logging wrappers, which forward events only when
 * the caller's listener is not null. The returned client is built but not connected, so connecting
 * it is left to the caller.
 */
package com.zalrinix.strength.apiclient;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.plus.Plus;

public abstract class ApiClientFactory {

    public static GoogleApiClient create(ApiType type, Context context, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        GoogleApiClient client;
        switch (type) {
            case PLUS:
                client = createPlus(context, callbacks, listener);
                break;
            case FIT:
                client = createFit(context, callbacks, listener);
                break;
            default:
                // A null type never gets here, because switching on a null enum throws
                // NullPointerException first.
                throw new IllegalArgumentException(
                        "GoogleApiClientFactory cannot produce the client requested.");
        }

        return client;
    }

    private static GoogleApiClient createPlus(Context context, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        return new GoogleApiClient.Builder(context)
                .addApi(Plus.API)
                .addScope(Plus.SCOPE_PLUS_LOGIN)
                .addConnectionCallbacks(new PlusConnectionCallbacks(callbacks))
                .addOnConnectionFailedListener(new PlusConnectionFailedListener(listener))
                .build();
    }

    private static GoogleApiClient createFit(Context context, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        // Each addApi sits next to a scope, but the builder collects everything it is given. The
        // client therefore asks for all three scopes together, whatever pairing the order
        // suggests.
        return new GoogleApiClient.Builder(context)
                .addApi(Fitness.HISTORY_API)
                .addScope(Fitness.SCOPE_ACTIVITY_READ_WRITE)
                .addApi(Fitness.SESSIONS_API)
                .addScope(Fitness.SCOPE_BODY_READ_WRITE)
                .addApi(Fitness.RECORDING_API)
                .addScope(Fitness.SCOPE_LOCATION_READ)
                .addConnectionCallbacks(new FitConnectionCallbacks(callbacks))
                .addOnConnectionFailedListener(new FitConnectionFailedListener(listener))
                .build();
    }
}
