/*
 * Drives the splash progress bar over 3000 ms in roughly 30 ms ticks, then asks the splash screen
 * to show its interstitial.
 */
package com.bravovan.screenlock.timepassword.keypadlock;

import android.os.CountDownTimer;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ProgressTimer extends CountDownTimer {

    final LinearProgressIndicator indicator;
    final SplashScreen screen;

    ProgressTimer(LinearProgressIndicator indicator, SplashScreen screen) {
        super(3000, 30);
        this.indicator = indicator;
        this.screen = screen;
    }

    @Override
    public void onTick(long millis) {
        // Progress is the elapsed time in ms. For example, 1200 ms remaining gives 1800.
        indicator.setProgress(3000 - (int) millis);
    }

    @Override
    public void onFinish() {
        // The last tick may not land on 0, so the bar is filled explicitly before handing off.
        indicator.setProgress(3000);
        screen.showInterstitialAd();
    }
}
