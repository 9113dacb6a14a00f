package com.bravovan.screenlock.timepassword.keypadlock;

import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import insets.WindowInsetsHelper;

/**
 * Base of the lock screen and the older screens. Its preferences are the default shared
 * preferences, the same file LockService reads.
 */
public class BaseActivity extends AdBaseActivity {

    public BaseActivity() {
    }

    @Override
    protected void injectMembers() {
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
    }

    public void initScreen() {
        new WindowInsetsHelper(this).setupInsets();
    }

    /**
     * Leaves the screen. An interstitial loaded earlier is shown first, and the screen finishes
     * once it is dismissed or fails to show.
     */
    public void closeScreen() {
        if (getInterstitialAd() == null) {
            finish();
            return;
        }
        getInterstitialAd().setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                finish();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                finish();
            }
        });
        getInterstitialAd().show(this);
    }
}
