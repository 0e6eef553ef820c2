package com.zalrinix.strength.apiclient;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.api.r;

/**
 * Logs Fit connect and suspend events, then passes them on unchanged to an optional wrapped
 * listener.
 */
final class FitConnectionCallbacks implements r {

    final r listener;

    FitConnectionCallbacks(r listener) {
        this.listener = listener;
    }

    @Override
    public void a(Bundle bundle) {
        Log.d("FitApiClient", "Connected");

        if (listener != null) listener.a(bundle);
    }

    @Override
    public void a(int i) {
        Log.d("FitApiClient", "Suspended");

        if (listener != null) listener.a(i);
    }
}
