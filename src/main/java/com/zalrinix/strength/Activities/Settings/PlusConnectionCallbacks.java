package com.zalrinix.strength.Activities.Settings;

import android.os.Bundle;

import com.google.android.gms.common.api.r;

/**
 * Google+ connection callbacks; they act only through the activity's plusApiClient field.
 */
class PlusConnectionCallbacks implements r {
    final SettingsActivity activity;
    PlusConnectionCallbacks(SettingsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void a(Bundle bundle) {
    }
    @Override
    public void a(int i) {
        // Reconnect the Google+ client
        activity.plusApiClient.b();
    }
}
