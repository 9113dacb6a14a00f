/*
 * Hosts the app's navigation graph and runs consent-gated ads around it. onCreate wires the view
 * binding, insets, NavController and back handling, then starts consent gathering. Once consent
 * allows ads, initializeAds runs one time and loads banner, native and interstitial ads unless the
 * "is_ads_removed" preference is set. The navigation helpers share clickCount and the inherited
 * interstitialAd, so that every adInterval-th navigation goes through a full-screen ad first. Crop
 * and color-picker results arrive here and are forwarded to whichever fragment is currently shown
 * in the nav host.
 */
package com.bravovan.screenlock.timepassword.keypadlock

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.bravovan.screenlock.timepassword.keypadlock.fragments.ColorSelectionFragment
import com.bravovan.screenlock.timepassword.keypadlock.fragments.HomeNavigationActions
import com.bravovan.screenlock.timepassword.keypadlock.fragments.KeypadImageSettingFragment
import com.bravovan.screenlock.timepassword.keypadlock.service.LockService
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.ump.FormError
import com.jrummyapps.android.colorpicker.ColorPickerDialogListener
import com.yalantis.ucrop.UCrop
import app.databinding.FragmentHostBinding
import dialogs.ExitDialogFragment
import dialogs.RateDialogFragment
import insets.ConsentManager
import insets.DeviceUtils
import insets.AppActions
import insets.PermissionHelper
import insets.WindowInsetsHelper
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import viewmodel.AdViewModel

/**
 * Implementing ColorPickerDialogListener makes the activity the receiver of picker callbacks,
 * which onColorSelected then hands to the current fragment.
 */
class MainActivity : MainActivityBase(), ColorPickerDialogListener {
    private lateinit var navHostFragment: NavHostFragment
    private lateinit var binding: FragmentHostBinding

    private lateinit var navController: NavController
    private var isRatingShown = false

    private lateinit var googleMobileAdsConsentManager: ConsentManager

    /**
     * Both the consent-info callback and the consent-form callback can call initializeAds, and
     * this flag lets only the first of them proceed.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    /**
     * Starts at 1, so with adInterval 5 the calls seeing 1, 2, 3 and 4 navigate directly and the
     * call seeing 5 takes the ad path. When no interstitial is loaded at that point, the count is
     * not advanced, so every later call retries the ad until one is available.
     */
    private var clickCount = 1

    private var adInterval = 5

    //native ad
    private var nativeAd: NativeAd? = null
    private val viewModel: AdViewModel by viewModels()


    /**
     * Kept so that onStart can dismiss a dialog still open from before the activity went to the
     * background.
     */
    private var exitDialog: ExitDialogFragment? = null

