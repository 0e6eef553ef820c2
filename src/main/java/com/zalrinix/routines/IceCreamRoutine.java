/*
 * Builds a 15-week plan of three sessions a week from two alternating exercise days. fillPlan
 * calls createWorkout for each session with a running index. buildSession picks day A or B and
 * walks that day's exercises alongside parallel set and rep tables, adding sets. calculateWeight
 * turns a one-rep max into a load that rises with the session's position.
 */
package com.zalrinix.routines;

import com.zalrinix.model.ExerciseSet;
import com.zalrinix.model.Workout;
import com.zalrinix.model2.Exercise;
import com.zalrinix.model2.RoutineType;

import static com.zalrinix.model2.Exercise.*;

/*
    Ice Cream Fitness: alternating A and B days, three sessions a week for 15 weeks.
 */

class IceCreamRoutine extends BaseRoutine {

    /**
     * Exactly the union of the two day groups below; RoutineBuilder.build uses this list to decide
     * which exercises get a loads entry.
     */
    private static final Exercise[] baseExercises = {
            SQUAT, BENCH_PRESS, BARBELL_ROW,
            DEADLIFT, OVERHEAD_PRESS, SHRUG, SKULLCRUSHER,
            BARBELL_CURL, BACK_EXT, CABLE_CRUNCH, DIP
    };
    private static final Exercise[][] exerciseGroups = {
            {
                    SQUAT, BENCH_PRESS, BARBELL_ROW,
                    SHRUG, SKULLCRUSHER, BARBELL_CURL,
                    BACK_EXT, CABLE_CRUNCH
            },
            {
                    SQUAT, DEADLIFT, OVERHEAD_PRESS,
                    BARBELL_ROW, DIP, BARBELL_CURL,
                    CABLE_CRUNCH
            }
    };
    /**
     * Parallel to exerciseGroups: the row lengths must stay 8 and 7, matching the groups, or
     * buildSession indexes past the end.
     */
    private static final int[][] setCounts = {
            {5, 5, 5, 3, 3, 3, 2, 3},
            {5, 1, 5, 5, 3, 3, 3}
    };
    private static final int[][] repCounts = {
            {5, 5, 5, 8, 8, 8, 10, 10},
            {5, 5, 5, 5, 8, 8, 10}
    };

    IceCreamRoutine() {
        super();
    }

    @Override
    public double calculateWeight(Exercise exercise, double oneRepMax, int week, int day, int exNum, int set) {
        // Exercises without a case, such as CLOSE_BENCH, keep 0.0; exNum and set never affect the
        // result here.
        double weight= 0.0;
        switch(exercise) {
            case SQUAT:
                // Example: oneRepMax 100 in week 1, day 2 gives sessionIndex 5, so the weight is
                // 75 + 25 = 100.
                weight= .75 * oneRepMax + 5 * sessionIndex(week, day);
                break;
            case BENCH_PRESS:
            case SHRUG:
            case BACK_EXT:
                weight= .75 * oneRepMax + 5 * scaleAccessory(week, day);
                break;
            case BARBELL_ROW:
                double initWeight= .75 * oneRepMax + 5 * sessionIndex(week, day);
                // Rows get the full weight on day A and 90 percent on day B; in week 1, day 2 the
                // parity differs, so 0.9 times the base applies.
                weight= sameParity(week, day) ? initWeight : .9 * initWeight;
                break;
            case DEADLIFT:
            case OVERHEAD_PRESS:
                weight= .75 * oneRepMax + 5 * scaleHeavy(week, day);
                break;
            case BARBELL_CURL:
            case CABLE_CRUNCH:
                weight= .65 * oneRepMax  + 2.5 * sessionIndex(week, day);
                break;
            case SKULLCRUSHER:
                weight= .65 * oneRepMax + 2.5 * scaleAccessory(week, day);
                break;
            case DIP:
                weight=  .65 * oneRepMax + 2.5 * scaleHeavy(week, day);
                break;
        }
        return weight;
    }

    @Override
    public com.zalrinix.model.Exercise buildSession(com.zalrinix.model.Exercise workout, int week, int day, int sessionNumber) {
        // Day A when week and day share parity, day B otherwise
        int exerciseDayIndex= sameParity(week, day) ? 0 : 1;
        int totalSetCount= 0;
        long millis;
        // With three days a week, week and day share parity exactly when 3*week+day is even, so
        // the days alternate A, B, A, B across week boundaries too.
        for (int i= 0; i < exerciseGroups[exerciseDayIndex].length; i++) {
            Exercise currentExercise = exerciseGroups[exerciseDayIndex][i];
            // Exercise and set index 0 are passed for every exercise, so all of an exercise's sets
            // share one load.
            double load = getLoad(currentExercise, week, day, 0, 0);
            // A negative load abandons the session, and the method returns null even if earlier
            // exercises already added sets.
            if (load < 0) {
                workout = null;
                break;
            }
            for (int j = 0; j < setCounts[exerciseDayIndex][i]; j++) {
                // Five-rep work gets 4 minutes of rest; higher-rep work gets 90 seconds.
                millis = repCounts[exerciseDayIndex][i] == 5 ? 4 * 60 * 1000L : 90 * 1000L;
                ExerciseSet set = newSet(currentExercise, load, repCounts[exerciseDayIndex][i], currentExercise.label, totalSetCount, millis, false);
                // Only exercises present in the loads map store sets, but totalSetCount still
                // advances, leaving gaps in the numbering.
                if (getLoads().containsKey(currentExercise)) {
                    workout.putSet(set);
                }
                totalSetCount++;
            }
        }
        return workout;
    }

    @Override
    public Workout fillPlan(Workout rtn) {
        rtn.setCategory(RoutineType.ICE_CREAM);
        int globalIndex= 0;
        // 15 weeks of 3 days each gives 45 sessions, with globalIndex running from 0 to 44.
        for (int week= 0; week < 15; week++) {
            for (int day = 0; day < 3; day++) {
                com.zalrinix.model.Exercise workoutFromTemplate = createWorkout(week, day, globalIndex, "weightlifting", false);
                globalIndex++;
                rtn.addExercise(workoutFromTemplate);
            }
        }
        return rtn;
    }

    private int sessionIndex(int week, int day) {
        return 3 * week + day;
    }

    private int scaleAccessory(int week, int day) {
        // Math.round on a float rounds halves up: week 1, day 2 gives round(2.5) = 3.
        return Math.round((3f / 2f) * week + (1f / 2f) * day);
    }

    private int scaleHeavy(int week, int day) {
        // Half a step behind scaleAccessory: week 1, day 2 gives round(2.0) = 2, and week 0, day 0
        // gives round(-0.5) = 0.
        return Math.round((3f / 2f) * week + (1f / 2f) * day  - 1f / 2f);
    }

    private boolean sameParity(int a, int b) {
        boolean aEven = a % 2 == 0;
        boolean bEven = b % 2 == 0;
        return aEven == bEven;
    }


    @Override
    public Exercise[] getExercises() {
        return baseExercises;
    }

    @Override
    public String getDescription() {
        return "A 3 day, 5x5 based, strength training routine for novices.";
    }

    @Override
    public String getLongDescription() {
        return "Jason Blaha's ICF is a fantastic lifting routine for novices " +
                "that focuses on building beginner strength. It is based on the proven 5x5 method" +
                " of big, compound lifts and linear progressive overloading.";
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
        return String.valueOf(15);
    }

    @Override
    public String getSessionsPerWeek() {
        return String.valueOf(3);
    }
}
