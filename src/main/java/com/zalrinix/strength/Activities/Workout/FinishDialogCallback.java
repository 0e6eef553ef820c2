package com.zalrinix.strength.Activities.Workout;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Callback for the finish-workout dialog. It runs the same cleanup and workout end as the workout
 * dialog's other action.
 */
class FinishDialogCallback extends MaterialDialog.ButtonCallback {

	final WorkoutActivity activity;

	FinishDialogCallback(WorkoutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNegative(MaterialDialog dialog) {
		super.onNegative(dialog);

		activity.cleanupWorkoutState(true);
		activity.endWorkout(true, true);
	}
}
