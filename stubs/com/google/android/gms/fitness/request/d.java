// Stand-in for Google Fit's DataReadRequest builder.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class d {

    private long startMillis;
    private long endMillis;
    private final List<DataType> dataTypes = new ArrayList<DataType>();

    /** The time range. */
    public d a(long start, long end, TimeUnit unit) {
        startMillis = unit.toMillis(start);
        endMillis = unit.toMillis(end);
        return this;
    }

    /** A data type to read. */
    public d a(DataType dataType) {
        dataTypes.add(dataType);
        return this;
    }

    /** Asks the server as well: the stand-in store is the server, so every read reaches it. */
    public d a() {
        return this;
    }

    public DataReadRequest b() {
        if (dataTypes.isEmpty()) throw new IllegalStateException("A data read needs a data type");
        if (endMillis < startMillis) throw new IllegalStateException("Bad time range");
        return new DataReadRequest(startMillis, endMillis, new ArrayList<DataType>(dataTypes));
    }
}
