package com.zalrinix.strength.Activities.Auth;

import android.os.Bundle;

import com.google.android.gms.common.api.r;

class FitConnectionCallbacks implements r {
    final AuthActivity activity;

    FitConnectionCallbacks(final AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Bundle bundle) {
        activity.completeFitLogin();
    }

    @Override
    public void a(int cause) {
        activity.fitClient.b();
    }
}
