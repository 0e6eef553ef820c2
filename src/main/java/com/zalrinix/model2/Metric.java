/*
 * Measurable quantities, each listing as required the metrics declared before it; an entry can
 * name only constants above it, which already exist when it is constructed.
 */
package com.zalrinix.model2;

public enum Metric {
    WEIGHT ("Weight", new Metric[0]),
    REPS ("Reps", new Metric[]{WEIGHT}),
    DISTANCE ("Distance", new Metric[]{WEIGHT, REPS}),
    TIME ("Time", new Metric[]{WEIGHT, REPS, DISTANCE})
    ;

    public final String label;
    public final Metric[] requiredMetrics;

    Metric(String label, Metric[] requiredMetrics) {
        this.label = label;
        this.requiredMetrics = requiredMetrics;
    }
}
