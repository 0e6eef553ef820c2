package com.zalrinix.strength.Activities.Main;

import android.view.View;

/**
 * Click listener for the drawer
 */
class RefreshClickListener implements View.OnClickListener {

    final MainActivity activity;

    RefreshClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Despite its name, this only calls into the drawer.
        activity.drawer.a();
    }
}
