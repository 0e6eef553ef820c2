/*
 * Sends a tap on the toolbar's navigation icon to onBackPressed, so the chevron behaves like the
 * system back button.
 */
package com.zalrinix.strength.Activities.Settings;

import android.view.View;

class NavigationClickListener implements View.OnClickListener {
    final SettingsActivity activity;
    NavigationClickListener(SettingsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
