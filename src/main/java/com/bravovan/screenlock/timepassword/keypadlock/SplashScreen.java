/*
 * Splash activity that shows a three-second progress bar while ads start. If consent allows, it
 * initializes Mobile Ads once and begins loading an interstitial. When ProgressTimer finishes, it
 * shows the interstitial if one has loaded and goes to MainActivity after the ad is dismissed or
 * fails to show. Without a loaded ad it goes straight there. Back cancels the timer and closes the
 * splash without navigating.
 */
package com.bravovan.screenlock.timepassword.keypadlock;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.activity.OnBackPressedCallback;

import app.databinding.ProgressBinding;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;

import insets.ConsentManager;
import insets.WindowInsetsHelper;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressLint("CustomSplashScreen")
public class SplashScreen extends SplashBaseActivity {

    private AtomicBoolean initStarted = new AtomicBoolean(false);
    private CountDownTimer timer;
    private ConsentManager consentManager;

    private void initializeAds() {
        // getAndSet makes repeated calls return early, so SDK initialization and the interstitial
        // load happen at most once per instance.
        if (initStarted.getAndSet(true)) {
            return;
        }
        
        MobileAds.initialize(this, it -> {
            // Initialization complete
        });

        // The load starts at once rather than in the initialization callback, and its result
        // arrives asynchronously through setInterstitialAd.
        loadInterstitialAd();
    }

    /**
     * The ad is checked when the timer ends, and a load still in progress is not waited for. The
     * callback is attached before show so that both dismissal and show failure end in navigation.
     */
    void showInterstitialAd() {
        if (getInterstitialAd() != null) {
            getInterstitialAd().setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // Si el usuario cierra el anuncio, navegamos a MainActivity
                    setInterstitialAd(null);
                    navigateToMain();
                }
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    // Si hay un error al mostrar el anuncio, navegamos a MainActivity como fallback
                    navigateToMain();
                }
            });
        }
        if (getInterstitialAd() != null) {
            getInterstitialAd().show(this);
        } else {
            // Si no hay anuncio disponible, navegamos a MainActivity como fallback
            navigateToMain();
        }
    }

    private void navigateToMain() {
        // finish removes the splash from the back stack, so Back in MainActivity does not return
        // here.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so that injected members are in place before any ad code reads
        // them.
        super.onCreate(savedInstanceState);
        ProgressBinding binding = ProgressBinding.inflate(
                getLayoutInflater()
        );
        setContentView(binding.getRootView());
        new WindowInsetsHelper(this).setupInsets();
        consentManager = new ConsentManager(this);
        // Without consent no load starts, so the interstitial stays null and the timer's end
        // navigates directly.
        if (consentManager.canRequestAds()) {
            initializeAds();
        }
        timer = new ProgressTimer(binding.progressIndicator, this);
        timer.start();
        // This enabled callback replaces default Back handling. Back cancels the timer, so
        // onFinish never runs and no navigation follows, then closes the splash.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (timer != null) {
                    timer.cancel();
                }
                finish();
            }
        });
    }
}
