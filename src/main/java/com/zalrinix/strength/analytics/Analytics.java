/*
 * Hands out one lazily built Google Analytics tracker and sends screen views and events through
 * it. getTracker checks the analytics preference on every call, treats a missing preference as
 * enabled, and returns null when it is off. Every send method ignores a null tracker, so callers
 * can pass getTracker's result straight in without checking it.
 */
package com.zalrinix.strength.analytics;

import android.app.Application;

import com.zalrinix.strength.free.R;
import com.zalrinix.strength.ui.AdUtils;
import com.zalrinix.strength.util.PrefKey;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public abstract class Analytics {

    /**
     * Built once and shared by all callers. It is not cleared when analytics is turned off, so
     * turning analytics back on reuses the same tracker instead of building a new one.
     */
    private static Tracker tracker;

    public static Tracker getTracker(Application app) {
        if (PrefKey.getPrefs(app).getBoolean(PrefKey.ANALYTICS_ENABLED.prefName, true)) {
            if (tracker == null) {
                boolean isFree = AdUtils.isFreeVersion();

                // The free build loads its tracker settings from a different XML resource than the
                // full build.
                tracker = GoogleAnalytics.getInstance(app).newTracker(isFree ? R.xml.tracker_free : R.xml.tracker);

                // only when not the free version
                if (!isFree) {
                    tracker.enableAdvertisingIdCollection(true);
                }
            }
            return tracker;
        } else {
            // Null stands for analytics being off, and the send methods below treat it as a no-op.
            return null;
        }
    }

    public static void sendMainScreen(Tracker t) {
        if (t != null) {
            t.setScreenName("Main");
            t.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    public static void sendSetupScreen(Tracker t) {
        if (t != null) {
            t.setScreenName("Setup");
            t.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    public static void sendWorkoutScreen(Tracker t) {
        if (t != null) {
            t.setScreenName("Workout");
            t.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    public static void sendWorkoutStarted(Tracker t, final String name) {
        sendWorkoutEvent(t, "Workout started", name);
    }

    public static void sendSetupWorkoutPicked(Tracker t, final String name) {
        sendWorkoutEvent(t, "Setup workout picked", name);
    }

    /**
     * Shared by the two workout events, which both use the Workout category and put the workout
     * name in the label; they differ only in the action text.
     */
    private static void sendWorkoutEvent(Tracker t, final String action, final String name) {
        if (t != null) {
            t.send(new HitBuilders.EventBuilder()
                    .setCategory("Workout")
                    .setAction(action)
                    .setLabel(name)
                    .build());
        }
    }

    /**
     * The theme goes in the event's numeric value rather than a label. For example,
     * sendThemeChange(t, 2) sends category Settings, action Theme Change, value 2.
     */
    public static void sendThemeChange(Tracker t, int value) {
        if (t != null) {
            t.send(new HitBuilders.EventBuilder()
                    .setCategory("Settings")
                    .setAction("Theme Change")
                    .setValue(value)
                    .build());
        }
    }

    /**
     * Unlike sendThemeChange, the caller picks the action here, and the detail is sent as a label.
     */
    public static void sendSettingsEvent(Tracker t, final String action, final String label) {
        if (t != null) {
            t.send(new HitBuilders.EventBuilder()
                    .setCategory("Settings")
                    .setAction(action)
                    .setLabel(label)
                    .build());
        }
    }
}
