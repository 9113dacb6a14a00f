package com.bravovan.screenlock.timepassword.keypadlock

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit
import androidx.navigation.fragment.NavHostFragment
import com.bravovan.screenlock.timepassword.keypadlock.fragments.ColorSelectionFragment
import com.bravovan.screenlock.timepassword.keypadlock.fragments.HomeNavigationActions
import com.bravovan.screenlock.timepassword.keypadlock.fragments.KeypadImageSettingFragment
import com.bravovan.screenlock.timepassword.keypadlock.service.LockService
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.yalantis.ucrop.UCrop
import app.databinding.FragmentHostBinding
import dialogs.ExitDialogFragment
import dialogs.RateDialogFragment
import insets.ConsentManager
import insets.DeviceUtils
import insets.IntentHelper
import insets.PermissionHelper
import insets.WindowInsetsHelper
import j0.o_2
import j0.u_2
import j0.z_2
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import k3.e_2
import p4.n_2
import viewmodel.AdViewModel

class MainActivity : MainActivityBase(), b4.a_2 {
    private lateinit var navHostFragment: NavHostFragment
    private lateinit var binding: FragmentHostBinding

    private lateinit var navController: o_2
    private var isRatingShown = false

    private lateinit var googleMobileAdsConsentManager: ConsentManager

    /**
     * The once-only guard matters because both onConsentInfoUpdated and onConsentFormDismissed can
     * call initializeAds; getAndSet lets only the first call through.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    /**
     * With clickCount starting at 1 and adInterval 5, the interstitial is tried when the count
     * reaches 5, 10, 15 and so on.
     */
    private var clickCount = 1

    private var adInterval = 5

    //native ad
    private var nativeAd: NativeAd? = null
    private val viewModel: AdViewModel by viewModels()


    private var exitDialog: ExitDialogFragment? = null

