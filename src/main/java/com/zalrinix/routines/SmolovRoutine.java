/*
 * Builds a thirteen-week squat program from per-week tables. fillPlan walks every week and as many
 * days as setCounts lists for it (three or four), giving 43 sessions numbered 0 to 42, and
 * buildSession turns each day's groups into sets. The lift for a week comes from weekLifts, except
 * that the first two days of week 5 become rest. Weights are the table intensity times the
 * estimated max, plus a bonus in weeks 3 and 4. setCounts, repCounts and intensities must keep
 * matching shapes, because one index walks all three.
 */
package com.zalrinix.routines;

import com.zalrinix.model.Exercise;
import com.zalrinix.model.Workout;
import com.zalrinix.model2.RoutineType;

public class SmolovRoutine extends BaseRoutine {
    private static final com.zalrinix.model2.Exercise[] lifts = {com.zalrinix.model2.Exercise.SQUAT};

    /**
     * Indexed [week][day][group]: each group adds setCounts sets with repCounts reps at the
     * matching intensity of the max. For example, week 0, day 0 gives 3x8 at 0.65, 1x5 at 0.70,
     * 2x2 at 0.75 and 1x1 at 0.8, seven sets in all.
     */
    private static final int[][][] setCounts = {
            {{3, 1, 2, 1}, {3, 1, 2, 1}, {4, 1, 2, 1}},
            {{1}, {1}, {1}},
            {{4}, {5}, {7}, {10}},
            {{4}, {5}, {7}, {10}},
            {{4}, {5}, {7}, {10}},
            {{1}, {1}, {1}, {1}},
            {{1}, {1}, {1}},
            {{1}, {1}, {1}},
            {{1, 1, 3, 1}, {1, 1, 1, 1, 2}, {1, 1, 5}},
            {{1, 1, 1, 1, 2}, {1, 1, 1, 3, 1}, {1, 1, 1, 4}},
            {{1, 1, 1, 5}, {1, 1, 1, 2}, {1, 1, 1, 4}},
            {{1, 1, 5}, {1, 1, 4}, {1, 1, 3}},
            {{1, 1, 2, 3}, {1, 4}, {1}}};
    private static final int[][][] repCounts = {
            {{8, 5, 2, 1}, {8, 5, 2, 1}, {5, 3, 2, 1}},
            {{5}, {5}, {5}},
            {{9}, {7}, {5}, {3}},
            {{9}, {7}, {5}, {3}},
            {{9}, {7}, {5}, {3}},
            {{1}, {1}, {1}, {1}},
            {{1}, {1}, {1}},
            {{1}, {1}, {1}},
            {{3, 4, 4, 5}, {3, 3, 4, 3, 5}, {4, 4, 4}},
            {{4, 4, 4, 3, 4}, {3, 3, 3, 3, 3}, {3, 3, 4, 5}},
            {{3, 3, 3, 5}, {3, 3, 3, 3}, {3, 3, 3, 3}},
            {{3, 4, 5}, {3, 3, 3}, {3, 4, 5}},
            {{3, 3, 5, 4}, {4, 4}, {0}}
    };
    private static final double[][][] intensities = {
            {{0.65, 0.70, 0.75, 0.8}, {0.65, 0.70, 0.75, 0.8}, {0.7, 0.75, 0.8, 0.9}},
            {{0.8}, {0.825}, {0.85}},
            {{0.7}, {0.75}, {0.8}, {0.85}},
            {{0.7}, {0.75}, {0.8}, {0.85}},
            {{0.7}, {0.75}, {0.8}, {0.85}},
            {{0}, {0}, {1.25}, {1.25}},
            {{0}, {0}, {0}},
            {{0}, {0}, {0}},
            {{0.76375, 0.8812500000000001, 0.99875, 1.0575}, {0.705, 0.8225, 0.9400000000000001, 1.0575, 0.99875}, {0.76375, 0.8225, 0.9400000000000001}},
            {{0.705, 0.8225, 0.9400000000000001, 1.0575, 1.0575}, {0.76375, 0.8812500000000001, 0.99875, 1.0575, 1.11625}, {0.76375, 0.8812500000000001, 0.99875, 1.0575}},
            {{0.705, 0.8225, 0.9400000000000001, 1.0575}, {0.705, 0.8225, 0.9400000000000001, 1.11625}, {0.76375, 0.8812500000000001, 0.99875, 1.0575}},
            {{0.8225, 0.9400000000000001, 1.0575}, {0.8225, 0.9400000000000001, 1.11625}, {0.8812500000000001, 1.0575, 0.9400000000000001}},
            {{0.8225, 0.9400000000000001, 1.0575, 1.11625}, {0.8812500000000001, 0.99875}, {1.35}}
    };
    /**
     * Holds one lift per week: weeks 6 and 7 are CROSSTRAIN and the rest are SQUAT.
     */
    private static final com.zalrinix.model2.Exercise[] weekLifts = {com.zalrinix.model2.Exercise.SQUAT, com.zalrinix.model2.Exercise.SQUAT, com.zalrinix.model2.Exercise.SQUAT,
            com.zalrinix.model2.Exercise.SQUAT, com.zalrinix.model2.Exercise.SQUAT, com.zalrinix.model2.Exercise.SQUAT, com.zalrinix.model2.Exercise.CROSSTRAIN, com.zalrinix.model2.Exercise.CROSSTRAIN,
            com.zalrinix.model2.Exercise.SQUAT, com.zalrinix.model2.Exercise.SQUAT, com.zalrinix.model2.Exercise.SQUAT, com.zalrinix.model2.Exercise.SQUAT, com.zalrinix.model2.Exercise.SQUAT};

