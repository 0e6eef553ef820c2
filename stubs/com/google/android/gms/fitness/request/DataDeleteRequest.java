// Stand-in for Google Fit's DataDeleteRequest: what to delete in a time range (built with b).
package com.google.android.gms.fitness.request;

public final class DataDeleteRequest {

    public final long startMillis;
    public final long endMillis;
    public final boolean allData;
    public final boolean allSessions;

    DataDeleteRequest(long startMillis, long endMillis, boolean allData, boolean allSessions) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.allData = allData;
        this.allSessions = allSessions;
    }
}
