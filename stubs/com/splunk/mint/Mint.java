package com.splunk.mint;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Mint crash reporter, which no registry here serves. It only logs what it is
 * given and reports no crash anywhere.
 */
public final class Mint {
    private static final String TAG = "Mint";

    private Mint() {
    }

    /** Sets the environment that crash reports would be filed under. */
    public static void setApplicationEnvironment(String environment) {
        Log.i(TAG, "Environment: " + environment);
    }

    /** Starts the reporter for the app with its API key. */
    public static void initAndStartSession(Context context, String apiKey) {
        // The API key is ignored; Mint uses it to file reports.
        Log.i(TAG, "Started for " + context.getPackageName());
    }
}
