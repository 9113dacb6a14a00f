/*
 * Robolectric tests that drive the app from its splash screens into MainActivity and through the
 * ads, navigation and dialogs it shows. Each test builds activities with Robolectric, then moves
 * the main looper's clock with idle so that timed steps such as the splash progress and the ad
 * delay run. LoadedAd keeps the content callback the activity sets, so a test calls
 * onAdDismissedFullScreenContent itself to let the screen go on. prefs is the default preferences
 * file the activities are injected with, and tests read and write its flags directly.
 */
package com.bravovan.screenlock.timepassword.keypadlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import com.bravovan.screenlock.timepassword.keypadlock.fragments.NavigationActions;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.ump.ConsentInformation;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import viewmodel.AdViewModel;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /** An interstitial that has loaded: it records each show; the test closes it. */
    private static final class LoadedAd extends InterstitialAd {
        /**
         * Set by the code under test before it calls show, and null until then, so a test checks
         * shows before using it.
         */
        FullScreenContentCallback callback;
        /**
         * Counts show calls; show never calls the callback, so the activity waits until the test
         * dismisses the ad.
         */
        int shows;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            shows++;
        }
    }

    @Test
    public void splashFillsTheBarForThreeSecondsThenOpensMain() {
        // HiddenMainActivity runs the same checks as a SplashScreen subtype, so it keeps the same
        // three-second timing.
        for (Class<? extends SplashScreen> type : List.of(SplashScreen.class, HiddenMainActivity.class)) {
            SplashScreen splash = Robolectric.setupActivity(type);
            LinearProgressIndicator bar = splash.findViewById(R.id.progressIndicator);
            idle(1500);
            // Progress follows elapsed milliseconds: after 1500 ms the bar sits near 1500, with
            // 100 ms of slack either way.
            assertTrue(bar.getProgress() >= 1400 && bar.getProgress() <= 1600);
            assertNull(shadowOf(splash).getNextStartedActivity());
            // 1500 + 1600 = 3100 ms passes the 3000 ms end, so the bar is full and MainActivity
            // has been started.
            idle(1600);
            assertEquals(3000, bar.getProgress());
            assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            assertTrue(splash.isFinishing());
        }
    }

    @Test
    public void backDuringTheSplashClosesItWithoutOpeningMain() {
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        idle(1000);
        splash.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(splash.isFinishing());
        // 1000 + 2500 ms goes past the 3000 ms mark, showing that a splash closed by back no
        // longer opens MainActivity.
        idle(2500);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void splashAsksForAnAdOnlyOnceConsentAllowsIt() {
        // First start: consent is not gathered yet, so no ad is requested and the one already loaded is shown.
        ActivityController<SplashScreen> first = Robolectric.buildActivity(SplashScreen.class);
        LoadedAd ad = new LoadedAd();
        first.get().setInterstitialAd(ad);
        first.setup();
        // Past the 3000 ms splash, the ad set before setup is shown once, and MainActivity waits
        // for its dismissal.
        idle(3100);
        assertEquals(1, ad.shows);
        assertNull(shadowOf(first.get()).getNextStartedActivity());
        ad.callback.onAdDismissedFullScreenContent();
        assertEquals(MainActivity.class.getName(), shadowOf(first.get()).getNextStartedActivity().getComponent().getClassName());

        // MainActivity gathers consent (not required here); the next splash requests an ad, none is filled.
        startMain();
        ActivityController<SplashScreen> next = Robolectric.buildActivity(SplashScreen.class);
        LoadedAd stale = new LoadedAd();
        next.get().setInterstitialAd(stale);
        next.setup();
        idle(3100);
        // With an ad requested, the ad set before setup is never shown, and the splash still opens
        // the next screen because no ad is filled.
        assertEquals(0, stale.shows);
        assertNotNull(shadowOf(next.get()).getNextStartedActivity());
    }

    @Test
    public void injectionGivesTheDefaultPreferencesAndHiltsViewModelFactory() {
        assertSame(prefs, Robolectric.setupActivity(SplashScreen.class).preferences);
        MainActivity main = startMain().get();
        assertSame(prefs, main.preferences);
        assertTrue(main.getDefaultViewModelProviderFactory() instanceof HiltViewModelFactory);
    }

    @Test
    public void theBannerStartsOnlyWithConsentAndWithoutAdRemoval() {
        FrameLayout slot = startMain().get().findViewById(R.id.hostFrame);
        // With consent not required and ads not removed, the slot holds an AdView as its first
        // child and stays visible.
        assertTrue(slot.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, slot.getVisibility());

        // Consent required and, with no form to give it, refused: no ad starts.
        SharedPreferences consent = RuntimeEnvironment.getApplication().getSharedPreferences("ump_consent", 0);
        // The status is written before the next startMain, so the new activity's consent check
        // reads it.
        consent.edit().putInt("consent_status", ConsentInformation.ConsentStatus.REQUIRED).commit();
        assertEquals(0, ((FrameLayout) startMain().get().findViewById(R.id.hostFrame)).getChildCount());

        consent.edit().putInt("consent_status", ConsentInformation.ConsentStatus.NOT_REQUIRED).commit();
        // Consent now allows ads, so the hidden slot comes from is_ads_removed alone.
        prefs.edit().putBoolean("is_ads_removed", true).commit();
        assertEquals(View.GONE, startMain().get().findViewById(R.id.hostFrame).getVisibility());
    }

    @Test
    public void everyFifthNavigationShowsTheLoadedInterstitialBehindTheLoadingDialog() {
        ActivityController<MainActivity> controller = startMain();
        MainActivity main = controller.get();
        NavController nav = navController(main);
        assertEquals(R.id.homeFragment, nav.getCurrentDestination().getId());
        LoadedAd ad = new LoadedAd();
        main.setInterstitialAd(ad);
        // The first four navigations go straight through: each gives a new back stack entry within
        // 400 ms and shows no ad.
        for (int i = 0; i < 4; i++) {
            NavBackStackEntry before = nav.getCurrentBackStackEntry();
            main.navigateWithAd(NavigationActions.FACTORY.actionToHome());
            idle(400);
            assertNotSame(before, nav.getCurrentBackStackEntry());
        }
        NavBackStackEntry before = nav.getCurrentBackStackEntry();
        // The fifth opens the loading dialog first and leaves the back stack as it was.
        main.navigateWithAd(NavigationActions.FACTORY.actionToHome());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // After 500 ms the dialog closes and the ad is shown once; the navigation waits for its
        // dismissal.
        idle(500);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, ad.shows);
        assertSame(before, nav.getCurrentBackStackEntry());
        ad.callback.onAdDismissedFullScreenContent();
        idle(400);
        assertNotSame(before, nav.getCurrentBackStackEntry());
        // The shown ad is dropped, so a later fifth navigation needs a newly loaded one.
        assertNull(main.getInterstitialAd());

        // A new intent carrying intruder_album true moves the running MainActivity to the album
        // screen.
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("intruder_album", true));
        idle(400);
        assertEquals(R.id.intruderAlbumFragment, nav.getCurrentDestination().getId());
        // Pausing the activity stores is_first_time_user as false.
        controller.pause();
        assertFalse(prefs.getBoolean("is_first_time_user", true));
    }

    @Test
    public void goingBackOffersTheRateDialogWhoseFeedbackSendsMail() {
        MainActivity main = startMain().get();
        main.navigateWithAd(NavigationActions.FACTORY.actionToHome());
        idle(400);
        main.navigateBackWithAd();
        idle(500);
        // After the step back there is nothing left to pop, and the rate dialog is showing under
        // the tag sweet_dialog.
        assertNull(navController(main).getPreviousBackStackEntry());
        // The negative button sends feedback by mail and marks the app as rated.
        dialogButton(main, "sweet_dialog", DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@mail.example", mail.getDataString());
        assertTrue(prefs.getBoolean("is_app_rated", false));
    }

    @Test
    public void backOpensTheExitDialog() {
        // "Stay" drops the native ad that MainActivity's view model holds and asks for another.
        MainActivity main = startMain().get();
        AdViewModel viewModel = new ViewModelProvider(main).get(AdViewModel.class);
        // destroy is overridden to do nothing, so the activity can destroy this ad when it drops
        // it.
        viewModel.setNativeAd(new NativeAd() {
            @Override
            public void destroy() {
            }
        });
        main.getOnBackPressedDispatcher().onBackPressed();
        idle(0);
        // The negative button means stay: the held ad is cleared and the activity keeps running.
        dialogButton(main, "exit_dialog", DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertNull(viewModel.getNativeAd().getValue());
        assertFalse(main.isFinishing());

        main.getOnBackPressedDispatcher().onBackPressed();
        idle(0);
        // The positive button leaves the app.
        dialogButton(main, "exit_dialog", DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(main.isFinishing());
    }

    /**
     * setup drives the activity through create, start and resume; idle(0) then runs the work they
     * posted, such as consent gathering.
     */
    private static ActivityController<MainActivity> startMain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle(0);
        return controller;
    }

    /**
     * The navigation host's controller, whose back stack entries the tests compare by identity.
     */
    private static NavController navController(MainActivity main) {
        return ((NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_frag)).getNavController();
    }

    /**
     * Reads the AlertDialog of the DialogFragment shown under tag; the test fails if no fragment
     * or dialog is showing.
     */
    private static View dialogButton(MainActivity main, String tag, int which) {
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
        return ((AlertDialog) dialog.getDialog()).getButton(which);
    }

    /**
     * Runs every main-looper task due within millis and moves the looper clock forward; idle(0)
     * runs only the tasks already due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
