/*
 * Home screen of the lock app: it turns the lock service on or off, lets the user choose a
 * security type, and navigates to styles, wallpapers, lock settings and other screens. Turning the
 * lock on runs a chain: overlay permission, then on Android 13 and later the notification
 * permission, then the phone-state permission, and finally applyLockType with the stored type.
 * Type 0 starts the service at once, while higher types go to a passcode setup screen. The
 * "is_screenlock_activated" preference is the shared state: onViewCreated and onResume read it to
 * set the switch, card and service, and applyLockType and the stop paths write it.
 */
package com.bravovan.screenlock.timepassword.keypadlock.fragments;

import com.bravovan.screenlock.timepassword.keypadlock.R;

import app.databinding.SettingsBinding2;

import base.BaseFragment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;

import com.bravovan.screenlock.timepassword.keypadlock.service.LockService;

import insets.AppActions;
import insets.WindowInsetsHelper;

import java.util.Objects;

public final class HomeFragment extends BaseFragment {
    private SettingsBinding2 binding;
    /**
     * Four result launchers; the notification and phone-state ones form the permission chain for
     * turning the lock on.
     */
    private final ActivityResultLauncher<Intent> forgotPasscodeLauncher;
    private final ActivityResultLauncher<String> notificationPermissionLauncher;
    private final ActivityResultLauncher<Intent> overlayPermissionLauncher;
    private final ActivityResultLauncher<String> phoneStatePermissionLauncher;

