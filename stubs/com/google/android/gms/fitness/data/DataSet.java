// Stand-in for Google Fit's DataSet: data points of one data source.
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DataSet {

    private final DataSource source;
    private final List<DataPoint> points = new ArrayList<DataPoint>();

    private DataSet(DataSource source) {
        this.source = source;
    }

    public static DataSet create(DataSource source) {
        return new DataSet(source);
    }

    /** Creates a point of this set's source (add it with add(DataPoint)). */
    public DataPoint createDataPoint() {
        return new DataPoint(source);
    }

    /** Adds a point. */
    public void add(DataPoint point) {
        // Adds without checks, unlike Google Fit, which rejects a point of another source.
        points.add(point);
    }

    /** The points. */
    public List<DataPoint> getDataPoints() {
        return Collections.unmodifiableList(points);
    }

    public DataSource getDataSource() {
        return source;
    }
}
