/*
 * Turns a sixteen-week plan of four sessions a week into ordered sets with reps and loads.
 * fillPlan creates each session through createWorkout, buildSession lays out one session's sets,
 * and getReps and calculateWeight map a week and set number to reps and load. The first three
 * weeks of each four-week cycle have three warm-up sets followed by three top sets, while the
 * fourth week has three sets only, so set numbers run 0 to 5 or 0 to 2.
 */
package com.zalrinix.routines;

import com.zalrinix.model.Exercise;
import com.zalrinix.model.ExerciseSet;
import com.zalrinix.model.Workout;
import com.zalrinix.model2.RoutineType;

/**
 * Four-lift rotation; each row of percentages and reps is one week of a four-week cycle, indexed
 * by week % 4.
 */
public class Wendler531Routine extends BaseRoutine {
    /**
     * Indexed by day % 4 in buildSession, and the same array is returned by getExercises.
     */
    private static final com.zalrinix.model2.Exercise[] lifts = {com.zalrinix.model2.Exercise.SQUAT, com.zalrinix.model2.Exercise.BENCH_PRESS, com.zalrinix.model2.Exercise.DEADLIFT, com.zalrinix.model2.Exercise.OVERHEAD_PRESS};
    /**
     * Columns are the three top sets: calculateWeight reads column set - 3 in the first three
     * weeks of a cycle and column set in the fourth.
     */
    private static final double[][] percentages = {
            {.75, .80, .85},
            {.80, .85, .90},
            {.75, .85, .95},
            {.60, .65, .70},
    };
    private static final int[][] reps = {
            {5, 5, 5},
            {3, 3, 3},
            {5, 3, 1},
            {5, 5, 5},
    };
    private static final double[] intensityFactors = {.4, .5, .6};
    /**
     * Reps for warm-up sets 0 to 2; its length also sets how many warm-ups buildSession adds.
     */
    private static final int warmUpReps[] = {5, 5, 5};

    /**
     * True for weeks 0, 1 and 2 of each cycle and false for week 3. Example: week 7 gives 7 % 4 =
     * 3, so that session has no warm-ups.
     */
    private boolean hasMainSets(int week) {
        return week % 4 < 3;
    }

    @Override
    public Exercise buildSession(Exercise ex, int week, int day, int sessionNumber) {
        // Numbers the session's sets from 0 across warm-ups and top sets, so top sets get ordinals
        // 3 to 5.
        int workoutOrdinal = 0;
        // day picks the lift, so consecutive days cycle squat, bench, deadlift, press.
        com.zalrinix.model2.Exercise lift = lifts[day % 4];

        if (hasMainSets(week)) {
            for (int i=0, sets=warmUpReps.length; i < sets; i++) {
                ExerciseSet set = newSet(
                        lift,
                        getLoad(lift, week, day, 0, workoutOrdinal),
                        getReps(week, i),
                        lift.label,
                        workoutOrdinal,
                        60000L,
                        false);

                // A set is stored only when a load is registered for this lift, but the ordinal
                // still advances, so stored sets keep their positions.
                if (getLoads().containsKey(lift)) {
                    ex.putSet(set);
                }

                workoutOrdinal++;
            }


            // Top sets pass workoutOrdinal, which is 3 to 5 here, to getReps, which maps it to row
            // week % 4 and column ordinal - 3. Example: week 2 with ordinal 5 gives 1 rep.
            for (int i=0, sets=reps[week % 4].length; i < sets; i++) {
                ExerciseSet set = newSet(
                        lift,
                        getLoad(lift, week, day, 0, workoutOrdinal),
                        getReps(week, workoutOrdinal),
                        lift.label,
                        workoutOrdinal,
                        180000L,
                        false);

                if (getLoads().containsKey(lift)) {
                    ex.putSet(set);
                }

                workoutOrdinal++;
            }
        } else {
            // Fourth week of a cycle: three sets with no warm-ups, whose reps come straight from
            // row 3 at indexes 0 to 2.
            for (int i=0, sets=reps[week % 4].length; i < sets; i++) {
                ExerciseSet set = newSet(
                        lift,
                        getLoad(lift, week, day, 0, workoutOrdinal),
                        getReps(week, i),
                        lift.label,
                        workoutOrdinal,
                        180000L,
                        false);

                if (getLoads().containsKey(lift)) {
                    ex.putSet(set);
                }

                workoutOrdinal++;
            }
        }

        return ex;
    }

