package com.zalrinix.strength.Activities.Settings;

import android.os.Bundle;

import com.google.android.gms.common.api.r;

/**
 * Fit connection callbacks; they act only through the activity's fitApiClient field.
 */
class FitConnectionCallbacks implements r {
    final SettingsActivity activity;
    FitConnectionCallbacks(SettingsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void a(Bundle bundle) {
    }
    @Override
    public void a(int i) {
        // Reconnect the Fit client
        activity.fitApiClient.b();
    }
}
