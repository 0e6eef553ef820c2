/*
 * Removes a workout day from the routine under construction once the user confirms the remove
 * dialog that RoutineCreatorActivity opens for a day row.
 */
package com.zalrinix.strength.Activities.RoutineCreator;

import com.afollestad.materialdialogs.MaterialDialog;

class RemoveWorkoutCallback extends MaterialDialog.ButtonCallback {

    final int position;
    final RoutineCreatorActivity activity;

    RemoveWorkoutCallback(RoutineCreatorActivity activity, int position) {

        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        super.onPositive(dialog);
        // Rows 0 and 1 are the metadata and every-day cards, so row 4 is workout 2 in the builder.
        activity.routineBuilder.removeWorkout(position - 2);
        activity.routineAdapter.removeItem(position);

        // Later rows shift up by one, so each one from the removed position to the end is rebound.
        for (int i = position ; i < activity.routineAdapter.getItemCount() ; i++) {
            activity.routineAdapter.notifyChanged(i);
        }
    }
}
