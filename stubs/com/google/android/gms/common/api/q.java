// Stand-in for Google Play services' API client builder. The stand-in services grant every API
// and scope, so those are accepted and not checked; the connection callbacks are kept.
package com.google.android.gms.common.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class q {

    private final List<r> callbacks = new ArrayList<r>();

    public q(Context context) {
    }

    public q a(Api api) {
        return this;
    }

    public q a(Scope scope) {
        return this;
    }

    public q a(r callback) {
        callbacks.add(callback);
        return this;
    }

    /** Connecting never fails, so the failed listener is never called. */
    public q a(s listener) {
        return this;
    }

    /** Builds the client. */
    public p b() {
        return new p(new ArrayList<r>(callbacks));
    }
}