    @Override
    public double calculateWeight(com.zalrinix.model2.Exercise lift, double max, int week, int day, int exNum, int set) {
        // Example: week 3, day 1 with a max of 300 gives 0.75 * 300 + 20 = 245, used for five sets
        // of seven reps.
        return percentage(week, day, set) * max + liftIncrement(week);
    }

    @Override
    public Exercise buildSession(Exercise exercise, int week, int day, int sessionNumber) {
        com.zalrinix.model2.Exercise thisLift = weekLifts[week];
        int index = 0;
        // Week 5 has four days: the first two become REST, and the last two keep squat at 1.25 of
        // the max for a single rep.
        if (week == 5 && (day == 0 || day == 1)) {
            thisLift = com.zalrinix.model2.Exercise.REST;
        }
        // REST and CROSSTRAIN days are built even without a loads entry; getLoad then gives 0, so
        // their sets carry weight 0. A squat day with no squat entry returns the exercise with no
        // sets.
        if (getLoads().containsKey(thisLift) || thisLift == com.zalrinix.model2.Exercise.CROSSTRAIN || thisLift == com.zalrinix.model2.Exercise.REST) {
            for (int i = 0; i < setCounts[week][day].length; i++) {
                int currSetCount = setCounts[week][day][i];
                // Only the group position i varies the weight; the exercise number passed is 0
                // throughout.
                double weight = getLoad(thisLift, week, day, 0, i);
                // A negative weight drops the session, so createWorkout returns null for it.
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
        workout.setCategory(RoutineType.SMOLOV);
        for (int week = 0; week < 13; week++) {
            // sessionNumber keeps counting across weeks, so week 2, day 0 is session 6.
            for (int day = 0; day < setCounts[week].length; day++) {

                newWorkout = createWorkout(week, day, sessionNumber++, "weightlifting", false);
                workout.addExercise(newWorkout);
            }
        }
        return workout;
    }

    private int liftIncrement(int week) {
        int ret = 0;
        switch (week) {
            // Only weeks 3 and 4 add a fixed 20 and 30; every other week adds nothing.
            case 3: ret = 20; break;
            case 4: ret = 30; break;
            default: break;
        }
        return ret;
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
        return "A brutal 13 week routine that will add up to 100+ lbs (50 kg) to your squat.";
    }

    @Override
    public String getLongDescription() {
        return "Smolov is a 13 week lifting routine that was designed to increase squat 1RM fast. Can also be used for other compound lifts like benchpress.";
    }

    @Override
    public int getLevel() {
        return 2;
    }

    @Override
    public String getName() {
        return "Compound";
    }

    @Override
    public String getNumWeeks() {
        return String.valueOf(13);
    }

    @Override
    public String getSessionsPerWeek() {
        return "3-4";
    }
}
