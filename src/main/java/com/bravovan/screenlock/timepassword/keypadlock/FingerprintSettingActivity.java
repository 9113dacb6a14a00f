/*
 * Keeps the "enable_fingerprint" preference and the selected state of one toggle view in step.
 * onCreate re-checks the saved flag against the device: it keeps the flag true only when
 * fingerprint hardware and at least one enrolled fingerprint exist, and writes false otherwise. A
 * click turns the flag off, or turns it on if fingerprints are enrolled, or shows a dialog asking
 * the user to enroll one. A result for request code 1112 replays that click.
 */
package com.bravovan.screenlock.timepassword.keypadlock;

import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class FingerprintSettingActivity extends BaseActivity {

    @BindView(R.id.tv_enable_fingerprint)
     TextView tvEnableFingerprint;

    /**
     * Returns true only on API 23 or higher, with a fingerprint manager that reports hardware and
     * enrolled fingerprints, and with the flag already true; it never turns a false flag on.
     */
    private boolean isFingerprintAvailable() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // "fingerprint" is the value of Context.FINGERPRINT_SERVICE.
            FingerprintManager fingerprintManager = (FingerprintManager) getSystemService("fingerprint");
            if (fingerprintManager != null && fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints() && preferences.getBoolean("enable_fingerprint", false)) {
                return true;
            }
        }
        return false;
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void showEnrollDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.fingerauth_dialog_header);
        builder.setMessage(R.string.fingerauth_dialog_message).setPositiveButton
                ("OK", (dialog, which) -> dismissDialog(dialog, which));
        builder.create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1112) {
            // performClick runs the same onClick logic as a tap, so the flag is re-evaluated on
            // return whatever the result code is.
            this.tvEnableFingerprint.performClick();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        closeScreen();
    }

    @OnClick(R.id.tv_enable_fingerprint)
    public void onClick(View view) {
        // When the flag is off on a device below API 23 or without fingerprint hardware, a click
        // changes nothing and shows no dialog.
        if (preferences.getBoolean("enable_fingerprint", false)) {
            preferences.edit().putBoolean("enable_fingerprint", false).apply();
            tvEnableFingerprint.setSelected(false);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintManager fingerprintManager = (FingerprintManager) getSystemService("fingerprint");
            if (fingerprintManager != null && fingerprintManager.isHardwareDetected()) {
                if (fingerprintManager.hasEnrolledFingerprints()) {
                    preferences.edit().putBoolean("enable_fingerprint", true).apply();
                    tvEnableFingerprint.setSelected(true);
                } else {
                    // Hardware is present but no fingerprint is enrolled, so the flag stays false.
                    showEnrollDialog();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_fingerprint_setting);
        ButterKnife.bind(this);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (isFingerprintAvailable()) {
            preferences.edit().putBoolean("enable_fingerprint", true).apply();
            this.tvEnableFingerprint.setSelected(true);
        } else {
            preferences.edit().putBoolean("enable_fingerprint", false).apply();
            this.tvEnableFingerprint.setSelected(false);
        }
        showBanner(findViewById(R.id.flAdsContainer));
        initScreen();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
