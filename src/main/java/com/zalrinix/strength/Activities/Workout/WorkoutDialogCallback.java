package com.zalrinix.strength.Activities.Workout;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Callback for the workout dialog. It decides whether the workout state is cleaned up and the
 * in-progress flag is set or cleared.
 */
class WorkoutDialogCallback extends MaterialDialog.ButtonCallback {

	final WorkoutActivity activity;

	WorkoutDialogCallback(WorkoutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPositive(MaterialDialog dialog) {
		super.onPositive(dialog);

		// The state is cleaned up before the workout is ended, so the end sees the cleaned
		// state.
		activity.cleanupWorkoutState(true);
		activity.endWorkout(true, true);
	}

	@Override
	public void onNegative(MaterialDialog dialog) {
		super.onNegative(dialog);

		// The rest timer is stopped before the state is cleared, so no rest tick runs against a
		// workout that is no longer in progress.
		activity.upperViewHolder.stopRest();
		activity.cleanupWorkoutState(false);
		activity.endWorkout(false, false);
	}

	@Override
	public void onNeutral(MaterialDialog dialog) {
		super.onNeutral(dialog);
	}
}
