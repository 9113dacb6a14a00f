/*
 * Binds the single fingerprint toggle of FingerprintSettingActivity. It finds the required view,
 * casts it to TextView, assigns tvEnableFingerprint and forwards the view's debounced clicks to
 * onClick.
 */
package com.bravovan.screenlock.timepassword.keypadlock;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FingerprintSettingActivity_ViewBinding implements Unbinder {
    private FingerprintSettingActivity target;
    private View enableFingerprintView;

    public FingerprintSettingActivity_ViewBinding(final FingerprintSettingActivity fingerprintSettingActivity, View view) {
        this.target = fingerprintSettingActivity;
        // A missing id, or a view that is not a TextView, makes the constructor throw
        // IllegalStateException with this description. The activity's performClick in
        // onActivityResult reaches onClick through the listener set here.
        View enableFingerprint = Utils.findRequiredView(view, R.id.tv_enable_fingerprint, "field 'tvEnableFingerprint' and method 'onClick'");
        fingerprintSettingActivity.tvEnableFingerprint = Utils.castView(enableFingerprint, R.id.tv_enable_fingerprint, "field 'tvEnableFingerprint'", TextView.class);
        this.enableFingerprintView = enableFingerprint;
        enableFingerprint.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fingerprintSettingActivity.onClick(view);
            }
        });
    }

    public void unbind() {
    }
}
