/*
 * Receives load results: a date-keyed routine map, or one populated routine.
 */
package com.zalrinix.strength.db;

import com.zalrinix.model.Workout;

import java.util.HashMap;

public interface RoutineCallback {

    void onRoutinesLoaded(HashMap routines);

    void onRoutineLoaded(Workout routine);

}
