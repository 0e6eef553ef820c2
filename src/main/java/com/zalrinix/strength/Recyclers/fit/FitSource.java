package com.zalrinix.strength.Recyclers.fit;

import com.zalrinix.model.Workout;
import com.zalrinix.strength.Recyclers.base.ListDelegate;

/**
 * A list delegate that also supplies the workout a Fit record is built from.
 */
public interface FitSource extends ListDelegate {
    Workout getFitSource();
}
