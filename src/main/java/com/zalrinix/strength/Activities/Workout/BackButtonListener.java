/*
 * Routes a view tap to the workout activity's onBackPressed, the same handling the system back key
 * uses.
 */
package com.zalrinix.strength.Activities.Workout;

import android.view.View;

class BackButtonListener implements View.OnClickListener {

	final WorkoutActivity activity;

	BackButtonListener(WorkoutActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
