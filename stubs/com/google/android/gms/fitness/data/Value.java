// Stand-in for Google Fit's Value: the value of one field of a data point, a float or a text.
package com.google.android.gms.fitness.data;

public final class Value {

    private float floatValue;
    private String stringValue;

    Value() {
    }

    public void setFloat(float value) {
        // No format check, unlike Google Fit.
        floatValue = value;
    }

    public void setActivity(String value) {
        stringValue = value;
    }

    /** The value as a float. */
    public float asFloat() {
        return floatValue;
    }

    /** The value as a text (activity fields). */
    public String asString() {
        return stringValue;
    }
}
