package com.zalrinix.strength.fitness;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

/**
 * Only logs the insert outcome; nothing is retried or reported back to the caller.
 */
final class SessionInsertCallback implements ResultCallback {

    @Override
    public void onResult(Result result) {
        // The cast assumes the result delivered here is always a Status.
        logResult((Status) result);
    }

    /**
     * Logs the outcome of inserting the session in logcat
     * @param status The status of the insert
     */
    public void logResult(Status status) {
        if (status.isSuccess()) {
            Log.d("Sessions insert status", "Success");
        } else {
            Log.d("Sessions insert status", "Failed");
        }
    }
}
