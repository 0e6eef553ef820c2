package com.zalrinix.strength.analytics;

import android.app.Application;

import com.zalrinix.strength.free.R;
import com.zalrinix.strength.ui.AdUtils;
import com.zalrinix.strength.util.PrefKey;
import com.google.android.gms.analytics.l;
import com.google.android.gms.analytics.p;
import com.google.android.gms.analytics.s;
import com.google.android.gms.analytics.v;

/**
 * Static helpers around one shared tracker. Each send method accepts null and does nothing with
 * it, so callers can pass the result of getTracker directly.
 */
public abstract class Analytics {

    private static v tracker;

    public static v getTracker(Application app) {
        // The preference is checked on every call and defaults to enabled. When it is off, null is
        // returned, but a tracker that was already built is kept.
        if (PrefKey.getPrefs(app).getBoolean(PrefKey.ANALYTICS_ENABLED.prefName, true)) {
            if (tracker == null) {
                boolean isFree = AdUtils.isFreeVersion();

                // The free flag chooses between two tracker configs, and it is read only when the
                // tracker is first built.
                tracker = l.a(app).a(isFree ? R.xml.tracker_free : R.xml.tracker);

                // only when not the free version
                if (!isFree) {
                    // Applied only on the non-free path, once, when the tracker is first built.
                    tracker.c(true);
                }
            }
            return tracker;
        } else {
            return null;
        }
    }

    public static void sendMainScreen(v t) {
        if (t != null) {
            t.a("Main");
            // The screen name set just above is sent with this hit. It stays set on the shared
            // tracker for later hits.
            t.a(new s().a());
        }
    }

    public static void sendSetupScreen(v t) {
        if (t != null) {
            t.a("Setup");
            t.a(new s().a());
        }
    }

    public static void sendWorkoutScreen(v t) {
        if (t != null) {
            t.a("Workout");
            t.a(new s().a());
        }
    }

    public static void sendWorkoutStarted(v t, final String name) {
        sendWorkoutEvent(t, "Workout started", name);
    }

    public static void sendSetupWorkoutPicked(v t, final String name) {
        sendWorkoutEvent(t, "Setup workout picked", name);
    }

    private static void sendWorkoutEvent(v t, final String action, final String name) {
        if (t != null) {
            t.a(new p()
                    .a("Workout")
                    .b(action)
                    .c(name)
                    .a());
        }
    }

    /**
     * The value is the event's numeric value; no label is set.
     */
    public static void sendThemeChange(v t, int value) {
        if (t != null) {
            t.a(new p()
                    .a("Settings")
                    .b("Theme Change")
                    .a(value)
                    .a());
        }
    }

    public static void sendSettingsEvent(v t, final String action, final String label) {
        if (t != null) {
            t.a(new p()
                    .a("Settings")
                    .b(action)
                    .c(label)
                    .a());
        }
    }
}
