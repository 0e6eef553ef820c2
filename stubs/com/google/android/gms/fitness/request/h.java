// Stand-in for Google Fit's SessionReadRequest builder.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.concurrent.TimeUnit;

public final class h {

    private long startMillis;
    private long endMillis;

    /** The time range. */
    public h a(long start, long end, TimeUnit unit) {
        startMillis = unit.toMillis(start);
        endMillis = unit.toMillis(end);
        return this;
    }

    /** A data type to read along with the sessions; the app reads only the sessions back. */
    public h a(DataType dataType) {
        return this;
    }

    /** Asks the server as well: the stand-in store is the server, so every read reaches it. */
    public h a() {
        return this;
    }

    public SessionReadRequest b() {
        if (endMillis < startMillis) throw new IllegalStateException("Bad time range");
        return new SessionReadRequest(startMillis, endMillis);
    }
}
