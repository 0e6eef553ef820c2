// Stand-in for Google Play services' API client. Connecting always succeeds at once: the client
// becomes connected and each registered connection callback's onConnected is called.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {

    private final List<ConnectionCallbacks> callbacks;
    private boolean connected;

    GoogleApiClient(List<ConnectionCallbacks> callbacks) {
        this.callbacks = callbacks;
    }

    /** Connects; does nothing when already connected. */
    public void connect() {
        if (connected) return;
        connected = true;
        for (ConnectionCallbacks callback : new ArrayList<ConnectionCallbacks>(callbacks)) {
            // The stub calls onConnected inside connect(), whereas the library connects
            // asynchronously and calls onConnected later on the main thread.
            callback.onConnected(null);
        }
    }

    /** Disconnects. */
    public void disconnect() {
        connected = false;
    }

    /** Whether the client is connected. */
    public boolean isConnected() {
        return connected;
    }

    /** Whether a connection is under way: never, as connecting completes at once. */
    public boolean isConnecting() {
        return false;
    }

    /**
     * The client builder. The stand-in services grant every API and scope, so those are accepted and
     * not checked; the connection callbacks are kept.
     */
    public static class Builder {

        private final List<ConnectionCallbacks> callbacks = new ArrayList<ConnectionCallbacks>();

        public Builder(Context context) {
        }

        public Builder addApi(Api api) {
            return this;
        }

        public Builder addScope(Scope scope) {
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callback) {
            callbacks.add(callback);
            return this;
        }

        /** Connecting never fails, so the failed listener is never called. */
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        /** Builds the client. */
        public GoogleApiClient build() {
            return new GoogleApiClient(new ArrayList<ConnectionCallbacks>(callbacks));
        }
    }

    /** The connection callbacks of a client. */
    public interface ConnectionCallbacks {

        /** Called when the client has connected. */
        void onConnected(Bundle connectionHint);

        /** Called when the connection is suspended, with the cause. */
        void onConnectionSuspended(int cause);
    }

    /** The listener of failed connections. */
    public interface OnConnectionFailedListener {

        void onConnectionFailed(ConnectionResult result);
    }
}
