// Stand-in for Google Fit's DataReadRequest: the points of some data types in a time range.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class DataReadRequest {

    public final long startMillis;
    public final long endMillis;
    public final List<DataType> dataTypes;

    DataReadRequest(long startMillis, long endMillis, List<DataType> dataTypes) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.dataTypes = dataTypes;
    }

    /** The data read request builder. */
    public static final class Builder {

        private long startMillis;
        private long endMillis;
        private final List<DataType> dataTypes = new ArrayList<DataType>();

        /** The time range. */
        public Builder setTimeRange(long start, long end, TimeUnit unit) {
            startMillis = unit.toMillis(start);
            endMillis = unit.toMillis(end);
            return this;
        }

        /** A data type to read. */
        public Builder read(DataType dataType) {
            dataTypes.add(dataType);
            return this;
        }

        /** Asks the server as well: the stand-in store is the server, so every read reaches it. */
        public Builder enableServerQueries() {
            return this;
        }

        public DataReadRequest build() {
            if (dataTypes.isEmpty()) throw new IllegalStateException("A data read needs a data type");
            // Google Fit also needs a start above zero and an end after it.
            if (endMillis < startMillis) throw new IllegalStateException("Bad time range");
            return new DataReadRequest(startMillis, endMillis, new ArrayList<DataType>(dataTypes));
        }
    }
}
