// Stand-in for Google Fit's SessionReadRequest: the sessions of a time range.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.concurrent.TimeUnit;

public final class SessionReadRequest {

    public final long startMillis;
    public final long endMillis;

    SessionReadRequest(long startMillis, long endMillis) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    /** The session read request builder. */
    public static final class Builder {

        private long startMillis;
        private long endMillis;

        /** The time range. */
        public Builder setTimeInterval(long start, long end, TimeUnit unit) {
            startMillis = unit.toMillis(start);
            endMillis = unit.toMillis(end);
            return this;
        }

        /** A data type to read along with the sessions; the app reads only the sessions back. */
        public Builder read(DataType dataType) {
            return this;
        }

        /** Asks the server as well: the stand-in store is the server, so every read reaches it. */
        public Builder enableServerQueries() {
            return this;
        }

        public SessionReadRequest build() {
            // Only the order is checked; Google Fit also needs a start above zero and an end after
            // it.
            if (endMillis < startMillis) throw new IllegalStateException("Bad time range");
            return new SessionReadRequest(startMillis, endMillis);
        }
    }
}
