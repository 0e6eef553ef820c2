/*
 * A list delegate that also supplies the routine builder RoutineCreationAdapter edits.
 */
package com.zalrinix.strength.Recyclers.RoutineCreation;

import com.zalrinix.routines.CustomRoutineBuilder;
import com.zalrinix.strength.Recyclers.base.ListDelegate;

public interface RoutineCreationHost extends ListDelegate {

    public CustomRoutineBuilder getRoutine();
}
