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
import insets.showToast
import insets.WindowInsetsHelper
import java.util.Locale
import res.ArrayIds
import res.LayoutIds
import res.ViewIds

class SecurityPasscodeFragment : BaseFragment() {

    private var _binding: EditFormBinding? = null
    private val binding: EditFormBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = EditFormBinding.inflate(inflater, container, false)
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

        binding.toolbar.setNavigationOnClickListener { onBackClick(it) }

        val spinnerAdapter =
            ArrayAdapter(
                host(),
                LayoutIds.spinnerItem,
                ViewIds.spinnerText,
                resources.getStringArray(ArrayIds.securityQuestions)
            )
        binding.spinner.adapter = spinnerAdapter

        binding.button.setOnClickListener { saveRecoveryAnswer(binding, it) }

        host().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            checkRecoveryPasscode()
        }
    }

    private fun onBackClick(view: View) {
        checkRecoveryPasscode()
    }

    private fun saveRecoveryAnswer(binding: EditFormBinding, view: View) {
        if (binding.input.text.toString().length > 0) {
            val securityQuestion = binding.spinner.selectedItem as String
            val recoverPasscode =
                binding.input.text.toString().lowercase(Locale.getDefault())

            prefs().edit {
                putString("recovery_question", securityQuestion)
                putString("recovery_passcode", recoverPasscode)
                putBoolean("enable_forgot_passcode", true)
            }

            host().unlockAndFinish()
        } else {
            showToast(host(), "Please enter recovery answer!")
        }
    }

    // Without a saved recovery answer the recovery setup is shown before leaving.
    private fun checkRecoveryPasscode() {
        val recoverPasscode =
            prefs().getString("recovery_passcode", null)

        if (recoverPasscode.isNullOrEmpty()) {
            host().showRecoverySetup()
        }
        host().unlockAndFinish()
    }
}
