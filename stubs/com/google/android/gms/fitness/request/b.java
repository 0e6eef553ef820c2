// Stand-in for Google Fit's DataDeleteRequest builder.
package com.google.android.gms.fitness.request;

import java.util.concurrent.TimeUnit;

public final class b {

    private long startMillis;
    private long endMillis;
    private boolean allData;
    private boolean allSessions;

    /** Deletes the data points of every data type. */
    public b a() {
        allData = true;
        return this;
    }

    /** Deletes the sessions. */
    public b b() {
        allSessions = true;
        return this;
    }

    /** The time range. */
    public b a(long start, long end, TimeUnit unit) {
        startMillis = unit.toMillis(start);
        endMillis = unit.toMillis(end);
        return this;
    }

    public DataDeleteRequest c() {
        if (endMillis < startMillis) throw new IllegalStateException("Bad time range");
        return new DataDeleteRequest(startMillis, endMillis, allData, allSessions);
    }
}
