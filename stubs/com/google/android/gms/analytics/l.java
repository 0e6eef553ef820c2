// Stand-in for Google Analytics' singleton: gives a tracker for a tracker configuration (an xml
// resource id). Nothing is sent anywhere: trackers log their hits.
package com.google.android.gms.analytics;

import android.content.Context;
import android.util.SparseArray;

public final class l {

    private static l instance;
    private final SparseArray<v> trackers = new SparseArray<v>();

    private l() {
    }

    public static synchronized l a(Context context) {
        if (instance == null) instance = new l();
        return instance;
    }

    /** The tracker for a configuration, made on first use. */
    public synchronized v a(int configResId) {
        v tracker = trackers.get(configResId);
        if (tracker == null) {
            tracker = new v(configResId);
            trackers.put(configResId, tracker);
        }
        return tracker;
    }
}
