/*
 * Builds a nine-week ramped 5x5 plan of three sessions a week. fillPlan calls createWorkout for 27
 * sessions. buildSession walks setExercises and loadFactors for the day, creating one set per load
 * factor. calculateWeight scales a five-rep weight, derived from the one-rep max, by a weekly
 * progression factor and by the set's load factor. The tables are indexed by day 0 to 2, so any
 * other day throws ArrayIndexOutOfBoundsException.
 */
package com.zalrinix.routines;

import com.zalrinix.formulas.OneRepMaxFormulas;
import com.zalrinix.model.ExerciseSet;
import com.zalrinix.model.Workout;
import com.zalrinix.model2.Exercise;
import com.zalrinix.model2.RoutineType;

import static com.zalrinix.model2.Exercise.*;

/*
    Madcow 5x5: ramped sets of compound lifts, three sessions a week for nine weeks.
*/

public class MadcowRoutine extends BaseRoutine {

    /**
     * The union of the exercises in setExercises; RoutineBuilder.build gives loads entries to
     * these exercises only.
     */
    private static final Exercise[] exercises = {
            SQUAT, BENCH_PRESS, OVERHEAD_PRESS,
            BARBELL_ROW, DEADLIFT
    };

    // Load factors per day, exercise and set
    private static final double[][][] loadFactors = {
            {{.5, .625, .75, .875, 1.0}, {.5, .625, .75, .875, 1.0}, {.5, .625, .75, .875, 1.0}},
            {{.5, .625, .75, .75}, {.625, .75, .875, 1.0}, {.625, .75, .875, 1.0}},
            {{.5, .625, .75, .875, 1.025, .75}, {.5, .625, .75, .875, 1.025, .75}, {.5, .625, .75, .875, 1.025, .75}}
    };
    private static final int rampReps=5;
    private static final int topReps=3;
    private static final int backOffReps=8;
    /**
     * Indexed by day and set number only, so every exercise on a day uses the same reps; each row
     * must be at least as long as that day's load-factor rows.
     */
    private static final int[][] repsPerSet = {
            {rampReps, rampReps, rampReps, rampReps, rampReps},
            {rampReps, rampReps, rampReps, rampReps, rampReps},
            {rampReps, rampReps, rampReps, rampReps, topReps, backOffReps}
    };
    private static final Exercise[][] setExercises = {
            {SQUAT, BENCH_PRESS, BARBELL_ROW},
            {SQUAT, OVERHEAD_PRESS, DEADLIFT},
            {SQUAT, BENCH_PRESS, BARBELL_ROW}
    };


    public MadcowRoutine() {
        super();
    }

    @Override
    public double calculateWeight(Exercise exercise, double oneRepMax, int week, int day, int exNum, int set) {
        // Week 3 gives a factor of 1, and each earlier week shrinks it by 2.5 percent (week 0:
        // 0.975^3 ≈ 0.927); later weeks grow it (week 8: 0.975^-5 ≈ 1.135).
        double progressionFactor = Math.pow(.975, 3 - week);
        double fiveRepWeight = OneRepMaxFormulas.inverseEpley(5, oneRepMax);
        // Example: a five-rep weight of 100 in week 3, day 2, set 4 gives 100 * 1 * 1.025 = 102.5.
        return  fiveRepWeight * progressionFactor * loadFactor(day, exNum, set);
    }

    @Override
    public com.zalrinix.model.Exercise buildSession(com.zalrinix.model.Exercise workout, int week, int day, int sessionNumber) {
        int totalSetCount= 0;
        long millis;
        for (int exerciseNumber= 0; exerciseNumber < loadFactors[day].length; exerciseNumber++) {
            Exercise currentExercise = setExercises[day][exerciseNumber];
            for (int setNumber= 0; setNumber < loadFactors[day][exerciseNumber].length; setNumber++) {
                double load = getLoad(currentExercise, week, day, exerciseNumber, setNumber);
                // A negative load ends the method at once with null, discarding the sets already
                // added to workout.
                if (load < 0) {
                    return null;
                }
                millis= 60 * 1000L;
                ExerciseSet set = newSet(currentExercise, load, repsPerSet[day][setNumber], currentExercise.label, totalSetCount, millis, false);
                // Sets for exercises missing from loads are skipped, yet totalSetCount still
                // counts them.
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
        rtn.setCategory(RoutineType.MADCOW_5X5);
        int globalIndex= 0;
        // Nine weeks of three sessions gives 27 sessions.
        for (int week= 0; week < 9; week++) {
            for (int day = 0; day < 3; day++) {
                com.zalrinix.model.Exercise workoutFromTemplate = createWorkout(week, day, globalIndex, "weightlifting", false);
                globalIndex++;
                rtn.addExercise(workoutFromTemplate);
            }
        }
        return rtn;
    }

    private double loadFactor(int day, int exerciseNumber, int setNumber) {
        return loadFactors[day][exerciseNumber][setNumber];
    }

    @Override
    public Exercise[] getExercises() {
        return exercises;
    }

    @Override
    public int getLevel() {
        return 1;
    }

    @Override
    public String getDescription() {
        return "A variable length, linear progressive lifting routine for bodybuilding and strength training.";
    }

    @Override
    public String getLongDescription() {
        return "Madcow is a 9 week program that is very repeatable due to its overloading method. It is based on " +
                "progressive overtraining with ramped sets of compound lifts and will both increase strength and build muscle.";
    }

    @Override
    public String getName() {
        return "Compound, ramped 5x5";
    }

    @Override
    public String getNumWeeks() {
        return String.valueOf(9);
    }

    @Override
    public String getSessionsPerWeek() {
        return String.valueOf(3);
    }
}
