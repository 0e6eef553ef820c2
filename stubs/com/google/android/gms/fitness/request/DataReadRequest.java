// Stand-in for Google Fit's DataReadRequest: the points of some data types in a time range
// (built with d).
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.List;

public final class DataReadRequest {

    public final long startMillis;
    public final long endMillis;
    public final List<DataType> dataTypes;

    DataReadRequest(long startMillis, long endMillis, List<DataType> dataTypes) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.dataTypes = dataTypes;
    }
}
