// Stand-in for Google Fit's DataReadResult: the data set a read found for each data type.
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;

import java.util.Map;

public final class DataReadResult implements Result {

    private final Status status;
    private final Map<DataType, DataSet> dataSets;

    public DataReadResult(Status status, Map<DataType, DataSet> dataSets) {
        this.status = status;
        this.dataSets = dataSets;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    /** The data set of a type; empty when the read found none. */
    public DataSet getDataSet(DataType dataType) {
        DataSet set = dataSets.get(dataType);
        return set != null ? set : DataSet.create(new DataSource.Builder().setDataType(dataType).build());
    }
}