    /**
     * Launchers are registered in the constructor, before the fragment is created, as
     * registerForActivityResult requires; the callbacks run on this fragment when results arrive.
     */
    public HomeFragment() {
        this.notificationPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> onNotificationPermissionResult(this, granted));
        this.phoneStatePermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> onPhoneStatePermissionResult(this, granted));
        this.forgotPasscodeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onForgotPasscodeResult(this, result));
        this.overlayPermissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onOverlayPermissionResult(this, result));
    }

    /**
     * Throws NullPointerException when called while no view exists.
     */
    private final SettingsBinding2 getBinding() {
        SettingsBinding2 current = this.binding;
        Objects.requireNonNull(current);
        return current;
    }

    /**
     * The grant result is not checked: whatever the answer, the chain moves on to the phone-state
     * request.
     */
    private static final void onNotificationPermissionResult(HomeFragment fragment, Boolean granted) {
        fragment.phoneStatePermissionLauncher.launch("android.permission.READ_PHONE_STATE");
    }

    /**
     * Last step of the chain, also run whatever the answer; it re-applies the stored lock type, or
     * 0 if none was saved.
     */
    private static final void onPhoneStatePermissionResult(HomeFragment fragment, Boolean granted) {
        fragment.applyLockType(fragment.getPreferences().getInt("lock_type", 0));
    }

    /**
     * RESULT_OK turns the forgot-passcode switch on and stores the flag; any other result stops
     * the lock service and clears the activation flags.
     */
    private static final void onForgotPasscodeResult(HomeFragment fragment, ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            fragment.getBinding().switchFive.setChecked(true);
            fragment.getPreferences().edit().putBoolean("enable_forgot_passcode", true).apply();
        } else {
            fragment.stopLockService();
        }
    }

    private static final void onLockClick(HomeFragment fragment, View view) {
        fragment.getHostActivity().navigateWithAd(HomeNavigationActions.FACTORY.actionToLock());
    }

    private static final void onOverlayPermissionResult(HomeFragment fragment, ActivityResult result) {
        // The settings screen returns no result, so the permission itself is checked. Once it is
        // granted the row tap is replayed so the checks run again; otherwise the lock stays off.
        if (Settings.canDrawOverlays(fragment.getHostActivity())) {
            fragment.getBinding().rowOne.performClick();
        }
    }

    private static final void onStylesClick(HomeFragment fragment, View view) {
        fragment.getHostActivity().navigateWithAd(HomeNavigationActions.FACTORY.actionToStyles());
    }

    private static final void onWallpapersClick(HomeFragment fragment, View view) {
        fragment.getHostActivity().navigateWithAd(HomeNavigationActions.FACTORY.actionToWallpapers());
    }

    private static final void onRateClick(HomeFragment fragment, View view) {
        AppActions.rateApp(fragment.getHostActivity());
    }

    private static final void onShareClick(HomeFragment fragment, View view) {
        AppActions.shareApp(fragment.getHostActivity());
    }

    private static final void onMoreAppsClick(HomeFragment fragment, View view) {
        AppActions.moreApps(fragment.getHostActivity());
    }

    private static final void onContactClick(HomeFragment fragment, View view) {
        AppActions.contactSupport(fragment.getHostActivity(), "support@mail.example");
    }

    // Turns the lock off, or asks for the permissions needed before turning it on
    private static final void onLockSwitchRowClick(HomeFragment fragment, SettingsBinding2 binding, View view) {
        // switchTwo is read as the current lock state; when it is on, the tap turns the lock off
        // at once without asking for any permission.
        if (fragment.getBinding().switchTwo.isChecked()) {
            fragment.getBinding().switchTwo.setChecked(false);
            Intent intent = new Intent(fragment.getHostActivity(), LockService.class);
            fragment.getHostActivity().stopService(intent);
            fragment.getPreferences().edit().putBoolean("is_screenlock_activated", false).putBoolean("is_reverse_modifier_enabled", false).apply();
            // This is the same teardown as stopLockService.
            binding.cardThird.setVisibility(View.GONE);
            return;
        } else if (!Settings.canDrawOverlays(fragment.getHostActivity())) {
            fragment.showOverlayPermissionDialog();
            return;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            fragment.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
            return;
        } else {
            fragment.phoneStatePermissionLauncher.launch("android.permission.READ_PHONE_STATE");
            return;
        }
    }

    private static final void onSecurityTypeClick(HomeFragment fragment, View view) {
        fragment.showSecurityTypeDialog();
    }

    private static final void onLockScreenClick(HomeFragment fragment, View view) {
        fragment.getHostActivity().openShutterPassChange();
    }

    /**
     * Opens the overlay-permission settings screen through the launcher, so the return is
     * delivered to onOverlayPermissionResult.
     */
    private static final void onOverlayAllowClick(HomeFragment fragment, DialogInterface dialog, int which) {
        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
        fragment.overlayPermissionLauncher.launch(intent);
        dialog.dismiss();
    }

    private static final void onOverlayDenyClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private final void showOverlayPermissionDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getHostActivity());
        builder.setMessage("For enable lock screen required a permission SHOW_SYSTEM_ALERT_WINDOW, So please fulfill this functionality allow application to access this permission.").setPositiveButton("Allow", (dialog, which) -> onOverlayAllowClick(this, dialog, which)).setNegativeButton("Deny", (dialog, which) -> onOverlayDenyClick(dialog, which));
        builder.create().show();
    }

    /**
     * which is the tapped item's position in R.array.securityTypes, so it doubles as the stored
     * lock_type value.
     */
    private static final void onSecurityTypeSelected(HomeFragment fragment, DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.applyLockType(which);
    }

    private final void showSecurityTypeDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getHostActivity());
        // Checked item -1 means no item starts selected; a single tap both picks a type and closes
        // the dialog.
        builder.setTitle("Select Security Type").setSingleChoiceItems(R.array.securityTypes, -1, (dialog, which) -> onSecurityTypeSelected(this, dialog, which));
        builder.create().show();
    }

    // Lock types from 1 up have their own setup screen; type 0 is enabled right away
    private final void applyLockType(int which) {
        if (which >= 1) {
            getHostActivity().navigateWithAd(HomeNavigationActions.FACTORY.actionToChangePasscode(which));
            return;
        }
        String securityType = getResources().getStringArray(R.array.securityTypes)[which];
        getPreferences().edit().putInt("lock_type", which).apply();
        getBinding().switchFour.setChecked(false);
        getPreferences().edit().putBoolean("is_screenlock_activated", true).apply();
        getPreferences().edit().putBoolean("is_reverse_modifier_enabled", false).apply();
        getBinding().switchTwo.setChecked(true);
        startLockService();
        getBinding().labelTwelve.setText("Security Type - " + securityType);
        // With no recovery question saved (missing or empty), the user is sent to the passcode
        // screen right after the lock is turned on.
        String recoveryQuestion = getPreferences().getString("recovery_question", "");
        if (TextUtils.isEmpty(recoveryQuestion)) {
            getHostActivity().navigateWithAd(NavigationActions.FACTORY.actionToPasscode());
        }
    }

    /**
     * From API 26 (O) a background start must use startForegroundService, which obliges the
     * service to call startForeground soon after.
     */
    private final void startLockService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getHostActivity().startForegroundService(new Intent(getHostActivity(), LockService.class));
        } else {
            getHostActivity().startService(new Intent(getHostActivity(), LockService.class));
        }
    }

    private final void stopLockService() {
        Intent intent = new Intent(getHostActivity(), LockService.class);
        getBinding().switchTwo.setChecked(false);
        getHostActivity().stopService(intent);
        // Both flags are cleared in one edit, so they are written together.
        getPreferences().edit().putBoolean("is_screenlock_activated", false).putBoolean("is_reverse_modifier_enabled", false).apply();
        getBinding().cardThird.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = SettingsBinding2.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * The binding is null-checked here instead of going through getBinding, so this method does
     * not throw when there is no view.
     */
    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences preferences = getPreferences();
        // Re-syncs the card, switch and security label with the stored state each time the screen
        // resumes, for example after returning from a setup screen.
        boolean isActivated = preferences.getBoolean("is_screenlock_activated", false);
        SettingsBinding2 current = this.binding;
        View card = current == null ? null : current.cardThird;
        if (card != null) {
            card.setVisibility(isActivated ? View.VISIBLE : View.GONE);
        }
        SettingsBinding2 currentBinding = this.binding;
        SwitchCompat lockSwitch = currentBinding == null ? null : currentBinding.switchTwo;
        if (lockSwitch != null) {
            lockSwitch.setChecked(isActivated);
            // lock_type indexes R.array.securityTypes directly, so a stored type must be a valid
            // position in that array.
            currentBinding.labelTwelve.setText("Security Type - " + getResources().getStringArray(R.array.securityTypes)[preferences.getInt("lock_type", 0)]);
        }
        // While the lock is active and no recovery passcode is stored (null or empty), every
        // resume sends the user to the passcode screen.
        if (isActivated) {
            String recoveryPasscode = getPreferences().getString("recovery_passcode", null);
            if (recoveryPasscode == null || recoveryPasscode.length() == 0) {
                getHostActivity().navigateWithAd(NavigationActions.FACTORY.actionToPasscode());
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WindowInsetsHelper insetsHelper = new WindowInsetsHelper(getHostActivity());
        insetsHelper.setAppBarLayout(getBinding().appBar);
        insetsHelper.setContainer(getBinding().constraint);
        insetsHelper.setupInsets();
        boolean isActivated = getPreferences().getBoolean("is_screenlock_activated", false);
        String securityType = getResources().getStringArray(R.array.securityTypes)[getPreferences().getInt("lock_type", 0)];
        SettingsBinding2 binding = getBinding();
        binding.labelTwelve.setText("Security Type - " + securityType);
        binding.switchTwo.setChecked(isActivated);
        // When the lock is active at view creation, the service is started again; starting a
        // service that is already running only delivers another start command to it.
        if (isActivated) {
            startLockService();
        } else {
            // When the lock is inactive, the service is stopped in case it is still running, and
            // the lock-screen card is hidden.
            getHostActivity().stopService(new Intent(getHostActivity(), LockService.class));
            binding.cardThird.setVisibility(View.GONE);
        }
        binding.cardFourth.setOnClickListener((v) -> onLockClick(this, v));
        binding.cardFirst.setOnClickListener((v) -> onStylesClick(this, v));
        binding.cardSecond.setOnClickListener((v) -> onWallpapersClick(this, v));
        binding.labelSeventeen.setOnClickListener((v) -> onRateClick(this, v));
        binding.labelTen.setOnClickListener((v) -> onShareClick(this, v));
        binding.labelFourteen.setOnClickListener((v) -> onMoreAppsClick(this, v));
        binding.labelEight.setOnClickListener((v) -> onContactClick(this, v));
        // Passes the binding captured in this method, so the handler works on the view it was
        // created for.
        binding.rowOne.setOnClickListener((v) -> onLockSwitchRowClick(this, binding, v));
        getBinding().labelThree.setOnClickListener((v) -> onSecurityTypeClick(this, v));
        getBinding().cardThird.setOnClickListener((v) -> onLockScreenClick(this, v));
        // Opened from the intruder notification: go straight to the album
        if (getHostActivity().getIntent().getBooleanExtra("intruder_album", false)) {
            getHostActivity().navigateWithAd(HomeNavigationActions.FACTORY.actionToIntruderAlbum());
            // The extra is removed after use, so recreating the view with the same intent does not
            // open the album again.
            getHostActivity().getIntent().removeExtra("intruder_album");
        }
    }
}
