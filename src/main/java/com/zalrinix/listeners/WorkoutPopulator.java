package com.zalrinix.listeners;

import com.zalrinix.model.Workout;

/**
 * Interface to use when adding exercises to a workout
 */
public interface WorkoutPopulator {

    /**
     * Populate the workout
     * @param workout The workout to be populated
     */
    void populate(Workout workout);
}
