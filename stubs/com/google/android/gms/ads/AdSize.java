/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves (README, "Stand-ins"): only the members
 * the app calls. No ad is ever filled, so every load ends in its failure callback.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private AdSize() {
    }

    /** No banner is ever filled, so the size is not kept. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
