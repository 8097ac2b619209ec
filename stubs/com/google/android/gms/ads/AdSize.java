package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' ad size.
 */
public final class AdSize {
    /** The standard banner, 320 x 50 dp. */
    public static final AdSize BANNER = new AdSize(320, 50);

    /**
     * Google Mobile Ads exposes getWidth() instead of fields.
     */
    public final int width;
    public final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