    /**
     * Adds 16 × 4 = 64 sessions in week order. cumulativeSession counts 0 to 63 across all weeks,
     * while j restarts at 0 each week.
     */
    @Override
    public Workout fillPlan(Workout wo) {
        wo.setCategory(RoutineType.WENDLER_531);

        int cumulativeSession = 0;
        int weeks = 16;

        for (int i=0; i < weeks; i++) {
            for (int j=0, sessions = 4; j < sessions; j++) {
                Exercise ex = createWorkout(i, j, cumulativeSession, "weightlifting", false);
                cumulativeSession++;
                wo.addExercise(ex);
            }
        }

        return wo;
    }

    /**
     * set is 0 to 2 in the fourth week of a cycle; in other weeks it is 0 to 5, with 0 to 2 as
     * warm-ups. Example: week 5, set 4 gives reps[1][1] = 3.
     */
    private int getReps(int week, int set) {
        int cycleBase = week % 4;
        return cycleBase == 3 ? reps[cycleBase][set] : set < 3 ? warmUpReps[set] : reps[cycleBase][set-3];
    }

    /**
     * set must be 0 to 2; any other value runs past the end of intensityFactors.
     */
    private double applyFactor(int set, double load) {
        return intensityFactors[set] * load;
    }

    @Override
    public double calculateWeight(com.zalrinix.model2.Exercise exercise, double trainingMax, int week, int day, int exNum, int set) {
        // The training max rises once per completed cycle. Example: week 9 gives cycleNumber 2, so
        // a squat max of 100 becomes 120.
        int cycleNumber = week / 4;
        // Values 0 to 2 select warm-ups plus top sets, and 3 selects the three-set week. Example:
        // week 3, set 1, max 100 gives cycle 0 and 0.65 × 100 = 65.
        int cycleBase = week % 4;

        switch (exercise){
            case SQUAT:
                trainingMax += 10 * cycleNumber;
                break;
            case BENCH_PRESS:
                trainingMax += 5 * cycleNumber;
                break;
            case DEADLIFT:
                trainingMax += 10 * cycleNumber;
                break;
            case OVERHEAD_PRESS:
                trainingMax += 5 * cycleNumber;
                break;
            default:
        }

        // Top sets use the week's percentage. Example: week 2, set 5 and max 200 give 0.95 × 200 =
        // 190. Warm-up set 1 at max 200 gives 0.5 × 200 = 100.
        return cycleBase == 3 || set >= 3 ?
                percentages[cycleBase][cycleBase != 3 ? set - 3 : set] * trainingMax :
                applyFactor(set, trainingMax);
    }

    @Override
    public com.zalrinix.model2.Exercise[] getExercises() {
        return lifts;
    }

    @Override
    public String getName() {
        return "Compound 3x5";
    }

    @Override
    public String getDescription() {
        return "A 4 day, 3x5 based, powerlifting training routine for beginners.";
    }

    @Override
    public String getLongDescription() {
        return "Wendler's 5/3/1 is a powerlifting routine for building beginner strength. It is based on a 4 week " +
                "mesocycle and can be repeated indefinitely.";
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public String getSessionsPerWeek() {
        return String.valueOf(4);
    }

    /**
     * Matches the 16 weeks that fillPlan builds, just as getSessionsPerWeek matches its four
     * sessions.
     */
    @Override
    public String getNumWeeks() {
        return String.valueOf(16);
    }
}
