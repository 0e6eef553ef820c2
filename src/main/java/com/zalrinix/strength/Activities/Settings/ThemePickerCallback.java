/*
 * Handles a choice in the theme dialog. It saves the chosen list position as the THEME int
 * preference, reports it to analytics and recreates the settings activity so onCreate applies the
 * new style. The stored number is the position in AppTheme.getLabels() as shown in the dialog.
 */
package com.zalrinix.strength.Activities.Settings;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zalrinix.strength.analytics.Analytics;
import com.zalrinix.strength.util.PrefKey;

class ThemePickerCallback implements MaterialDialog.ListCallbackSingleChoice {
    final SettingsActivity settingsActivity;
    final Context context;
    ThemePickerCallback(SettingsActivity settingsActivity, Context context) {
        this.settingsActivity = settingsActivity;
        this.context = context;
    }
    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int position,
                     CharSequence text) {
        // Set the shared preference according to the item selected
        PrefKey.editPrefs(context).putInt(PrefKey.THEME.prefName, position).apply();
        settingsActivity.setResult(Activity.RESULT_CANCELED);
        Analytics.sendThemeChange(settingsActivity.analyticsTracker, position);
        // Restarts the SettingsActivity and applies the new theme
        settingsActivity.recreate();
        // Returning true lets the dialog accept the chosen item.
        return true;
    }
}
