// Stand-in for Google Fit's DataDeleteRequest: what to delete in a time range.
package com.google.android.gms.fitness.request;

import java.util.concurrent.TimeUnit;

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

    /** The data delete request builder. */
    public static final class Builder {

        private long startMillis;
        private long endMillis;
        private boolean allData;
        private boolean allSessions;

        /** Deletes the data points of every data type. */
        public Builder deleteAllData() {
            allData = true;
            return this;
        }

        /** Deletes the sessions. */
        public Builder deleteAllSessions() {
            allSessions = true;
            return this;
        }

        /** The time range. */
        public Builder setTimeInterval(long start, long end, TimeUnit unit) {
            startMillis = unit.toMillis(start);
            endMillis = unit.toMillis(end);
            return this;
        }

        public DataDeleteRequest build() {
            // Only the order is checked; Google Fit also needs a start above zero and an end after
            // it.
            if (endMillis < startMillis) throw new IllegalStateException("Bad time range");
            return new DataDeleteRequest(startMillis, endMillis, allData, allSessions);
        }
    }
}
