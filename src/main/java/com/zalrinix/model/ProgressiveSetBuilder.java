package com.zalrinix.model;

import com.zalrinix.model2.Exercise;
import com.zalrinix.model2.IncrementType;
import com.zalrinix.model2.ProgressionInterval;

/**
 * A set with a set progression structure
 * <p>
 * A set with a set progression changes its weight over time. The builder counts how many sets it has built, and
 * increases the weight according to the ProgressionInterval.
 */
public class ProgressiveSetBuilder extends ExerciseSet {
    /**
     * Inherits ExerciseSet, so this builder's own base weight, reps and name are the template for
     * every set it builds.
     */
    private IncrementType progression;
    private double increment;
    private ProgressionInterval frequency;
    /**
     * The number of sets built so far, used as the exponent or multiplier for INSTANCE
     * progression.
     */
    private int count = 0;

    /**
     * Constructs a set with the given base weight, base reps and name.
     *
     * @param baseWeight The starting weight.
     * @param baseReps   The reps per set.
     * @param name       The name of the set.
     */
    public ProgressiveSetBuilder(double baseWeight, double baseReps, String name) {
        super(baseWeight, baseReps, name);
    }

    /**
     * Sets the nature of the progression of the weight behavior.
     *
     * @param progression how the weight increases
     * @return this.
     */
    public ProgressiveSetBuilder setProgression(IncrementType progression) {
        this.progression = progression;
        return this;
    }


    /**
     * Sets amount of increase in weight.
     *
     * @param increment the amount added, or the factor applied, per step
     * @return this.
     */
    public ProgressiveSetBuilder setIncrement(double increment) {
        this.increment = increment;
        return this;
    }

    /**
     * Sets the interval of progression.
     *
     * @param frequency how often the weight increases
     */
    public void setFrequency(ProgressionInterval frequency) {
        this.frequency = frequency;
    }

    public IncrementType getProgression() {
        return progression;
    }

    public double getIncrement() {
        return increment;
    }

    public ProgressionInterval getFrequency() {
        return frequency;
    }

    /**
     * Creates a new set with progress based on the provided base set and interval.
     *
     * @param week the week used for weekly progression
     * @return the new set, or this builder when there is no progression
     */
    public ExerciseSet build(int week) {
        ExerciseSet newSet = null;
        if (this.progression == null) {
            // The progression type must be set before building; NONE returns this builder itself
            // rather than a new set.
            throw new IllegalStateException("setProgression() not called on SetBuilder");
        }
        if (this.progression == IncrementType.NONE) {
            return this;
        }
        // Any progression other than NONE needs a frequency other than NONE.
        if (this.frequency == null || this.frequency == ProgressionInterval.NONE) {
            throw new IllegalStateException("Progression frequency set incorrectly.");
        }
        if (this.progression == IncrementType.CONSTANT) {
            double weight;
            switch (this.frequency) {
                case INSTANCE:
                    // Adds the increment once per earlier build, e.g. base 100, increment 5, third
                    // build (count 2) gives 110.
                    weight = super.getBaseWeight() + (increment * count);
                    break;
                case WEEK:
                    weight = super.getBaseWeight() + (increment * week);
                    break;
                default:
                    weight = super.getBaseWeight();
                    break;
            }
            // The super getters round the weight and truncate the reps only when a type is set on
            // the builder, and throw when none is set.
            newSet = new ExerciseSet(weight, super.getBaseReps(), super.getName());
        }
        if (this.progression == IncrementType.PERCENTAGE) {
            double weight;
            switch (this.frequency) {
                case INSTANCE:
                    // increment acts as a factor, e.g. base 100, increment 1.05, count 2 gives
                    // 110.25; an increment of 1.0 keeps the weight unchanged.
                    weight = super.getBaseWeight() * (Math.pow(increment, count));
                    break;
                case WEEK:
                    weight = super.getBaseWeight() * (Math.pow(increment, week));
                    break;
                default:
                    weight = super.getBaseWeight();
                    break;
            }
            newSet = new ExerciseSet(weight, super.getBaseReps(), super.getName());
        }
        if (newSet == null) {
            throw new IllegalStateException("Built set fell through still null. Check SetBuilder calls for errors");
        }
        Exercise exercise;
        try {
            // Any name that is not an Exercise constant falls back to CUSTOM.
            exercise = Exercise.valueOf(super.getName());
        } catch (Exception e) {
            exercise = Exercise.CUSTOM;
        }
        newSet.setType(exercise).setIndex(getIndex());
        // Increments only after a successful build, so a failed build does not advance INSTANCE
        // progression.
        count++;
        return newSet;
    }
}
