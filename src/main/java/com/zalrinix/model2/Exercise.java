/*
 * Catalogue of exercises, each with a display label, the two metrics it records and a numeric
 * code. getLabels turns the catalogue into a label array, and the routine classes pick their
 * exercises from these constants and pass each one's label to newSet.
 */
package com.zalrinix.model2;

import java.util.ArrayList;

public enum Exercise {

    SQUAT("Squat", Metric.WEIGHT, Metric.REPS, 0),
    BENCH_PRESS("Bench Press", Metric.WEIGHT, Metric.REPS, 1),
    OVERHEAD_PRESS("Overhead Press", Metric.WEIGHT, Metric.REPS, 2),
    INCLINE_BENCH("Incline Bench Press", Metric.WEIGHT, Metric.REPS, 3),
    BARBELL_ROW("Barbell Row", Metric.WEIGHT, Metric.REPS, 4),
    DEADLIFT("Deadlift", Metric.WEIGHT, Metric.REPS, 5),
    SHRUG("Shrug", Metric.WEIGHT, Metric.REPS, 6),
    SKULLCRUSHER("Skullcrusher", Metric.WEIGHT, Metric.REPS, 7),
    BARBELL_CURL("Barbell Curl", Metric.WEIGHT, Metric.REPS, 8),
    BACK_EXT("Back Extension", Metric.WEIGHT, Metric.REPS, 9),
    CABLE_CRUNCH("Cable Crunch", Metric.WEIGHT, Metric.REPS, 10),
    DIP("Tricep Dip", Metric.WEIGHT, Metric.REPS, 11),
    CLOSE_BENCH("Close Grip Bench", Metric.WEIGHT, Metric.REPS, 12),
    TRICEP_EXT("Tricep Extension", Metric.WEIGHT, Metric.REPS, 13),

    /**
     * Codes jump from 13 to 99 and upward, so code is independent of the ordinal and cannot serve
     * as an array index.
     */
    CROSSTRAIN("Crosstrain", Metric.WEIGHT, Metric.REPS, 99),
    RM("Work to Max", Metric.WEIGHT, Metric.REPS, 100),
    /**
     * RUN is the only constant measured by distance and time; every other one records weight and
     * reps.
     */
    RUN("Run", Metric.DISTANCE, Metric.TIME, 101),
    REST("Rest", Metric.WEIGHT, Metric.REPS, 999),
    CUSTOM("Custom", Metric.WEIGHT, Metric.REPS, 1000)

    ;

    public final String label;
    public final Metric firstMetric;
    public final Metric secondMetric;
    public final int code;

    Exercise(String label, Metric firstMetric, Metric secondMetric, int code) {
        this.label = label;
        this.firstMetric= firstMetric;
        this.secondMetric= secondMetric;
        this.code= code;
    }

    /**
     * The array follows values() order, so position i holds the label of the constant with ordinal
     * i.
     */
    public static String[] getLabels() {
        ArrayList<String> labels= new ArrayList<>();
        for (Exercise exercise: values()) {
            labels.add(exercise.label);
        }
        return labels.toArray(new String[labels.size()]);
    }
}
