package com.zalrinix.strength.Activities.Workout;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Handles the Fit client's connection callbacks
 */
class FitConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {

	final WorkoutActivity activity;

	FitConnectionCallbacks(WorkoutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConnected(Bundle bundle) {
		// Nothing to do once connected.
	}

	/**
	 * When the connection is suspended, the client is asked to connect again. The bundle overload
	 * above does nothing.
	 */
	@Override
	public void onConnectionSuspended(int cause) {
		// Each suspension reconnects at once with no delay or attempt limit, so repeated
		// suspensions repeat the call.
		activity.fitClient.connect();
	}
}
