/*
 * Forwards a Fit data-read result to MainActivity.onDataRead. onResult casts the generic result to
 * DataReadResult and passes it on without checking its status.
 */
package com.zalrinix.strength.Activities.Main;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.fitness.result.DataReadResult;

/**
 * Callback for data read
 */
class DataReadCallback implements ResultCallback {

    final MainActivity activity;

    DataReadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Result result) {
        handleDataResult((DataReadResult) result);
    }

    public void handleDataResult(DataReadResult dataReadResult) {
        activity.onDataRead(dataReadResult);
    }
}
