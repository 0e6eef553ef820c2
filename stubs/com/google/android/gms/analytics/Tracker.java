// Stand-in for a Google Analytics tracker: it sends hits (maps of parameters) with the current
// screen name, to the log, as no analytics service can be had here.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Tracker {

    private final int configResId;
    private String screenName;
    private boolean advertisingIdCollection;

    Tracker(int configResId) {
        this.configResId = configResId;
    }

    /** Sets the screen name sent with later hits. */
    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /** Enables or disables advertising id collection. */
    public void enableAdvertisingIdCollection(boolean enabled) {
        advertisingIdCollection = enabled;
    }

    /** Sends a hit. */
    public void send(Map<String, String> hit) {
        Map<String, String> sent = new LinkedHashMap<String, String>(hit);
        sent.put("screen", screenName);
        sent.put("advertisingId", String.valueOf(advertisingIdCollection));
        Log.d("Analytics", "tracker " + configResId + " hit " + sent);
    }
}
