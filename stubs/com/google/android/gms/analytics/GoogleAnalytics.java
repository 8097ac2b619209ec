package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for Google Analytics' entry point, which no registry here serves. It hands out
 * trackers that log their hits and send nothing over the network.
 */
public final class GoogleAnalytics {
    private final Context context;

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    /** The entry point for the app of the given context. */
    public static GoogleAnalytics getInstance(Context context) {
        // Builds a new object on each call; Google Analytics returns one shared instance.
        return new GoogleAnalytics(context.getApplicationContext());
    }

    /** A new tracker set up from the given XML resource. */
    public Tracker newTracker(int configResId) {
        return new Tracker(context.getResources().getResourceEntryName(configResId));
    }
}
