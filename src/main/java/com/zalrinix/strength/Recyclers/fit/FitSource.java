package com.zalrinix.strength.Recyclers.fit;

import com.zalrinix.model.Workout;
import com.zalrinix.strength.Recyclers.base.ListDelegate;

/**
 * A list delegate that also supplies the workout its cards are built from.
 */
public interface FitSource extends ListDelegate {
    Workout getWorkout();
}
