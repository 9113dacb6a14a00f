/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves (README, "Stand-ins"): only the members
 * the app calls. No ad is ever filled, so every load ends in its failure callback.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
