/*
 * Collects a recovery question and answer for the passcode lock and decides what happens when the
 * user leaves. The spinner lists the security_question string array. The button saves the chosen
 * question, the lowercased answer and an enable flag, then navigates back. Toolbar and system back
 * both go through checkRecoveryPasscode, which turns the lock off when no answer is stored and
 * then navigates back.
 */
package com.bravovan.screenlock.timepassword.keypadlock.fragments

import base.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.addCallback
import androidx.core.content.edit
import app.databinding.EditFormBinding
import insets.DeviceUtils
import insets.WindowInsetsHelper
import java.util.Locale
import com.bravovan.screenlock.timepassword.keypadlock.R

class SecurityPasscodeFragment : BaseFragment() {

    private var _binding: EditFormBinding? = null
    /**
     * Non-null only while the view exists; it is cleared in onDestroyView.
     */
    private val binding: EditFormBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = EditFormBinding.inflate(inflater, container, false)
        return binding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val helper = WindowInsetsHelper(hostActivity)
        helper.setAppBarLayout(binding.appBar)
        helper.container = binding.container
        helper.setupInsets()

        binding.toolbar.setNavigationOnClickListener { onBackClick(it) }

        val spinnerAdapter =
            ArrayAdapter(
                hostActivity,
                R.layout.layout_recovery_passcode,
                R.id.tv_recovery_text,
                resources.getStringArray(R.array.security_question)
            )
        binding.spinner.adapter = spinnerAdapter

        binding.button.setOnClickListener { saveRecoveryAnswer(binding, it) }

        // Replaces the default back behaviour, so system back cannot leave without running the
        // recovery check.
        hostActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            checkRecoveryPasscode()
        }
    }

    private fun onBackClick(view: View) {
        checkRecoveryPasscode()
    }

    private fun saveRecoveryAnswer(binding: EditFormBinding, view: View) {
        // An empty input stores nothing and only shows a toast; any non-empty text, even spaces,
        // is accepted.
        if (binding.input.text.toString().length > 0) {
            val securityQuestion = binding.spinner.selectedItem as String
            // Lowercased with the device's default locale, so "Blue" is stored as "blue".
            val recoverPasscode =
                binding.input.text.toString().lowercase(Locale.getDefault())

            // The edit extension writes all three values in one apply, so question, answer and
            // flag are saved together.
            preferences.edit {
                putString("recovery_question", securityQuestion)
                putString("recovery_passcode", recoverPasscode)
                putBoolean("enable_forgot_passcode", true)
            }

            hostActivity.navigateBackWithAd()
        } else {
            DeviceUtils.showToast(hostActivity, "Please enter recovery answer!")
        }
    }

    // Without a saved recovery answer the lock is turned off before leaving.
    private fun checkRecoveryPasscode() {
        val recoverPasscode =
            preferences.getString("recovery_passcode", null)

        // A missing key and an empty string both count as no answer, and either one turns the lock
        // off.
        if (recoverPasscode.isNullOrEmpty()) {
            hostActivity.deactivateScreenLock()
        }
        hostActivity.navigateBackWithAd()
    }
}
