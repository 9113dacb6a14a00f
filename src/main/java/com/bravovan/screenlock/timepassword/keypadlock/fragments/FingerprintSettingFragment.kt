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
import res.StringResources

class FingerprintSettingFragment : BaseFragment() {

    private var _binding: AppBarButtonBinding? = null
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
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val helper = WindowInsetsHelper(host())
        helper.setAppBarLayout(binding.appBar)
        helper.container = binding.container
        helper.setupInsets()

        binding.toolbar.setNavigationOnClickListener { goBack(it) }

        host().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            host().unlockAndFinish()
        }

        // The stored flag stays on only while the device can still use a fingerprint.
        val isFingerEnabled = isFingerprintUsable()

        prefs().edit().putBoolean("enable_fingerprint", isFingerEnabled).apply()
        updateFingerprintLabel(isFingerEnabled)
        binding.actionButton.setOnClickListener { onFingerprintToggle(it) }
    }

    private fun isFingerprintUsable(): Boolean {
        val fingerprintManager =
            host().getSystemService("fingerprint") as FingerprintManager
        return fingerprintManager.isHardwareDetected
                && fingerprintManager.hasEnrolledFingerprints()
                && prefs().getBoolean("enable_fingerprint", false)
    }

    private fun goBack(view: View) {
        host().unlockAndFinish()
    }

    private fun onFingerprintToggle(view: View) {
        if (prefs().getBoolean("enable_fingerprint", false)) {
            prefs().edit().putBoolean("enable_fingerprint", false).apply()
            updateFingerprintLabel(false)
        } else {
            val fingerprintManager = host().getSystemService("fingerprint") as FingerprintManager
            if (!fingerprintManager.isHardwareDetected) {
                return
            }
            if (fingerprintManager.hasEnrolledFingerprints()) {
                prefs().edit().putBoolean("enable_fingerprint", true).apply()
                updateFingerprintLabel(true)
            } else {
                showEnrollPrompt()
            }
        }
    }

    private fun showEnrollPrompt() {
        val dialogBuilder = MaterialAlertDialogBuilder(host())
        dialogBuilder.setTitle(StringResources.fingerprintTitle)
        dialogBuilder.setMessage(StringResources.fingerprintMessage)
            .setPositiveButton("OK") { dialog, which -> dismissDialog(dialog, which) }
        dialogBuilder.create().show()
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun updateFingerprintLabel(enabled: Boolean) {
        binding.actionButton.text = if (enabled) "Fingerprint Enabled" else "Enable Fingerprint"
    }
}
