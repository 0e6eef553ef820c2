/*
 * Exposes what RoutineSetupActivity offers to code outside it: the chosen routine, its button
 * holder, and rebinding of back and next to the activity.
 */
package com.zalrinix.strength.Activities.RoutineSetup;

import com.zalrinix.model2.RoutineType;

public interface RoutineSetupHost{
    public RoutineType getSelectedRoutine();
    public RoutineSetupActivity.ViewHolder getViewHolder();
    public void bindBackButton();
    public void bindNextButton();
}
