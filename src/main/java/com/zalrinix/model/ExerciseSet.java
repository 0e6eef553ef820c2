package com.zalrinix.model;

import com.zalrinix.model2.Exercise;
import com.zalrinix.model2.Metric;

/**
 * The base weight and base reps are final; weight, reps and duration are recorded separately for
 * each set.
 */
public class ExerciseSet {
    private Exercise type;
    private String name;
    private int index;
    private double weight;
    private double reps;
    private long duration;
    private final double baseWeight;
    private final double baseReps;
    private boolean completed;

    public ExerciseSet(double baseWeight, double baseReps, String name) {
        this.baseWeight = baseWeight;
        this.baseReps = baseReps;
        this.name = name;
    }

    /**
     * Set index.
     *
     * @return this.
     */
    public ExerciseSet setIndex(int index) {
        this.index = index;
        return this;
    }

    /**
     * Set exercise type.
     */
    public ExerciseSet setType(Exercise type) {
        this.type = type;
        return this;
    }

    /**
     * @param weight used in set.
     * @return this.
     */
    public ExerciseSet setWeight(double weight) {
        this.weight = weight;
        return this;
    }

    /**
     * @param reps in set.
     * @return this.
     */
    public ExerciseSet setReps(double reps) {
        this.reps = reps;
        return this;
    }

    /**
     * @param duration in milliseconds.
     * @return this.
     */
    public ExerciseSet setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    /**
     * @return this.
     */
    public ExerciseSet setCompleted(boolean completed) {
        this.completed = completed;
        return this;
    }

    /**
     * @return set index.
     */
    public int getIndex() {
        return index;
    }

    /**
     * @return set exercise type.
     */
    public Exercise getType() {
        return type;
    }

    /**
     * @return set name.
     */
    public String getName() {
        return name;
    }

    /**
     * Gets the base weight for this set.
     *
     * @return The base weight.
     */
    public double getBaseWeight() {
        // Weight metrics round down to the nearest half unit, e.g. 52.7 becomes (int) 105.4 / 2.0
        // = 52.5. Throws if no type has been set.
        if (getType().firstMetric == Metric.WEIGHT) {
            return (int) (baseWeight * 2) / 2.0;
        }
        return baseWeight;
    }

    /**
     * Gets the base reps for this set.
     *
     * @return The base reps.
     */
    public double getBaseReps() {
        if (getType().secondMetric == Metric.REPS) {
            // Rep counts drop the fraction, e.g. 8.9 becomes 8.
            return (int) baseReps;
        }
        return baseReps;
    }


    /**
     * @return weight used in set.
     */
    public double getWeight() {
        if (getType().firstMetric == Metric.WEIGHT) {
            return (int) (weight * 2) / 2.0;
        }
        return weight;
    }

    /**
     * @return reps in set.
     */
    public double getReps() {
        if (getType().secondMetric == Metric.REPS) {
            return (int) reps;
        }
        return reps;
    }

    /**
     * @return duration of set.
     */
    public long getDuration() {
        return duration;
    }

    /**
     * @return true if set is completed.
     */
    public boolean isCompleted() {
        return completed;
    }

    /**
     * Get the duration of the set in whole minutes
     *
     * @return the duration in minutes
     */
    public float getDurationMinutes() {
        // Long division truncates before the widening to float, so 119999 ms gives 1.0, not 1.99.
        return duration / 60000L;
    }

    /**
     * This is an estimate of the amount of time it takes to perform the specified number of reps, assuming 1 rep takes 5 seconds.
     *
     * @return the amount of time it takes to perform this many reps, assuming 5 seconds per rep
     */
    public float getRepMinutes() {
        // The raw reps are used, not the truncated getReps value; e.g. 12 reps gives 12 * 5 / 60 =
        // 1.0 minute.
        return (float) (reps * 5 / 60.0);
    }

    /**
     * This is an estimate of the amount of time spent lifting this much weight, counting 5 seconds per 50 units of weight
     *
     * @return the amount of time spent lifting this much weight
     */
    public float getWeightMinutes() {
        // e.g. a weight of 100 gives 5 * 100 / 50 / 60 = 0.1667 minutes.
        return (float) (5 * weight / 50 / 60.0);
    }

    /**
     * This is an estimate of the amount of time this set will take.
     *
     * @return the estimated number of minutes this set will take
     */
    public float getEstimatedMinutes() {
        return getDurationMinutes() + getRepMinutes() + getWeightMinutes();
    }
}
