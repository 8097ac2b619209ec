package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for Google Mobile Ads' banner: a plain view that loads
 * and shows no ad. It measures 0 x 0, so it covers no control of the screen it is added to.
 */
public class AdView extends View {
    private static final String TAG = "AdView";
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
        // Throws NullPointerException if setAdSize was skipped; Google Mobile Ads throws
        // IllegalStateException instead.
        Log.i(TAG, "No ad loaded for " + adUnitId + " (" + adSize.width + "x" + adSize.height
                + ", test devices " + request.testDevices + ")");
    }

    public void pause() {
        Log.v(TAG, "paused");
    }

    public void resume() {
        Log.v(TAG, "resumed");
    }

    public void destroy() {
        Log.v(TAG, "destroyed");
    }
}
