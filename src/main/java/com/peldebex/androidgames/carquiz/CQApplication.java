/*
 * Application subclass that, at startup, logs the device locale, sets a default VM StrictMode
 * policy and starts a Mint crash-reporting session before the base onCreate runs. It also hands
 * out analytics trackers, building each from the app_tracker XML on first request and caching it
 * per TrackerId so later calls get the same instance.
 */
package com.peldebex.androidgames.carquiz;

import android.app.Application;
import android.os.StrictMode;
import android.util.Log;

import com.splunk.mint.Mint;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class CQApplication extends Application {
    public static final Boolean ADS_ENABLED = Boolean.TRUE;
    private HashMap<TrackerId, Tracker> trackers = new HashMap<>();

    public enum TrackerId {
        APP_TRACKER
    }

    /**
     * Synchronized so two threads asking at once cannot both build and store a tracker for the
     * same id.
     */
    synchronized Tracker getTracker(TrackerId trackerId) {
        if (!trackers.containsKey(trackerId)) {
            trackers.put(trackerId, GoogleAnalytics.getInstance(this).newTracker(R.xml.app_tracker));
        }
        return trackers.get(trackerId);
    }

    @Override
    public void onCreate() {
        Log.i("CQApplication", "Local Language " + getResources().getConfiguration().locale.getDisplayName() + " / " + getResources().getConfiguration().locale.getLanguage());

        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        Log.i("CQApplication", "Iniciando Mint");
        Mint.setApplicationEnvironment("Release");
        Mint.initAndStartSession(this, "YOUR_MINT_API_KEY"); // Monitor de fallos Mint
        super.onCreate();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

}
