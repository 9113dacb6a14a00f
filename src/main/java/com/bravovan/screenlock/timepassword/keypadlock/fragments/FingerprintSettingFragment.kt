/*
 * Keeps a stored fingerprint flag in step with the device and lets the user toggle it from one
 * button. On view creation, isFingerprintUsable combines the service, hardware, enrolled
 * fingerprints and the current flag. The result is written back under "enable_fingerprint" and
 * sets the button label. A tap reads the same key: it turns the flag off at once, or turns it on
 * only when hardware exists and fingerprints are enrolled, and otherwise shows an enrollment
 * dialog. Toolbar and system back both leave through navigateBackWithAd.
 */
package com.bravovan.screenlock.timepassword.keypadlock.fragments

import base.BaseFragment
import android.content.DialogInterface
import android.hardware.fingerprint.FingerprintManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.databinding.AppBarButtonBinding
import insets.WindowInsetsHelper
import com.bravovan.screenlock.timepassword.keypadlock.R

class FingerprintSettingFragment : BaseFragment() {

    private var _binding: AppBarButtonBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws,
     * because _binding is null then.
     */
    private val binding: AppBarButtonBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AppBarButtonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be released while the fragment
        // instance lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val helper = WindowInsetsHelper(hostActivity)
        helper.setAppBarLayout(binding.appBar)
        helper.container = binding.contentLayout
        helper.setupInsets()

        binding.toolbar.setNavigationOnClickListener { goBack(it) }

        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // is not stacked again when the view is re-created.
        hostActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            hostActivity.navigateBackWithAd()
        }

        // The stored flag stays on only while the device can still use a fingerprint.
        val isFingerEnabled = isFingerprintUsable()

        preferences.edit().putBoolean("enable_fingerprint", isFingerEnabled).apply()
        updateFingerprintLabel(isFingerEnabled)
        binding.actionButton.setOnClickListener { onFingerprintToggle(it) }
    }

    /**
     * True only when all four checks pass. A null service, missing hardware, no enrolled prints or
     * a flag already false each give false, so this check can clear the flag but can never set it.
     */
    private fun isFingerprintUsable(): Boolean {
        val fingerprintManager =
            hostActivity.getSystemService("fingerprint") as FingerprintManager?
        return fingerprintManager != null && fingerprintManager.isHardwareDetected
                && fingerprintManager.hasEnrolledFingerprints()
                && preferences.getBoolean("enable_fingerprint", false)
    }

    private fun goBack(view: View) {
        hostActivity.navigateBackWithAd()
    }

    private fun onFingerprintToggle(view: View) {
        if (preferences.getBoolean("enable_fingerprint", false)) {
            preferences.edit().putBoolean("enable_fingerprint", false).apply()
            updateFingerprintLabel(false)
        } else {
            val fingerprintManager = hostActivity.getSystemService("fingerprint") as FingerprintManager?
            if (fingerprintManager == null || !fingerprintManager.isHardwareDetected) {
                // Without a service or hardware the tap does nothing: the flag, the label and the
                // dialog all stay untouched.
                return
            }
            if (fingerprintManager.hasEnrolledFingerprints()) {
                preferences.edit().putBoolean("enable_fingerprint", true).apply()
                updateFingerprintLabel(true)
            } else {
                // Hardware is present but nothing is enrolled, so the flag stays false and the
                // user is asked to enroll first.
                showEnrollPrompt()
            }
        }
    }

    private fun showEnrollPrompt() {
        val dialogBuilder = MaterialAlertDialogBuilder(hostActivity)
        dialogBuilder.setTitle(R.string.fingerprintTitle)
        dialogBuilder.setMessage(R.string.fingerprintMessage)
            .setPositiveButton("OK") { dialog, which -> dismissDialog(dialog, which) }
        dialogBuilder.create().show()
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun updateFingerprintLabel(enabled: Boolean) {
        // The label always mirrors the value just written to preferences, so button and flag
        // cannot disagree after a tap.
        binding.actionButton.text = if (enabled) "Fingerprint Enabled" else "Enable Fingerprint"
    }
}
