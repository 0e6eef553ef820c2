package com.zalrinix.routines;

import com.zalrinix.model.Workout;
import com.zalrinix.model2.Exercise;

/**
 * Implementations are built by RoutineBuilder, which sets loads, name and number before fillPlan
 * runs.
 */
interface RoutineTemplate {

    /**
     * Fill in all the exercises for the routine based on the number of weeks a session
     * @param rtn the routine with the settings
     * @return the routine filled in
     */
    Workout fillPlan(Workout rtn);

    /**
     * Create a single set of a routine at a given date
     * @param session the workout to add the set to
     * @param week routine's week
     * @param day routine's day
     * @param sessionNumber running number of the session in the routine
     * @return a workout with all the sets for this workout included
     */
    com.zalrinix.model.Exercise buildSession(com.zalrinix.model.Exercise session, int week, int day, int sessionNumber);

    /**
     * Calculate the weight for a routine
     * @param exercise exercise to calculate the weight for
     * @param maxWeight recorded max for the exercise
     * @param week week of routine
     * @param day day of routine
     * @param exNum index of the exercise within the session
     * @param set index of the set within the exercise
     * @return weight for the set
     */
    double calculateWeight(Exercise exercise, double maxWeight, int week, int day, int exNum, int set);

    /**
     * Get a description of the routine
     * @return description of routine
     */
    String getDescription();

    /**
     * Get a long description of the routine
     * @return description of routine
     */
    String getLongDescription();

    /**
     * Get the level of the routine
     * @return level of routine
     */
    int getLevel();

    /**
     * Get the name of the routine
     * @return name of routine
     */
    String getName();

    /**
     * Get the number of weeks in the routine
     * @return String formatted number of weeks
     */
    String getNumWeeks();

    /**
     * Get the sessions per week in the routine
     * @return String formatted sessions per week in this routine
     */
    String getSessionsPerWeek();

    /**
     * Get exercises of routine
     * @return Array of exercises
     */
    Exercise[] getExercises();
}
