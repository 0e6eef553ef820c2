package com.zalrinix.formulas;

public abstract class OneRepMaxFormulas {
    public static double epleyEstimate(double weight, int reps) {
        // One rep returns the weight unchanged. Example: 100 for 5 reps gives 100 × (1 + 5/30) ≈
        // 116.7.
        return reps != 1 ? weight * (1 + reps / 30.0) : weight;
    }

    public static double inverseEpley(double reps, double oneRepMax) {
        // Solves Epley for the weight at the given reps. Example: a one-rep max of 120 at 5 reps gives
        // about 102.9.
        return oneRepMax / (1 + reps / 30);
    }

    public static double roundToHalf(double value) {
        // Rounds to the nearest 0.5. Example: 102.9 becomes 103.0, and 102.6 becomes 102.5.
        return Math.round(value * 2) / 2.0;
    }
}
