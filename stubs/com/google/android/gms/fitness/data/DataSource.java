// Stand-in for Google Fit's DataSource: who writes a stream of one data type.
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

    /** The data source builder. */
    public static final class Builder {

        private String appPackageName;
        private DataType dataType;
        private int type;
        private String streamName = "";

        /** The package of the app writing the data. */
        public Builder setAppPackageName(String appPackageName) {
            this.appPackageName = appPackageName;
            return this;
        }

        public Builder setDataType(DataType dataType) {
            this.dataType = dataType;
            return this;
        }

        /** The source type, e.g. DataSource.TYPE_RAW. */
        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        /** The stream name. */
        public Builder setStreamName(String streamName) {
            this.streamName = streamName;
            return this;
        }

        public DataSource build() {
            if (dataType == null) throw new IllegalStateException("A data source needs a data type");
            return new DataSource(appPackageName, dataType, type, streamName);
        }
    }
}
