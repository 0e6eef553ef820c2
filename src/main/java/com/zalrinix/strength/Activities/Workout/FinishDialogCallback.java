package com.zalrinix.strength.Activities.Workout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.l;

/**
 * Callback for the finish-workout dialog. It runs the same cleanup and workout end as the workout
 * dialog's other action.
 */
class FinishDialogCallback extends l {

	final WorkoutActivity activity;

	FinishDialogCallback(WorkoutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void b(MaterialDialog dialog) {
		super.b(dialog);

		activity.cleanupWorkoutState(true);
		activity.endWorkout(true, true);
	}
}
