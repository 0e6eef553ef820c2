// Stand-in for Google Fit's DataSource builder.
package com.google.android.gms.fitness.data;

public final class b {

    private String appPackageName;
    private DataType dataType;
    private int type;
    private String streamName = "";

    /** The package of the app writing the data. */
    public b b(String appPackageName) {
        this.appPackageName = appPackageName;
        return this;
    }

    public b a(DataType dataType) {
        this.dataType = dataType;
        return this;
    }

    /** The source type, e.g. DataSource.TYPE_RAW. */
    public b a(int type) {
        this.type = type;
        return this;
    }

    /** The stream name. */
    public b a(String streamName) {
        this.streamName = streamName;
        return this;
    }

    public DataSource a() {
        if (dataType == null) throw new IllegalStateException("A data source needs a data type");
        return new DataSource(appPackageName, dataType, type, streamName);
    }
}
