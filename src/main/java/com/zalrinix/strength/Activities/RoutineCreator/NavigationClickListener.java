/*
 * Sends clicks on the routine creator's toolbar navigation icon to the activity's back handling,
 * just as the system back key would.
 */
package com.zalrinix.strength.Activities.RoutineCreator;

import android.view.View;

class NavigationClickListener implements View.OnClickListener {

    final RoutineCreatorActivity activity;

    NavigationClickListener(RoutineCreatorActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
