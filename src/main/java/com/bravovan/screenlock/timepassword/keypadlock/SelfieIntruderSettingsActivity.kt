/*
 * Settings screen for the intruder-selfie feature: a switch stored as the "selfie_intruder"
 * preference, a choice of attempt count stored as "attempts", and a link to IntruderAlbumActivity.
 * Turning the switch on requires the CAMERA permission; when it is missing,
 * requestCameraPermission either asks for it or opens the app's system settings page.
 * onRequestPermissionsResult then clicks enableLayout again if the permission is now held, so the
 * same click path that checked it can turn the feature on. onCreate restores the switch from
 * preferences, and onPostCreate fills in the attempts text.
 */
package com.bravovan.screenlock.timepassword.keypadlock

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import n1.SelfieIntruderSettingsBinding

class SelfieIntruderSettingsActivity : BaseActivity() {
    private lateinit var binding: SelfieIntruderSettingsBinding

    private fun requestCameraPermission() {
        val permissions = arrayOf(Manifest.permission.CAMERA)
        // Once a refusal makes a rationale due, the user is sent to this app's details page in
        // system settings to grant the camera there. Until then it is requested with code 1.
        if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", packageName, null)
            startActivity(intent)
        } else {
            androidx.core.app.ActivityCompat.requestPermissions(this, permissions, 1)
        }
    }

    private fun setIntruderEnabled(enabled: Boolean) {
        binding.enableSwitch.isChecked = enabled
        // The switch and the stored flag are set together here, so the screen and the preference
        // agree.
        preferences.edit().putBoolean("selfie_intruder", enabled).apply()
    }

    private fun showAttemptsDialog() {
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setTitle(R.string.attempts)
        // With no stored value the default 0 preselects index 0; a stored 5 preselects index 2.
        dialogBuilder.setSingleChoiceItems(R.array.attempts_list, preferences.getInt("attempts", 0) % 3) { dialog, which ->
            onAttemptsSelected(this, dialog, which)
        }
        dialogBuilder.create().show()
    }

    // The stored value is the attempt count (index + 3); the list index is recovered with % 3
    private fun onAttemptsSelected(activity: SelfieIntruderSettingsActivity, dialog: DialogInterface, which: Int) {
        // The dialog is dismissed as soon as an item is picked, so one tap both chooses and closes
        // it.
        dialog.dismiss()
        activity.preferences.edit().putInt("attempts", which + 3).apply()
        // The label shown is taken from the same attempts_list array that the dialog listed, at
        // the chosen index.
        activity.binding.attemptsText.setText(activity.resources.getStringArray(R.array.attempts_list)[which])
    }

    /**
     * Routes clicks by view id; any id not matched here does nothing.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.ll_enable_selfie_intruder -> {
                // Turning the feature off needs no permission. Turning it on needs the camera
                // granted.
                if (binding.enableSwitch.isChecked) {
                    setIntruderEnabled(enabled = false)
                } else if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    setIntruderEnabled(enabled = true)
                } else {
                    requestCameraPermission()
                }
            }

            R.id.tv_attempts -> showAttemptsDialog()
            R.id.tv_intruder_photo -> startActivity(Intent(this, IntruderAlbumActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SelfieIntruderSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The switch defaults to off when the preference has never been written.
        binding.enableSwitch.isChecked = preferences.getBoolean("selfie_intruder", false)
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = closeScreen()
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressedDispatcher.onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        binding.placeholderView.visibility = View.GONE
        initScreen()
        showBanner(binding.flAdsContainer)
        // Uses the same % 3 lookup as the dialog, so the text matches the preselected item, e.g. a
        // stored 4 shows entry 1.
        binding.attemptsText.text = getResources().getStringArray(R.array.attempts_list)[preferences.getInt("attempts", 0) % 3]
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // The request code and grantResults are not checked; only the current permission state
            // decides whether the click is repeated.
            binding.enableLayout.performClick()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
