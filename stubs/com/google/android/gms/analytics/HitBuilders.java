package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Analytics' hit builders, which no registry here serves.
 */
public final class HitBuilders {
    private HitBuilders() {
    }

    /** Builds screen-view hits. */
    public static class ScreenViewBuilder {
        /** Builds the hit. */
        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<>();
            hit.put("type", "screenview");
            return hit;
        }
    }

    /** Builds event hits. */
    public static class EventBuilder {
        /**
         * Keys are plain names here, which the share test's log check relies on; Google Analytics'
         * maps use &t, &ec, &ea and &el.
         */
        private final Map<String, String> hit = new HashMap<>();

        public EventBuilder() {
            hit.put("type", "event");
        }

        /** Sets the event's category. */
        public EventBuilder setCategory(String category) {
            hit.put("category", category);
            return this;
        }

        /** Sets the event's action. */
        public EventBuilder setAction(String action) {
            hit.put("action", action);
            return this;
        }

        /** Sets the event's label. */
        public EventBuilder setLabel(String label) {
            hit.put("label", label);
            return this;
        }

        /** Builds the hit. */
        public Map<String, String> build() {
            return new HashMap<>(hit);
        }
    }
}
