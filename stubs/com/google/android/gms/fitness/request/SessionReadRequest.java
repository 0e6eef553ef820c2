// Stand-in for Google Fit's SessionReadRequest: the sessions of a time range (built with h).
package com.google.android.gms.fitness.request;

public final class SessionReadRequest {

    public final long startMillis;
    public final long endMillis;

    SessionReadRequest(long startMillis, long endMillis) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }
}
