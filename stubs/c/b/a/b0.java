package c.b.a;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Mint crash reporter, which no registry here serves. It only logs what it is
 * given and reports no crash anywhere.
 */
public final class b0 {
    private static final String TAG = "Mint";

    private b0() {
    }

    /** Sets the environment that crash reports would be filed under. */
    public static void s(String environment) {
        Log.i(TAG, "Environment: " + environment);
    }

    /** Starts the reporter for the app with its API key. */
    public static void i(Context context, String apiKey) {
        Log.i(TAG, "Started for " + context.getPackageName());
    }
}
