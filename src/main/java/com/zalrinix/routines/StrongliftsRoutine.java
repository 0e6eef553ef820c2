/*
 * Builds a twelve-week, three-day plan that alternates two three-lift layouts. fillPlan creates 36
 * sessions numbered 0 to 35. buildSession picks the layout and the per-lift set counts from the
 * parity of the week and day, and adds five-rep sets. calculateWeight converts the estimated max
 * to a five-rep weight and adds a per-lift step that grows with the week and day.
 */
package com.zalrinix.routines;

import com.zalrinix.formulas.OneRepMaxFormulas;
import com.zalrinix.model.Exercise;
import com.zalrinix.model.ExerciseSet;
import com.zalrinix.model.Workout;
import com.zalrinix.model2.RoutineType;

class StrongliftsRoutine extends BaseRoutine {
    private static final com.zalrinix.model2.Exercise[] lifts = {com.zalrinix.model2.Exercise.SQUAT, com.zalrinix.model2.Exercise.BENCH_PRESS, com.zalrinix.model2.Exercise.BARBELL_ROW, com.zalrinix.model2.Exercise.OVERHEAD_PRESS, com.zalrinix.model2.Exercise.DEADLIFT};
    private static final com.zalrinix.model2.Exercise[][] dayLifts = {{com.zalrinix.model2.Exercise.SQUAT, com.zalrinix.model2.Exercise.BENCH_PRESS, com.zalrinix.model2.Exercise.BARBELL_ROW},
            {com.zalrinix.model2.Exercise.SQUAT, com.zalrinix.model2.Exercise.OVERHEAD_PRESS, com.zalrinix.model2.Exercise.DEADLIFT}};
    /**
     * Indexed [week parity][day][lift slot]. Because the layouts alternate, the deadlift slot
     * always gets one set and every other slot gets five.
     */
    private static final int[][][] setCounts = {
            {{5, 5, 5}, {5, 5, 1}, {5, 5, 5}},
            {{5, 5, 1}, {5, 5, 5}, {5, 5, 1}}
    };

    @Override
    public double calculateWeight(com.zalrinix.model2.Exercise lift, double max, int week, int day, int exNum, int set) {
        double fiveRepWeight = OneRepMaxFormulas.inverseEpley(5, max);
        double weight = 0.00;
        switch (lift) {
            // Example for squat in week 2, day 1: sessionIndex is 7, so the weight is 0.65 times
            // the five-rep weight plus 35.
            case SQUAT: weight = 0.65 * fiveRepWeight + (sessionIndex(week, day) * 5); break;
            // pressingLoad rounds half up: week 1, day 0 gives round(1.5) = 2, so 10 is added.
            case BENCH_PRESS: case BARBELL_ROW: weight = fiveRepWeight * 0.5 + (pressingLoad(week, day) * 5); break;
            case DEADLIFT: weight = fiveRepWeight * 0.5 + (roundedLoad(week, day) * 10); break;
            case OVERHEAD_PRESS: weight = fiveRepWeight * 0.5 + (roundedLoad(week, day) * 5); break;
            // Lifts outside these cases get weight 0.
            default: break;
        }

        return weight;
    }

    @Override
    public Exercise buildSession(Exercise ex, int week, int day, int sessionNumber) {
        // Days alternate between the two lift layouts; set counts alternate by week
        int dayIndex = (sameParity(week, day)) ? 0 : 1;
        // Layout 0 (squat, bench, row) falls on days whose parity matches the week's, so week 0
        // runs layouts 0, 1, 0 and week 1 runs 1, 0, 1.
        int weekIndex = (isEvenWeek(week)) ? 0 : 1;
        int index = 0;

        for (int i = 0; i < dayLifts[dayIndex].length; i++) {
            com.zalrinix.model2.Exercise thisLift = dayLifts[dayIndex][i];
            double weight = getLoad(dayLifts[dayIndex][i], week, day, i, 0);
            // A negative weight discards the whole session and returns null.
            if (weight < 0) {
                ex = null;
                break;
            }
            for (int j = 0; j < setCounts[weekIndex][day][i]; j++) {
                ExerciseSet set = newSet(dayLifts[dayIndex][i], weight, 5, thisLift.label, index++, 180000, false);
                // Sets for a lift missing from the loads map are built but not stored.
                if (getLoads().containsKey(thisLift)) {
                    ex.putSet(set);
                }
            }
        }
        return ex;
    }

    @Override
    public Workout fillPlan(Workout workout) {
        Exercise newWorkout;
        int sessionNumber = 0;
        workout.setCategory(RoutineType.STRONGLIFTS_5X5);
        for (int week = 0; week < 12; week++) {
            for (int day = 0; day < 3; day++) {

                newWorkout = createWorkout(week, day, sessionNumber++, "weightlifting", false);
                workout.addExercise(newWorkout);
            }
        }
        return workout;
    }

    private int sessionIndex(int week, int day) {
        return week * 3 + day;
    }

    private int pressingLoad(int week, int day) {
        return Math.round(1.5f * week + day * 0.5f);
    }

    private int roundedLoad(int week, int day) {
        // Stays half a step behind pressingLoad: week 0, day 0 rounds -0.5 to 0 and week 1, day 0
        // gives 1, so the deadlift adds 0 and then 10.
        return Math.round(1.5f * week + day * 0.5f - 0.5f);
    }

    private boolean sameParity(int week, int day) {
        return (week % 2 == 0) == (day % 2 == 0);
    }

    private boolean isEvenWeek(int week) {
        return week % 2 == 0;
    }

    @Override
    public com.zalrinix.model2.Exercise[] getExercises() {
        return lifts;
    }

    @Override
    public String getDescription() {
        return "Stronglifts is a beginner to intermediate 12 week, 5 exercise, strength building routine.";
    }

    @Override
    public String getLongDescription() {
        return "Stronglifts is a 12 week strength building routine centered around 5 large compound lifts and progressive overloading. It starts light and adds weight frequently.";
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public String getName() {
        return "Compound 5x5";
    }

    @Override
    public String getNumWeeks() {
        return String.valueOf(12);
    }

    @Override
    public String getSessionsPerWeek() {
        return String.valueOf(3);
    }
}
