package com.zalrinix.strength.Activities.Workout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.l;

/**
 * Callback for the workout dialog. It decides whether the workout state is cleaned up and the
 * in-progress flag is set or cleared.
 */
class WorkoutDialogCallback extends l {

	final WorkoutActivity activity;

	WorkoutDialogCallback(WorkoutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(MaterialDialog dialog) {
		super.a(dialog);

		// The state is cleaned up before the workout is ended, so the end sees the cleaned
		// state.
		activity.cleanupWorkoutState(true);
		activity.endWorkout(true, true);
	}

	@Override
	public void b(MaterialDialog dialog) {
		super.b(dialog);

		// The rest timer is stopped before the state is cleared, so no rest tick runs against a
		// workout that is no longer in progress.
		activity.upperViewHolder.stopRest();
		activity.cleanupWorkoutState(false);
		activity.endWorkout(false, false);
	}

	@Override
	public void c(MaterialDialog dialog) {
		super.c(dialog);
	}
}