    /**
     * Reached only through onActivityResult for UCrop.REQUEST_CROP. Only the nav host's first
     * child fragment is checked. If that fragment is KeypadImageSettingFragment, the cropped Uri
     * goes to it. Otherwise the file is saved as the gallery wallpaper, with
     * "wallpaper_select_from" set to 1.
     */
    private fun handleCropResult(resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            if (data != null) {

                var currentFragment = navHostFragment.childFragmentManager.fragments.firstOrNull()
                val resultUri = UCrop.getOutput(data)

                if (resultUri != null) {

                    if (currentFragment is KeypadImageSettingFragment) {
                        currentFragment.onCropped(resultUri)
                    } else {

                        preferences.edit {

                            putInt("wallpaper_select_from", 1)
                            // resultUri.path!! throws when the returned Uri carries no path.
                            putString(
                                "gallery_wallpaper_url",
                                File(resultUri.path!!).absolutePath
                            )
                        }

                        DeviceUtils.showToast(
                            this@MainActivity,
                            "Wallpaper changed!"
                        )
                    }
                }
            }
        }
    }

    private fun initializeAds() {
        // getAndSet returns the previous value, so only the first caller sees false and continues.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }


        MobileAds.initialize(this) {
            onInitializationComplete(it)
        }
        // Ad loading starts right after initialize is called, without waiting for its completion
        // callback.
        setupAds()
    }

    private fun onInitializationComplete(initializationStatus: InitializationStatus) {}

    private fun setupAds() {
        val isAdFree = preferences.getBoolean(
            "is_ads_removed",
            false
        )

        // When ads were removed, the banner container is hidden and no native or interstitial ad
        // is requested.
        if (isAdFree) {
            binding.frameContainer.visibility = View.GONE
        } else {

            showBanner(binding.frameContainer)

            loadNativeAd()

            loadInterstitialAd()

        }
    }

    /**
     * The ad-free flag is checked again here because the exit dialog also calls this method,
     * outside setupAds.
     */
    private fun loadNativeAd() {
        val isAdFree = preferences.getBoolean(
            "is_ads_removed",
            false
        )

        if (isAdFree.not()) {
            val adLoaderBuilder = AdLoader.Builder(this, "YOUR_NATIVE_AD_UNIT_ID")
                .forNativeAd { ad ->
                    onNativeAdLoaded(ad)
                }

            val videoOptions = VideoOptions.Builder()
                .setStartMuted(true)
                .build()


            val nativeAdOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions)

            adLoaderBuilder.withNativeAdOptions(nativeAdOptions.build())


            val adLoader = adLoaderBuilder.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.e("nativeAds", "Failed to load native ad: $adError")
                }
            }).build()

            adLoader.loadAd(AdRequest.Builder().build())

        }
    }

    /**
     * Each newly loaded ad replaces the stored one, and the previous ad is destroyed first so it
     * is released before the view model gets the new one.
     */
    private fun onNativeAdLoaded(nativeAd: NativeAd) {

        // If this callback occurs after the activity is going away, destroy the ad and return.
        if (isDestroyed || isFinishing || isChangingConfigurations) {
            nativeAd.destroy()
            return
        }

        this.nativeAd?.let { ad ->
            ad.destroy()
        }

        this.nativeAd = nativeAd

        // Pass the native ad to the view model.
        viewModel.setNativeAd(nativeAd)
    }

    /**
     * Ads are initialized as soon as consent permits requesting them. The privacy-options form is
     * shown only when the consent manager reports it as required.
     */
    private fun onConsentInfoUpdated(consentError: FormError?) {
        if (googleMobileAdsConsentManager.canRequestAds()) {
            initializeAds()
        }

        if (googleMobileAdsConsentManager.isPrivacyOptionsRequired()) {
            googleMobileAdsConsentManager.showPrivacyOptionsForm(this) {
                onConsentFormDismissed(it)
            }
        }
    }

    /**
     * After the form closes without an error, ads are initialized if consent now allows it.
     * Because of the atomic flag, this does nothing if initialization has already happened.
     */
    private fun onConsentFormDismissed(formError: FormError?) {
        if (formError == null) {
            if (googleMobileAdsConsentManager.canRequestAds()) {
                initializeAds()
            }
        }
    }

    /**
     * Depends on interstitialAd being non-null, which navigateWithAd checked before posting this
     * call.
     */
    private fun dismissAndShowInterstitial(dialog: AlertDialog) {
        dialog.dismiss()
        interstitialAd!!.show(this@MainActivity)
    }

    private fun showRateDialogDelayed() {
        showRateDialog()
    }

    /**
     * Button 1 sends the task to the back and finishes the activity. Any other button closes the
     * dialog and swaps in a fresh native ad. The old ad is destroyed and cleared from the view
     * model before the reload, so nothing keeps showing a destroyed ad.
     */
    private fun showExitDialog() {
        val dialog = ExitDialogFragment.newInstance()
        dialog.setOnActionListener { button ->
            if (button == 1) {
                // User clicked "Exit"
                moveTaskToBack(true)
                finish()
            } else {
                nativeAd?.let { ad ->
                    ad.destroy()

                }
                nativeAd = null
                viewModel.setNativeAd(null)

                loadNativeAd()
            }
            dialog.dismiss()
        }

        exitDialog = dialog
        dialog.show(supportFragmentManager, "exit_dialog")
    }


    /**
     * Choice 2 opens contact support, and any other choice opens the rating flow. Both paths store
     * "is_app_rated", and that stops navigateBackWithAd from offering the dialog again.
     */
    private fun showRateDialog() {
        isRatingShown = true
        val rateDialog = RateDialogFragment()
        rateDialog.setOnChoiceListener { choice ->
            if (choice == 2) {
                AppActions.contactSupport(this, "support@mail.example")
            } else {
                AppActions.rateApp(this)
            }
            preferences.edit {
                putBoolean("is_app_rated", true)
            }
        }
        rateDialog.show(supportFragmentManager, "sweet_dialog")
    }

    /**
     * Stops the lock service and clears both lock flags, so the saved state matches the stopped
     * service.
     */
    fun deactivateScreenLock() {
        stopService(Intent(this, LockService::class.java))

        preferences.edit {

            this.putBoolean("is_screenlock_activated", false)
            this.putBoolean("is_reverse_modifier_enabled", false)
        }
    }

    override fun onDialogDismissed(position: Int) {
    }

    fun openShutterPassChange() {
        startActivity(
            Intent(
                this,
                ShutterPassChangeActivity::class.java
            ).apply {
                // CLEAR_TOP with SINGLE_TOP reuses an existing ShutterPassChangeActivity on the
                // stack instead of stacking a second copy.
                addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
            }
        )
    }


    /**
     * Only ColorSelectionFragment receives picked colors. With any other fragment showing, the
     * pick is dropped.
     */
    override fun onColorSelected(dialogId: Int, color: Int) {
        val currentFragment = navHostFragment.childFragmentManager.fragments.firstOrNull()
        if (currentFragment is ColorSelectionFragment) {
            currentFragment.onColorPicked(dialogId, color)
        }
    }

    /**
     * The animation set depends on whether PermissionHelper reports the permission as granted. Any
     * exception from building the options or navigating is caught and ignored, for example an
     * action that is not valid from the current destination.
     */
    fun navigateSafely(action: NavDirections) {

        try {
            val options = NavOptions.Builder()
            val isAlreadyGranted = PermissionHelper.isGranted(this)

            if (isAlreadyGranted) {
                options.setEnterAnim(R.anim.enter_anim)
                options.setExitAnim(R.anim.exit_anim)
                options.setPopEnterAnim(R.anim.pop_enter_anim)
                options.setPopExitAnim(R.anim.pop_exit_anim)
            } else {
                options.setEnterAnim(R.anim.alt_enter_anim)
                options.setExitAnim(R.anim.alt_exit_anim)
                options.setPopEnterAnim(R.anim.alt_enter_anim)
                options.setPopExitAnim(R.anim.alt_exit_anim)
            }
            navController.navigate(action, options.build())

        } catch (e: Throwable) {

        }
    }


    fun navigateBack() {
        navController.navigateUp()
    }

    fun navigateWithAd(action: NavDirections) {

        // The callback is installed before the interval check, so dismissing the ad or failing to
        // show it still completes this navigation. After a dismissal the used ad is cleared and a
        // new one is loaded.
        interstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()

                interstitialAd = null
                loadInterstitialAd()

                navigateSafely(action)

            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                navigateSafely(action)

            }
        })

        // Every adInterval-th navigation shows the interstitial first
        if (clickCount % adInterval == 0) {

            if (interstitialAd != null) {
                // A non-cancelable dialog using R.layout.custom_dialogbox stays up for 500 ms.
                // After that, dismissAndShowInterstitial closes it and shows the ad.
                val materialDialog = MaterialAlertDialogBuilder(this).setView(R.layout.custom_dialogbox)
                    .setCancelable(false)
                    .create()

                materialDialog.show()
                materialDialog.setCancelable(false)
                binding.contentLayout.postDelayed({
                    dismissAndShowInterstitial(materialDialog)
                }, 500)
                clickCount++
            } else {
                navigateSafely(action)
            }
        } else {
            navigateSafely(action)
            clickCount++
        }
    }


    /**
     * The back-navigation twin of navigateWithAd, with the same interval rule. It also offers the
     * rate dialog once per activity instance after a plain back step, unless the app is already
     * rated.
     */
    fun navigateBackWithAd() {


        interstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()

                interstitialAd = null
                loadInterstitialAd()

                navigateBack()

            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                navigateBack()

            }
        })
        if (clickCount % adInterval == 0) {

            if (interstitialAd != null) {
                interstitialAd!!.show(this)
                clickCount++
            } else {
                navigateBack()
            }
        } else {
            navigateBack()
            clickCount++
            if (!isRatingShown && !preferences.getBoolean("is_app_rated", false)) {
                // The flag is set before posting, so quick repeated back steps cannot queue a
                // second rate dialog during the 500 ms delay.
                isRatingShown = true
                binding.root.postDelayed({
                    showRateDialogDelayed()
                }, 500)
            }
        }
    }

    /**
     * Crop results are handled first, and every result is then passed on to super, including
     * non-crop ones.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == UCrop.REQUEST_CROP) {
            handleCropResult(resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * binding and navController must be assigned here before any navigation helper or ad setup
     * touches them, because both are lateinit.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FragmentHostBinding.inflate(layoutInflater)
        setContentView(binding.root)

        WindowInsetsHelper(this).apply {
            setApplyBottomInset(true)
            setContainer(binding.contentLayout)
            setupInsets()
        }

        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_frag) as NavHostFragment
        navController = navHostFragment.navController

        // An always-enabled callback replaces the default back behavior, so system back opens the
        // exit dialog instead of popping the back stack.
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showExitDialog()
                }
            })


        // Consent gathering starts the ad chain: its callback reaches onConsentInfoUpdated and,
        // through that, initializeAds.
        googleMobileAdsConsentManager = ConsentManager(this)
        googleMobileAdsConsentManager.gatherConsent {
            onConsentInfoUpdated(
                it
            )
        }


    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(
            R.menu.main_menu,
            menu
        )
        // The shared menu resource includes delete_attempt, which is hidden on this screen.
        menu.findItem(R.id.delete_attempt).isVisible = false

        return true
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // An "intruder_album" extra routes to the intruder album through the ad-gated path. The
        // extra is then removed from this intent.
        if (intent?.getBooleanExtra("intruder_album", false) == true) {
            navigateWithAd(HomeNavigationActions.FACTORY.actionToIntruderAlbum())
            intent.removeExtra("intruder_album")
        }
    }

    /**
     * Once the activity has been paused, the user is no longer treated as a first-time user.
     */
    override fun onPause() {
        super.onPause()
        preferences.edit {
            putBoolean(
                "is_first_time_user",
                false
            )
        }
    }


    override fun onStart() {
        super.onStart()
        exitDialog?.dismiss()

    }

    companion object {
        @JvmField
        var adShowCounter = 0
    }
}
