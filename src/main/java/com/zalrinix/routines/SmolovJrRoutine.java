/*
 * Builds a three-week, three-day plan for the squat only. fillPlan creates nine sessions numbered
 * 0 to 8 through createWorkout, and buildSession fills each one from the per-week, per-day tables.
 * calculateWeight scales the estimated max by the table intensity and adds ten per week. If the
 * loads map has no squat entry, sessions come back with no sets.
 */
package com.zalrinix.routines;

import com.zalrinix.model.Exercise;
import com.zalrinix.model.Workout;
import com.zalrinix.model2.RoutineType;

public class SmolovJrRoutine extends BaseRoutine {
    private static final com.zalrinix.model2.Exercise[] lifts = {com.zalrinix.model2.Exercise.SQUAT};

    /**
     * Tables are indexed [week][day][group]. Each day here has a single group: setCounts gives how
     * many identical sets to add, repCounts their reps, and intensities the fraction of the max.
     */
    private static final int[][][] setCounts = {
            {{6}, {7}, {8}, {10}},
            {{6}, {7}, {8}, {10}},
            {{6}, {7}, {8}, {10}}
    };
    private static final int[][][] repCounts = {
            {{6}, {5}, {4}, {3}},
            {{6}, {5}, {4}, {3}},
            {{6}, {5}, {4}, {3}}
    };
    private static final double[][][] intensities = {
            {{0.70}, {0.75}, {0.80}, {0.85}},
            {{0.70}, {0.75}, {0.80}, {0.85}},
            {{0.70}, {0.75}, {0.80}, {0.85}}
    };

    @Override
    public double calculateWeight(com.zalrinix.model2.Exercise lift, double max, int week, int day, int exNum, int set) {
        // Example: week 1, day 2 with a max of 200 gives 0.80 * 200 + 10 = 170.
        return percentage(week, day, set) * max + liftIncrement(week);
    }

    @Override
    public Exercise buildSession(Exercise exercise, int week, int day, int sessionNumber) {
        com.zalrinix.model2.Exercise thisLift = lifts[0];
        int index = 0;
        if (getLoads().containsKey(thisLift)) {
            // Set indexes start at 0 for each session, so week 2, day 2 gives eight sets of four
            // reps numbered 0 to 7.
            for (int i = 0; i < setCounts[week][day].length; i++) {
                int currSetCount = setCounts[week][day][i];
                double weight = getLoad(thisLift, week, day, 0, i);
                // A negative weight drops the whole session, and createWorkout then returns null.
                if (weight < 0) return null;
                while (currSetCount > 0) {
                    exercise.putSet(newSet(thisLift, weight, repCounts[week][day][i], thisLift.label, index++, 180000, false));
                    currSetCount--;
                }
            }
        }
        return exercise;
    }

    @Override
    public Workout fillPlan(Workout workout) {
        Exercise newWorkout;
        int sessionNumber = 0;
        workout.setCategory(RoutineType.SMOLOV_JR);
        for (int week = 0; week < 3; week++) {
            for (int day = 0; day < 3; day++) {
                newWorkout = createWorkout(week, day, sessionNumber++, "weightlifting", false);
                workout.addExercise(newWorkout);
            }
        }
        return workout;
    }

    private int liftIncrement(int week) {
        // Adds 0, 10 or 20 to the weight in weeks 0, 1 and 2.
        return  week * 10;
    }

    private double percentage(int week, int day, int set) {
        return intensities[week][day][set];
    }

    @Override
    public com.zalrinix.model2.Exercise[] getExercises() {
        return lifts;
    }

    @Override
    public String getDescription() {
        return "Smolov's little brother - an abbreviated 3 week routine that will add 50 lbs (25 kg) to your squat, benchpress, or other large lift.";
    }

    @Override
    public String getLongDescription() {
        return "Smolov Jr is an abbreviated 3 week lifting routine that was designed to increase squat 1RM fast. Can also be used for other compound lifts like benchpress.";
    }

    @Override
    public int getLevel() {
        return 1;
    }


    @Override
    public String getName() {
        return "Compound";
    }

    @Override
    public String getNumWeeks() {
        return String.valueOf(3);
    }

    @Override
    public String getSessionsPerWeek() {
        return String.valueOf(3);
    }
}
