// Stand-in for Google Analytics' hit builders: an event (category, action, label and value) and a
// screen view.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    /** The event hit builder. */
    public static class EventBuilder {

        private final Map<String, String> hit = new HashMap<String, String>();

        public EventBuilder() {
            hit.put("type", "event");
        }

        /** The category. */
        public EventBuilder setCategory(String category) {
            hit.put("category", category);
            return this;
        }

        /** The action. */
        public EventBuilder setAction(String action) {
            hit.put("action", action);
            return this;
        }

        /** The label. */
        public EventBuilder setLabel(String label) {
            hit.put("label", label);
            return this;
        }

        /** The value. */
        public EventBuilder setValue(long value) {
            hit.put("value", Long.toString(value));
            return this;
        }

        /** Builds the hit. */
        public Map<String, String> build() {
            return new HashMap<String, String>(hit);
        }
    }

    /** The screen-view hit builder. */
    public static class ScreenViewBuilder {

        /** Builds the hit. */
        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<String, String>();
            hit.put("type", "screenview");
            return hit;
        }
    }
}
