package com.zalrinix.strength.Activities.Main;

import android.view.View;

/**
 * Opens the drawer from the toolbar's navigation icon
 */
class OpenDrawerClickListener implements View.OnClickListener {

    final MainActivity activity;

    OpenDrawerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The drawer is built in onCreate() before this listener is set.
        activity.drawer.openDrawer();
    }
}
