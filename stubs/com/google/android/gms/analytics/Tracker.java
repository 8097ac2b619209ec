package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for Google Analytics' tracker, which no registry here serves. Each hit sent is logged
 * with the screen name set before it; nothing goes over the network.
 */
public class Tracker {
    private final String config;
    private String screenName;

    Tracker(String config) {
        this.config = config;
    }

    /** Sets the screen name that the following hits carry. */
    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /** Sends a hit built by HitBuilders. */
    public void send(Map<String, String> hit) {
        Log.i("Tracker", config + " screen " + screenName + ": " + hit);
    }
}
