/*
 * Base for routine templates: buildRoutine names and dates a new Workout from the stored routine
 * name and number, then hands it to the subclass's fillPlan. fillPlan adds sessions through
 * createWorkout, which passes each one to buildSession. Set weights come from getLoad, which turns
 * a lift's stored load entry into an estimated max and passes it to the subclass's
 * calculateWeight. setLoads must be called before building, because getLoad reads the map without
 * a null check.
 */
package com.zalrinix.routines;

import com.zalrinix.formulas.OneRepMaxFormulas;
import com.zalrinix.model.Exercise;
import com.zalrinix.model.ExerciseSet;
import com.zalrinix.model.Workout;

import java.util.HashMap;

abstract class BaseRoutine implements RoutineTemplate {
    /**
     * Keyed by lift; getLoad passes element 0 of each double array value, and element 1 truncated
     * to int, to epleyEstimate.
     */
    private HashMap loads;
    private long routineNumber;
    private String routineName;

    protected ExerciseSet newSet(com.zalrinix.model2.Exercise type, double weight, double reps, String label, int idx, long duration,
                                 boolean done) {
        return new ExerciseSet(weight, reps, label).setType(type).setIndex(idx).setDuration(duration).setCompleted(done);
    }

    // Null => Weight < 0
    protected Exercise createWorkout(int week, int day, int sessionNumber, String name, boolean done) {
        // id carries the running session number, and day the day within the week.
        Exercise currWorkout = new Exercise().setId(sessionNumber).setWeek(week).setDay(day)
                .setName(name).setDone(done);
        return buildSession(currWorkout, week, day, sessionNumber);
    }

    Workout buildRoutine() {
        Workout currWorkout = new Workout().setName(routineName).setDate(routineNumber);
        return fillPlan(currWorkout);
    }

    protected double getLoad(com.zalrinix.model2.Exercise currLift, int week, int day, int exNum, int set) {
        double currMax;
        double weight = 0;

        // A lift with no entry yields weight 0 rather than a negative value, so callers' weight <
        // 0 checks let it through.
        if (loads.containsKey(currLift)) {
            double[] currLoad = ((double[]) getLoads().get(currLift));
            currMax = OneRepMaxFormulas.epleyEstimate(currLoad[0], (int)currLoad[1]);
            weight = calculateWeight(currLift, currMax, week, day, exNum, set);
        }

        return weight;
    }

    HashMap getLoads() {
        return loads;
    }

    void setLoads(HashMap loadsIn) {
        loads = loadsIn;
    }

    void setRoutineName(String name) {
        routineName = name;
    }

    void setRoutineNumber(long number) {
        routineNumber = number;
    }
}
