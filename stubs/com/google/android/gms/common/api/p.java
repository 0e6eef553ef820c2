// Stand-in for Google Play services' API client. Connecting always succeeds at once: the client
// becomes connected and each registered connection callback's a(Bundle) is called.
package com.google.android.gms.common.api;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class p {

    private final List<r> callbacks;
    private boolean connected;

    p(List<r> callbacks) {
        this.callbacks = callbacks;
    }

    /** Connects; does nothing when already connected. */
    public void b() {
        if (connected) return;
        connected = true;
        for (r callback : new ArrayList<r>(callbacks)) {
            callback.a((Bundle) null);
        }
    }

    /** Disconnects. */
    public void c() {
        connected = false;
    }

    /** Whether the client is connected. */
    public boolean d() {
        return connected;
    }

    /** Whether a connection is under way: never, as connecting completes at once. */
    public boolean e() {
        return false;
    }
}
