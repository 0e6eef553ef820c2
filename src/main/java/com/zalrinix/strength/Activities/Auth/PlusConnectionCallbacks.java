package com.zalrinix.strength.Activities.Auth;

import android.os.Bundle;

import com.google.android.gms.common.api.r;

class PlusConnectionCallbacks implements r {
    final AuthActivity activity;

    PlusConnectionCallbacks(final AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Bundle bundle) {
        activity.completePlusLogin();
    }

    @Override
    public void a(int cause) {
        activity.plusClient.b();
    }
}
