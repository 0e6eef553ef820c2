package com.zalrinix.strength.Activities.Main;

import android.os.Bundle;

import com.google.android.gms.common.api.r;

/**
 * Connection callbacks for the Plus client
 */
class PlusConnectionCallbacks implements r {

    final MainActivity activity;

    PlusConnectionCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Bundle bundle) {
        activity.onPlusConnected();
    }

    @Override
    public void a(int i) {
        // On suspension the client is asked to act again right away, with no delay or retry limit.
        activity.plusClient.b();
    }
}
