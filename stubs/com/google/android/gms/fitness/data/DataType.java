// Stand-in for Google Fit's DataType: the kind of data a point holds.
package com.google.android.gms.fitness.data;

public final class DataType {

    /** Activity segments: an activity over a time interval. */
    public static final DataType TYPE_ACTIVITY_SEGMENT = new DataType("activity.segment");
    /** Activity samples, recorded through a subscription. */
    public static final DataType TYPE_ACTIVITY_SAMPLE = new DataType("activity.sample");
    /** Body weight. */
    public static final DataType TYPE_WEIGHT = new DataType("weight");
    /** Activity summaries, read along with sessions. */
    public static final DataType AGGREGATE_ACTIVITY_SUMMARY = new DataType("activity.summary");

    /**
     * Google Fit's type names start with com.google.; these do not.
     */
    public final String name;

    private DataType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
