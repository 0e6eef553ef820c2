package com.zalrinix.strength.Activities.Main;

import com.google.android.gms.common.api.aa;
import com.google.android.gms.common.api.z;
import com.google.android.gms.fitness.result.DataReadResult;

/**
 * Callback for data read
 */
class DataReadCallback implements aa {

    final MainActivity activity;

    DataReadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(z result) {
        handleDataResult((DataReadResult) result);
    }

    public void handleDataResult(DataReadResult dataReadResult) {
        // Unlike the session callback, the result is passed on without checking its status first.
        activity.onDataRead(dataReadResult);
    }
}
