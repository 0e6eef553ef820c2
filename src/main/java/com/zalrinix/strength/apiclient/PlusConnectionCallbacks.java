package com.zalrinix.strength.apiclient;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.api.r;

/**
 * Logs connect and suspend events, then passes them on unchanged to an optional wrapped listener.
 */
final class PlusConnectionCallbacks implements r {

    final r listener;

    PlusConnectionCallbacks(r listener) {
        this.listener = listener;
    }

    @Override
    public void a(Bundle bundle) {
        Log.d("PlusApiClient", "Connected");

        if (listener != null) listener.a(bundle);
    }

    @Override
    public void a(int i) {
        Log.d("PlusApiClient", "Suspended");

        if (listener != null) listener.a(i);
    }
}
