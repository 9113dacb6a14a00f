/*
 * Connects MainActivity's settings screen to its layout: the constructor fills the activity's view
 * fields from source and attaches listeners that send events back to the activity. Four switches
 * forward check changes to target.onCheckedChange, and twenty-two other views forward clicks to
 * target.onClick. The activity therefore handles every event from these views in those two
 * methods, and the View it is passed is the only thing that tells the sources apart. All the work
 * happens once, in the constructor, in the order written.
 */
package com.bravovan.screenlock.timepassword.keypadlock;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled here and whose onClick and onCheckedChange receive
     * every event. It is set first, before any lookup runs.
     */
    private MainActivity target;
    /**
     * One field per view that gets a listener. The first four are the switches routed to
     * onCheckedChange. The remaining twenty-two are click sources routed to onClick.
     */
    private View scEnableLockDuringCallView;
    private View scVibrationView;
    private View scSoundView;
    private View sc24HourFormatView;
    private View llModifierView;
    private View llForgotPasscodeView;
    private View tvFingerprintView;
    private View tvSelfieIntruderView;
    private View tvPreviewView;
    private View tvChangeKeypadView;
    private View tvWallpaperCameraView;
    private View tvChangeSlideTextView;
    private View llNotificationView;
    private View llEnableLockView;
    private View tvChangePasscodeView;
    private View tvFeedbackView;
    private View tvChangeWallpaperView;
    private View tvDisableSystemLockView;
    private View tvMoreAppView;
    private View tvShareWithFriendsView;
    private View tvWallpaperGalleryView;
    private View tvRateUsView;
    private View tvOwnerInfoView;
    private View llHideIconView;
    private View tvColorsView;
    private View tvStyleView;

    /**
     * source is the view tree that every id is looked up in. target is final because each
     * anonymous listener below captures it and calls back into it later.
     */
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        // Typed fields that get no listener take a single m1.c_2.c call with the id, a description
        // naming the field, and the class the field is assigned as.
        target.toolbar = m1.c_2.c(source, R.id.toolbar, "field 'toolbar'",
                Toolbar.class);
        target.scEnableLock = m1.c_2.c(source, R.id.sc_enable_lock, "field 'scEnableLock'",
                SwitchCompat.class);
        // A view that gets both a field and a listener takes two steps. First, m1.c_2.b is called
        // with a description naming the field and the method. Then m1.c_2.a is called on that same
        // View with the same id and a class, and its result fills the activity field. The stored
        // View is then cast to CompoundButton to take the check listener, which SwitchCompat
        // satisfies as a CompoundButton subclass.
        scEnableLockDuringCallView = m1.c_2.b(source, R.id.sc_enable_lock_during_call, "field 'scEnableLockDuringCall' and method 'onCheckedChange'");
        target.scEnableLockDuringCall = m1.c_2.a(scEnableLockDuringCallView, R.id.sc_enable_lock_during_call, "field 'scEnableLockDuringCall'",
                SwitchCompat.class);
        ((CompoundButton) scEnableLockDuringCallView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // Both the switch and its new state are forwarded, so a single onCheckedChange can
                // serve all four switches by looking at buttonView.
                target.onCheckedChange(buttonView, isChecked);
            }
        });
        // The vibration, sound and 24-hour switches repeat the same pattern: a field, then a check
        // listener that forwards to onCheckedChange.
        scVibrationView = m1.c_2.b(source, R.id.sc_vibration, "field 'scVibration' and method 'onCheckedChange'");
        target.scVibration = m1.c_2.a(scVibrationView, R.id.sc_vibration, "field 'scVibration'",
                SwitchCompat.class);
        ((CompoundButton) scVibrationView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                target.onCheckedChange(buttonView, isChecked);
            }
        });
        scSoundView = m1.c_2.b(source, R.id.sc_sound, "field 'scSound' and method 'onCheckedChange'");
        target.scSound = m1.c_2.a(scSoundView, R.id.sc_sound, "field 'scSound'",
                SwitchCompat.class);
        ((CompoundButton) scSoundView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                target.onCheckedChange(buttonView, isChecked);
            }
        });
        sc24HourFormatView = m1.c_2.b(source, R.id.sc_24_hour_format, "field 'sc24HourFormat' and method 'onCheckedChange'");
        target.sc24HourFormat = m1.c_2.a(sc24HourFormatView, R.id.sc_24_hour_format, "field 'sc24HourFormat'",
                SwitchCompat.class);
        ((CompoundButton) sc24HourFormatView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                target.onCheckedChange(buttonView, isChecked);
            }
        });
        // The id tv_lock_type fills the field tvPassCodeType. Only the id decides which view is
        // found; the field name plays no part in the lookup.
        target.tvPassCodeType = m1.c_2.c(source, R.id.tv_lock_type, "field 'tvPassCodeType'",
                TextView.class);
        // scNotification and scEnableReverseModifier get a field but no listener from this
        // binding.
        target.scNotification = m1.c_2.c(source, R.id.sc_notification, "field 'scNotification'",
                SwitchCompat.class);
        target.scEnableReverseModifier = m1.c_2.c(source, R.id.sc_enable_reverse_modifier, "field 'scEnableReverseModifier'",
                SwitchCompat.class);
        // Click sources take an m1.b_2 as their click listener. Its b(View) override is the
        // callback, and it does nothing but forward the view to target.onClick.
        llModifierView = m1.c_2.b(source, R.id.ll_modifier, "field 'llModifier' and method 'onClick'");
        target.llModifier = m1.c_2.a(llModifierView, R.id.ll_modifier, "field 'llModifier'",
                LinearLayout.class);
        llModifierView.setOnClickListener(new m1.b_2() {
            @Override
            public void b(View v) {
                // The clicked View is passed on unchanged, so target.onClick can read its id to
                // tell this row from the other twenty-one click sources.
                target.onClick(v);
            }
        });
        llForgotPasscodeView = m1.c_2.b(source, R.id.ll_forgot_passcode, "field 'llForgotPasscode' and method 'onClick'");
        target.llForgotPasscode = m1.c_2.a(llForgotPasscodeView, R.id.ll_forgot_passcode, "field 'llForgotPasscode'",
                LinearLayout.class);
        llForgotPasscodeView.setOnClickListener(new m1.b_2() {
            @Override
            public void b(View v) {
                target.onClick(v);
            }
        });
        // The switch sc_enable_forgot_passcode is bound without a listener, while its row
        // ll_forgot_passcode above does forward clicks.
        target.scForgotPasscode = m1.c_2.c(source, R.id.sc_enable_forgot_passcode, "field 'scForgotPasscode'",
                SwitchCompat.class);
        // The id tv_fingerprint is kept in this binding's field tvFingerprintView but fills the
        // activity field tvUserFingerPrint.
        tvFingerprintView = m1.c_2.b(source, R.id.tv_fingerprint, "field 'tvUserFingerPrint' and method 'onClick'");
        target.tvUserFingerPrint = m1.c_2.a(tvFingerprintView, R.id.tv_fingerprint, "field 'tvUserFingerPrint'",
                TextView.class);
        tvFingerprintView.setOnClickListener(new m1.b_2() {
            @Override
            public void b(View v) {
                target.onClick(v);
            }
        });
        // Divider views go through m1.c_2.b alone, with no class argument and no listener, so the
        // activity receives them as plain View.
        target.vFingerPrintDivider = m1.c_2.b(source, R.id.v_fingerprint_divider, "field 'vFingerPrintDivider'");
        tvSelfieIntruderView = m1.c_2.b(source, R.id.tv_selfie_intruder, "field 'tvSelfieIntruder' and method 'onClick'");
        target.tvSelfieIntruder = m1.c_2.a(tvSelfieIntruderView, R.id.tv_selfie_intruder, "field 'tvSelfieIntruder'",
                TextView.class);
        tvSelfieIntruderView.setOnClickListener(new m1.b_2() {
            @Override
            public void b(View v) {
                target.onClick(v);
            }
        });
        target.vIntruderSelfie = m1.c_2.b(source, R.id.v_selfie_intruder_divider, "field 'vIntruderSelfie'");
        tvPreviewView = m1.c_2.b(source, R.id.tv_preview, "field 'tvPreview' and method 'onClick'");
        target.tvPreview = m1.c_2.a(tvPreviewView, R.id.tv_preview, "field 'tvPreview'",
                TextView.class);
        tvPreviewView.setOnClickListener(new m1.b_2() {
            @Override
            public void b(View v) {
                target.onClick(v);
            }
        });
        target.divider = m1.c_2.b(source, R.id.divider, "field 'divider'");
        // The id cv_ad_content fills llAdContent, requested as FrameLayout.
        target.llAdContent = m1.c_2.c(source, R.id.cv_ad_content, "field 'llAdContent'",
                FrameLayout.class);
        tvChangeKeypadView = m1.c_2.b(source, R.id.tv_change_keypad, "field 'tvChangeKeyPad' and method 'onClick'");
        target.tvChangeKeyPad = m1.c_2.a(tvChangeKeypadView, R.id.tv_change_keypad, "field 'tvChangeKeyPad'",
                TextView.class);
        tvChangeKeypadView.setOnClickListener(new m1.b_2() {
            @Override
            public void b(View v) {
                target.onClick(v);
            }
        });
        // From here on the views are method-only. The description names just 'onClick', no
        // activity field is set, and the View is held only in this binding's own field.
        tvWallpaperCameraView = m1.c_2.b(source, R.id.tv_wallpaper_camera, "method 'onClick'");
        tvWallpaperCameraView.setOnClickListener(new m1.b_2() {
            @Override
            public void b(View v) {
                target.onClick(v);
            }
        });
        tvChangeSlideTextView = m1.c_2.b(source, R.id.tv_change_slide_text, "method 'onClick'");
        tvChangeSlideTextView.setOnClickListener(new m1.b_2() {
            @Override
            public void b(View v) {
                target.onClick(v);
            }
        });
        llNotificationView = m1.c_2.b(source, R.id.ll_notification, "method 'onClick'");
        llNotificationView.setOnClickListener(new m1.b_2() {
            @Override
            public void b(View v) {
                target.onClick(v);
            }
        });
        llEnableLockView = m1.c_2.b(source, R.id.ll_enable_lock, "method 'onClick'");
        llEnableLockView.setOnClickListener(new m1.b_2() {
            @Override
            public void b(View v) {
                target.onClick(v);
            }
        });
        tvChangePasscodeView = m1.c_2.b(source, R.id.tv_change_passcode, "method 'onClick'");
        tvChangePasscodeView.setOnClickListener(new m1.b_2() {
            @Override
            public void b(View v) {
                target.onClick(v);
            }
        });
        tvFeedbackView = m1.c_2.b(source, R.id.tv_feedback, "method 'onClick'");
        tvFeedbackView.setOnClickListener(new m1.b_2() {
            @Override
            public void b(View v) {
                target.onClick(v);
            }
        });
        tvChangeWallpaperView = m1.c_2.b(source, R.id.tv_change_wallpaper, "method 'onClick'");
        tvChangeWallpaperView.setOnClickListener(new m1.b_2() {
            @Override
            public void b(View v) {
                target.onClick(v);
            }
        });
        tvDisableSystemLockView = m1.c_2.b(source, R.id.tv_disable_system_lock, "method 'onClick'");
        tvDisableSystemLockView.setOnClickListener(new m1.b_2() {
            @Override
            public void b(View v) {
                target.onClick(v);
            }
        });
        tvMoreAppView = m1.c_2.b(source, R.id.tv_more_app, "method 'onClick'");
        tvMoreAppView.setOnClickListener(new m1.b_2() {
            @Override
            public void b(View v) {
                target.onClick(v);
            }
        });
        tvShareWithFriendsView = m1.c_2.b(source, R.id.tv_share_with_friends, "method 'onClick'");
        tvShareWithFriendsView.setOnClickListener(new m1.b_2() {
            @Override
            public void b(View v) {
                target.onClick(v);
            }
        });
        tvWallpaperGalleryView = m1.c_2.b(source, R.id.tv_wallpaper_gallery, "method 'onClick'");
        tvWallpaperGalleryView.setOnClickListener(new m1.b_2() {
            @Override
            public void b(View v) {
                target.onClick(v);
            }
        });
        tvRateUsView = m1.c_2.b(source, R.id.tv_rate_us, "method 'onClick'");
        tvRateUsView.setOnClickListener(new m1.b_2() {
            @Override
            public void b(View v) {
                target.onClick(v);
            }
        });
        tvOwnerInfoView = m1.c_2.b(source, R.id.tv_owner_info, "method 'onClick'");
        tvOwnerInfoView.setOnClickListener(new m1.b_2() {
            @Override
            public void b(View v) {
                target.onClick(v);
            }
        });
        llHideIconView = m1.c_2.b(source, R.id.ll_hide_icon, "method 'onClick'");
        llHideIconView.setOnClickListener(new m1.b_2() {
            @Override
            public void b(View v) {
                target.onClick(v);
            }
        });
        tvColorsView = m1.c_2.b(source, R.id.tv_colors, "method 'onClick'");
        tvColorsView.setOnClickListener(new m1.b_2() {
            @Override
            public void b(View v) {
                target.onClick(v);
            }
        });
        // tv_style is the last of sixteen method-only bindings, and all of them follow the same
        // pattern. Adding a new clickable row means adding a field, a lookup and a forwarding
        // listener here.
        tvStyleView = m1.c_2.b(source, R.id.tv_style, "method 'onClick'");
        tvStyleView.setOnClickListener(new m1.b_2() {
            @Override
            public void b(View v) {
                target.onClick(v);
            }
        });
    }
  }
