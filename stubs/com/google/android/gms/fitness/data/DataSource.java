// Stand-in for Google Fit's DataSource: who writes a stream of one data type (built with b).
package com.google.android.gms.fitness.data;

public final class DataSource {

    /** Raw data, as written by the app. */
    public static final int TYPE_RAW = 0;

    private final String appPackageName;
    private final DataType dataType;
    private final int type;
    private final String streamName;

    DataSource(String appPackageName, DataType dataType, int type, String streamName) {
        this.appPackageName = appPackageName;
        this.dataType = dataType;
        this.type = type;
        this.streamName = streamName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public DataType getDataType() {
        return dataType;
    }

    public int getType() {
        return type;
    }

    public String getStreamName() {
        return streamName;
    }
}
