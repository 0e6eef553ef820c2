package com.zalrinix.strength.Activities.Workout;

import android.view.WindowManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Handles a failed connection of the Fit client. It either shows the platform error dialog
 * or stores the result so it can be resolved later.
 */
class FitConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {

	final WorkoutActivity activity;

	FitConnectionFailedListener(WorkoutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		// A result with no resolution gets the stock error dialog. A resolvable one is kept for
		// the activity.
		if (!result.hasResolution()) {
			// With no resolution the result is not stored, and nothing retries the connection from
			// here.
			try {
				// If the activity window is already gone, showing the dialog throws
				// BadTokenException. That case is ignored.
				GooglePlayServicesUtil.getErrorDialog(
					result.getErrorCode(),
					activity, 0).show();
			} catch (WindowManager.BadTokenException ex) {
				// The error dialog could not be shown.
			}
		} else if (!activity.fitResolving) {
			// This is reached only while no resolution is running, so a result being resolved is
			// never overwritten. Failures that arrive meanwhile are dropped.
			activity.fitConnectionResult = result;

			// The result is stored even when fit is disabled, so it can be resolved if fit is
			// turned on later.
			if (activity.fitEnabled)
				activity.resolveFitConnection();
		}


	}
}
