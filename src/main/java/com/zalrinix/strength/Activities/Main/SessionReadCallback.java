package com.zalrinix.strength.Activities.Main;

import com.google.android.gms.common.api.aa;
import com.google.android.gms.common.api.z;
import com.google.android.gms.fitness.result.SessionReadResult;

/**
 * Callback for session read
 */
class SessionReadCallback implements aa {

    final MainActivity activity;

    SessionReadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(z result) {
        handleSessionResult((SessionReadResult) result);
    }

    public void handleSessionResult(SessionReadResult sessionReadResult) {
        // Sessions are handed on only when the result's status check passes; any other result is
        // dropped without notice.
        if (sessionReadResult.a().e()) {
            activity.onSessionRead(sessionReadResult);
        }
    }
}
