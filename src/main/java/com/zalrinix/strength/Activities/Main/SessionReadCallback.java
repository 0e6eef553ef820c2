/*
 * Passes a Fit session-read result to MainActivity.onSessionRead after casting it, but only when
 * its status reports success; a failed read is dropped and nothing else happens.
 */
package com.zalrinix.strength.Activities.Main;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.fitness.result.SessionReadResult;

/**
 * Callback for session read
 */
class SessionReadCallback implements ResultCallback {

    final MainActivity activity;

    SessionReadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Result result) {
        handleSessionResult((SessionReadResult) result);
    }

    public void handleSessionResult(SessionReadResult sessionReadResult) {
        if (sessionReadResult.getStatus().isSuccess()) {
            activity.onSessionRead(sessionReadResult);
        }
    }
}
