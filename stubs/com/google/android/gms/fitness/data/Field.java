// Stand-in for Google Fit's Field: one value of a data point.
package com.google.android.gms.fitness.data;

public final class Field {

    /** The activity of an activity segment (text). */
    public static final Field FIELD_ACTIVITY = new Field("activity");
    /** The weight of a weight point (float). */
    public static final Field FIELD_WEIGHT = new Field("weight");

    public final String name;

    private Field(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
