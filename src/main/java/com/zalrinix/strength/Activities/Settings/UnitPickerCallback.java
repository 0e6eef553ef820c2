/*
 * Handles a choice in the units dialog. Position 0 (kilograms) stores metric as true, and any
 * other position stores false. The choice is sent to analytics as "Metric" or "Imperial". The
 * activity is not recreated.
 */
package com.zalrinix.strength.Activities.Settings;

import android.content.Context;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zalrinix.strength.analytics.Analytics;
import com.zalrinix.strength.util.PrefKey;

class UnitPickerCallback implements MaterialDialog.ListCallbackSingleChoice {
    final SettingsActivity settingsActivity;
    final Context context;
    UnitPickerCallback(SettingsActivity settingsActivity, Context context) {
        this.settingsActivity = settingsActivity;
        this.context = context;
    }
    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int position,
                     CharSequence text) {
        // Set the shared preference according to the item selected
        PrefKey.setMetricUnit(context, (position == 0));
        // Report the unit change to analytics
        Analytics.sendSettingsEvent(
                settingsActivity.analyticsTracker,
                "Unit change",
                position == 0 ? "Metric" : "Imperial");
        // Returning true lets the dialog accept the chosen item.
        return true;
    }
}
