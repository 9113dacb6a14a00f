/*
 * Gives subclasses an anchored adaptive banner and a preloaded interstitial ad, both skipped when
 * the "is_ads_removed" preference is true. showBanner adds an AdView to a container and defers
 * loading to a global-layout pass, so the container's width is known; loadBannerAd then sets the
 * unit ID and size and loads once. loadInterstitialAd keeps the loaded ad, or null on failure, in
 * a field read through getInterstitialAd. The preferences field must be set before either entry
 * point runs, and the lifecycle overrides pause, resume and destroy the banner.
 */
package com.bravovan.screenlock.timepassword.keypadlock;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AdBaseActivity extends InjectableBaseActivity {
    public static final Companion Companion = new Companion(null);

    private AdView bannerAd;

    private boolean bannerLoaded;

    private InterstitialAd interstitialAd;
    public SharedPreferences preferences;

    /**
     * Converts the container's pixel width into dp for the adaptive size. A width of 0 means the
     * container is not laid out yet, so the window width is used instead. For example, 1080 px at
     * density 2.625 gives 411.43, which the int cast truncates to 411 dp.
     */
    private AdSize computeAdSize(final FrameLayout container) {
        float adWidthPixels = container.getWidth();
        float density;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            var metrics = getWindowManager().getCurrentWindowMetrics();
            var windowBounds = metrics.getBounds();
            if (adWidthPixels == 0f) {
                adWidthPixels = windowBounds.width();
            }
            density = getResources().getDisplayMetrics().density;
        } else {
            var display = getWindowManager().getDefaultDisplay();
            var outMetrics = new android.util.DisplayMetrics();
            display.getMetrics(outMetrics);
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels;
            }
            density = outMetrics.density;
        }

        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The global layout listener is never removed and fires on every layout pass. The bannerLoaded
     * flag is set first so that only the first pass configures and loads the banner.
     */
    private static void loadBannerAd(final AdBaseActivity activity, final FrameLayout container) {
        if (!activity.bannerLoaded) {
            activity.bannerLoaded = true;
            var bannerAdId = "YOUR_BANNER_AD_UNIT_ID";
            if (activity.bannerAd != null) {
                activity.bannerAd.setAdUnitId(bannerAdId);
            }
            if (activity.bannerAd != null) {
                activity.bannerAd.setAdSize(activity.computeAdSize(container));
            }
            var adRequest = new AdRequest.Builder().build();
            if (activity.bannerAd != null) {
                activity.bannerAd.loadAd(adRequest);
            }
        }
    }

    public final InterstitialAd getInterstitialAd() {
        return this.interstitialAd;
    }

    public final SharedPreferences getPreferences() {
        return this.preferences;
    }

    /**
     * When ads are removed the container is hidden and no AdView is created, so bannerAd stays
     * null and the lifecycle overrides skip it.
     */
    public final void showBanner(FrameLayout container) {
        if (getPreferences().getBoolean("is_ads_removed", false)) {
            container.setVisibility(View.GONE);
        } else {
            bannerAd = new AdView(this);
            container.addView(bannerAd);
            // Loading waits for layout because computeAdSize reads the container width, which is 0
            // before the first layout.
            container.getViewTreeObserver().addOnGlobalLayoutListener(() -> loadBannerAd(this, container));
        }
    }

    public final void loadInterstitialAd() {
        if (!getPreferences().getBoolean("is_ads_removed", false)) {
            var adRequest = new AdRequest.Builder().build();
            var interstitialAdId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
            // The callback replaces the stored ad on each result. A failed load clears it, so
            // callers can treat null as "nothing to show".
            InterstitialAd.load(this, interstitialAdId, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    setInterstitialAd(null);
                }

                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    setInterstitialAd(interstitialAd);
                }
            });
        }
    }

    public final void setInterstitialAd(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onDestroy() {
        // The AdView is destroyed before the activity's own teardown.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The banner is paused before the superclass pauses the activity, and it is resumed only
        // after the superclass resumes it.
        if (this.bannerAd != null) {
            this.bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.bannerAd != null) {
            this.bannerAd.resume();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
