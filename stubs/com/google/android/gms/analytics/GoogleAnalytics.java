// Stand-in for Google Analytics' singleton: gives a tracker for a tracker configuration (an xml
// resource id). Nothing is sent anywhere: trackers log their hits.
package com.google.android.gms.analytics;

import android.content.Context;
import android.util.SparseArray;

public final class GoogleAnalytics {

    private static GoogleAnalytics instance;
    private final SparseArray<Tracker> trackers = new SparseArray<Tracker>();

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    /** The tracker for a configuration, made on first use. */
    public synchronized Tracker newTracker(int configResId) {
        Tracker tracker = trackers.get(configResId);
        if (tracker == null) {
            tracker = new Tracker(configResId);
            trackers.put(configResId, tracker);
        }
        return tracker;
    }
}
