package com.zalrinix.strength.Activities.Workout;

import android.os.Bundle;

import com.google.android.gms.common.api.r;

/**
 * Handles the Fit client's connection callbacks
 */
class FitConnectionCallbacks implements r {

	final WorkoutActivity activity;

	FitConnectionCallbacks(WorkoutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(Bundle bundle) {
		// Nothing to do once connected.
	}

	/**
	 * When the connection is suspended, the client is asked to connect again. The bundle overload
	 * above does nothing.
	 */
	@Override
	public void a(int cause) {
		activity.fitClient.b();
	}
}
