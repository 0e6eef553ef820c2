// Stand-in for Google Fit's DataPoint: values of a data source's fields over a time interval.
package com.google.android.gms.fitness.data;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class DataPoint {

    private final DataSource source;
    private final Map<Field, Value> values = new LinkedHashMap<Field, Value>();
    private long startMillis;
    private long endMillis;

    DataPoint(DataSource source) {
        this.source = source;
    }

    /** Sets the time interval. */
    public DataPoint setTimeInterval(long start, long end, TimeUnit unit) {
        startMillis = unit.toMillis(start);
        endMillis = unit.toMillis(end);
        return this;
    }

    /** The time of the point (the end of its interval). */
    public long getTimestamp(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    /** The value of a field, to read or set. */
    public Value getValue(Field field) {
        Value value = values.get(field);
        // Any field gets a value here; Google Fit throws for a field outside the data type.
        if (value == null) {
            value = new Value();
            values.put(field, value);
        }
        return value;
    }

    public DataSource getDataSource() {
        return source;
    }

    public DataType getDataType() {
        return source.getDataType();
    }
}
