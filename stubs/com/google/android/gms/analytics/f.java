package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Analytics' event hit builder, which no registry here serves.
 */
public class f {
    private final Map<String, String> hit = new HashMap<>();

    public f() {
        hit.put("type", "event");
    }

    /** Sets the event's category. */
    public f d(String category) {
        hit.put("category", category);
        return this;
    }

    /** Sets the event's action. */
    public f c(String action) {
        hit.put("action", action);
        return this;
    }

    /** Sets the event's label. */
    public f e(String label) {
        hit.put("label", label);
        return this;
    }

    /** Builds the hit. */
    public Map<String, String> a() {
        return new HashMap<>(hit);
    }
}