    /**
     * A successful crop goes to KeypadImageSettingFragment when that is the fragment picked from
     * the nav host; otherwise the cropped file path is saved as the gallery wallpaper.
     */
    private fun handleCropResult(resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            if (data != null) {

                var currentFragment = n_2.P(navHostFragment.childFragmentManager.fragments)
                val resultUri = UCrop.getOutput(data)

                if (resultUri != null) {

                    if (currentFragment is KeypadImageSettingFragment) {
                        currentFragment.onCropped(resultUri)
                    } else {

                        preferences.edit {

                            putInt("wallpaper_select_from", 1)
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
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }


        MobileAds.a(this) {
            onInitializationComplete(it)
        }
        setupAds()
    }

    private fun onInitializationComplete(initializationStatus: Y1.b_2) {}

    private fun setupAds() {
        val isAdFree = preferences.getBoolean(
            "is_ads_removed",
            false
        )

        if (isAdFree) {
            binding.adsContainer.visibility = View.GONE
        } else {

            val container = binding.adsContainer

            showBanner(container)

            loadNativeAd()

            loadInterstitialAd()

        }
    }

    private fun loadNativeAd() {
        // This check is repeated here because the exit dialog also calls loadNativeAd directly,
        // bypassing setupAds.
        val isAdFree = preferences.getBoolean(
            "is_ads_removed",
            false
        )

        if (isAdFree.not()) {
            val adLoader = S1.f_2.a_2(this, "YOUR_NATIVE_AD_UNIT_ID")
                .b { ad ->
                    onNativeAdLoaded(ad)
                }

            val adOptions = S1.w_2.a_2()
                .b(true)
                .a()


            val adLoaderBuilder = NativeAdOptions.Builder().setVideoOptions(adOptions)

            adLoader.d(adLoaderBuilder.build())


            val adLoader2 = adLoader.c(object : S1.d_2() {
                override fun f(adError: S1.l_2) {
                    Log.e("nativeAds", "Failed to load native ad: $adError")
                }
            }).a()

            adLoader2.a(S1.g_2.a_2().g())

        }
    }

    private fun onNativeAdLoaded(nativeAd: NativeAd) {

        // If this callback occurs after the activity is going away, destroy the ad and return.
        if (isDestroyed || isFinishing || isChangingConfigurations) {
            nativeAd.a()
            return
        }

        // The previous ad is destroyed before it is replaced, so only one native ad is held at a
        // time.
        this.nativeAd?.let { ad ->
            ad.a()
        }

        this.nativeAd = nativeAd

        // Pass the native ad to the view model.
        viewModel.setNativeAd(nativeAd)
    }

    private fun onConsentInfoUpdated(consentError: e_2?) {
        if (consentError != null) {
            "${consentError.a()}: ${consentError.b()}"
        }

        // Ads start only once the consent manager allows requests, either here or after the
        // privacy form is dismissed.
        if (googleMobileAdsConsentManager.canRequestAds()) {
            initializeAds()
        }

        if (googleMobileAdsConsentManager.isPrivacyOptionsRequired()) {
            googleMobileAdsConsentManager.showPrivacyOptionsForm(this) {
                onConsentFormDismissed(it)
            }
        }
    }

    private fun onConsentFormDismissed(formError: e_2?) {
        if (formError == null) {
            if (googleMobileAdsConsentManager.canRequestAds()) {
                initializeAds()
            }
        } else {
            "${formError.a()}: ${formError.b()}"
        }
    }

    /**
     * Only reached after navigateWithAd found interstitialAd non-null.
     */
    private fun dismissAndShowInterstitial(dialog: AlertDialog) {
        dialog.dismiss()
        interstitialAd!!.e(this@MainActivity)
    }

    private fun showRateDialogDelayed() {
        showRateDialog()
    }

    private fun showExitDialog() {
        val dialog = ExitDialogFragment.newInstance()
        dialog.setOnActionListener { button ->
            if (button == 1) {
                // User clicked "Exit"
                moveTaskToBack(true)
                finish()
            } else {
                // Keeping the app open discards the shown native ad and clears the view model
                // before requesting a fresh one.
                nativeAd?.let { ad ->
                    ad.a()

                }
                nativeAd = null
                viewModel.setNativeAd(null)

                loadNativeAd()
            }
            dialog.C()
        }

        exitDialog = dialog
        dialog.P(supportFragmentManager, "exit_dialog")
    }


    private fun showRateDialog() {
        // Set before showing so navigateBackWithAd does not queue the dialog again.
        isRatingShown = true
        val rateDialog = RateDialogFragment()
        rateDialog.setOnChoiceListener { choice ->
            if (choice == 2) {
                IntentHelper.sendEmail(this, "support@mail.example")
            } else {
                IntentHelper.rateApp(this)
            }
            // Either choice marks the app as rated, so the dialog is not offered again.
            preferences.edit {
                putBoolean("is_app_rated", true)
            }
        }
        rateDialog.P(supportFragmentManager, "sweet_dialog")
    }

    /**
     * Stopping LockService and clearing both flags together keeps the saved state matching the
     * stopped service.
     */
    fun deactivateScreenLock() {
        stopService(Intent(this, LockService::class.java))

        preferences.edit {

            this.putBoolean("is_screenlock_activated", false)
            this.putBoolean("is_reverse_modifier_enabled", false)
        }
    }

    override fun b(position: Int) {
    }

    fun openShutterPassChange() {
        startActivity(
            Intent(
                this,
                ShutterPassChangeActivity::class.java
            ).apply {
                // CLEAR_TOP with SINGLE_TOP reuses an existing instance instead of stacking
                // another.
                addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
            }
        )
    }


    override fun c(dialogId: Int, color: Int) {
        val currentFragment = n_2.P(navHostFragment.childFragmentManager.fragments)
        if (currentFragment is ColorSelectionFragment) {
            currentFragment.onColorPicked(dialogId, color)
        }
    }

    fun navigateSafely(action: u_2) {

        // Any Throwable from building options or navigating is swallowed, so a failed navigation
        // leaves the user on the current screen.
        try {
            val options = z_2.a_2()
            val isAlreadyGranted = PermissionHelper.isGranted(this)

            // The animation set depends on whether PermissionHelper reports the permission as
            // granted.
            if (isAlreadyGranted) {
                options.b(R.anim.enter_anim)
                options.c(R.anim.exit_anim)
                options.e(R.anim.pop_enter_anim)
                options.f(R.anim.pop_exit_anim)
            } else {
                options.b(R.anim.alt_enter_anim)
                options.c(R.anim.alt_exit_anim)
                options.e(R.anim.alt_enter_anim)
                options.f(R.anim.alt_exit_anim)
            }
            navController.U(action, options.a())

        } catch (e: Throwable) {

        }
    }


    fun navigateBack() {
        navController.W()
    }

    /**
     * The close and failure callbacks go on the ad before deciding whether to show it, so when it
     * is shown, navigation waits until it closes or fails to show.
     */
    fun navigateWithAd(action: u_2) {

        interstitialAd?.c(object : S1.k_2() {
            override fun b() {
                super.b()

                // The shown ad is dropped and a new one requested, so each interstitial is shown
                // at most once.
                interstitialAd = null
                loadInterstitialAd()

                navigateSafely(action)

            }

            override fun c(adError: S1.b_2) {
                super.c(adError)
                navigateSafely(action)

            }
        })

        // Every adInterval-th navigation shows the interstitial first
        if (clickCount % adInterval == 0) {

            if (interstitialAd != null) {
                val materialDialog = W2.b_2(this).L(R.layout.custom_dialogbox)
                    .x(false)
                    .a()

                materialDialog.show()
                materialDialog.setCancelable(false)
                // The loading dialog stays up for 500 ms before the interstitial opens.
                binding.container.postDelayed({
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


    fun navigateBackWithAd() {


        interstitialAd?.c(object : S1.k_2() {
            override fun b() {
                super.b()

                interstitialAd = null
                loadInterstitialAd()

                navigateBack()

            }

            override fun c(adError: S1.b_2) {
                super.c(adError)
                navigateBack()

            }
        })
        if (clickCount % adInterval == 0) {

            // Going back shows the interstitial directly, without the loading dialog used when
            // navigating forward.
            if (interstitialAd != null) {
                interstitialAd!!.e(this)
                clickCount++
            } else {
                navigateBack()
            }
        } else {
            navigateBack()
            clickCount++
            if (!isRatingShown && !preferences.getBoolean("is_app_rated", false)) {
                binding.root.postDelayed({
                    showRateDialogDelayed()
                }, 500)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Crop results arrive under this request code.
        if (requestCode == 69) {
            handleCropResult(resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FragmentHostBinding.inflate(layoutInflater)
        setContentView(binding.root)

        WindowInsetsHelper(this).apply {
            setApplyBottomInset(true)
            setContainer(binding.container)
            setupInsets()
        }

        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_frag) as NavHostFragment
        navController = navHostFragment.navController

        // Back presses always open the exit dialog instead of the default back behaviour.
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showExitDialog()
                }
            })


        googleMobileAdsConsentManager = ConsentManager(this)
        googleMobileAdsConsentManager.gatherConsent {
            onConsentInfoUpdated(
                it
            )
        }


    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(
            R.menu.main_menu,
            menu
        )
        menu.findItem(R.id.delete_attempt).isVisible = false

        return true
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Removing the extra keeps the same intent from reopening the intruder album; this
        // navigation counts toward the interstitial interval.
        if (intent?.getBooleanExtra("intruder_album", false) == true) {
            navigateWithAd(HomeNavigationActions.actionIntruderAlbum())
            intent.removeExtra("intruder_album")
        }
    }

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
        exitDialog?.C()

    }

    companion object
}
