// Stand-in for Google Fit's DataType: the kind of data a point holds.
package com.google.android.gms.fitness.data;

public final class DataType {

    /** Activity segments: an activity over a time interval. */
    public static final DataType d = new DataType("activity.segment");
    /** Activity samples, recorded through a subscription. */
    public static final DataType i = new DataType("activity.sample");
    /** Body weight. */
    public static final DataType w = new DataType("weight");
    /** Activity summaries, read along with sessions. */
    public static final DataType C = new DataType("activity.summary");

    public final String name;

    private DataType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
