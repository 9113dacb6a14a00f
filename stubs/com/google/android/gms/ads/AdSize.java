/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves (README, "Stand-ins"): only the members
 * the app calls. No ad is ever filled, so every load ends in its failure callback.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A banner as wide as asked and of the smallest banner height, in dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }
}
