/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves (README, "Stand-ins"): only the members
 * the app calls. No ad is ever filled, so every load ends in its failure callback.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
