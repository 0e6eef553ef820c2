// Stand-in for Google Fit's SessionReadResult: the sessions a read found.
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Session;

import java.util.Collections;
import java.util.List;

public final class SessionReadResult implements Result {

    private final Status status;
    private final List<Session> sessions;

    public SessionReadResult(Status status, List<Session> sessions) {
        this.status = status;
        this.sessions = sessions;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    /** The sessions. */
    public List<Session> getSessions() {
        return Collections.unmodifiableList(sessions);
    }
}
