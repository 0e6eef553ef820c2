// Stand-in for Google Analytics' event hit builder: category, action, label and value.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class p {

    private final Map<String, String> hit = new HashMap<String, String>();

    public p() {
        hit.put("type", "event");
    }

    /** The category. */
    public p a(String category) {
        hit.put("category", category);
        return this;
    }

    /** The action. */
    public p b(String action) {
        hit.put("action", action);
        return this;
    }

    /** The label. */
    public p c(String label) {
        hit.put("label", label);
        return this;
    }

    /** The value. */
    public p a(long value) {
        hit.put("value", Long.toString(value));
        return this;
    }

    /** Builds the hit. */
    public Map<String, String> a() {
        return new HashMap<String, String>(hit);
    }
}
