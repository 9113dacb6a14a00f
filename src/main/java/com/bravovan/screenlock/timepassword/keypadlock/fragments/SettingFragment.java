/*
 * Builds the main settings screen. It holds sound and vibration switches saved on every change, a
 * reverse modifier switch that turns on only after a note dialog is confirmed, a row opening the
 * system's device lock setup, and rows leading to the selfie intruder and looks pages. Each switch
 * is first set from its stored preference in onViewCreated, before any listener is attached. The
 * note text is chosen from the stored lock type and gives a worked passcode example for that type.
 */
package com.bravovan.screenlock.timepassword.keypadlock.fragments;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.databinding.ToggleHeaderBinding;

import base.BaseFragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class SettingFragment extends BaseFragment {

    private ToggleHeaderBinding binding;

    /**
     * Maps lock_type to an example text: 0 is current time, 1 is PIN plus current time, 2 is PIN
     * plus hour, 3 is PIN plus minute, 4 is PIN only, and 5 is PIN plus day. Any other value,
     * including a negative one, falls through to the PIN plus current time text.
     */
    private final String getPasscodeDescription() {
        int lockType = getPreferences().getInt("lock_type", 0);
        return lockType != 0 ? lockType != 1 ? lockType != 2 ? lockType != 3 ? lockType != 4 ? lockType != 5 ? "If you select security type - PIN+Current time, Your selected pin is 12 and current time 10:20 your passcode will be (Reverse PIN)21 + (Reverse time)0201 = 210201." : "You choose PIN+Day passcode, Suppose your selected pin is 12 and current date 10 july 2016 your passcode will be (Reverse PIN)21 + (Reverse day)01 = 2101." : "You choose PIN only passcode, Suppose your selected pin is 1234  your passcode will be (Reverse PIN)4321." : "You choose PIN+Minute passcode, Suppose your selected pin is 12 and current time 10:20 your passcode will be (Reverse PIN)21 + (Reverse minute)02 = 2102." : "You choose PIN+Hour passcode, Suppose your selected pin is 12 and current time 10:20 your passcode will be (Reverse PIN)21 + (Reverse hour)01 = 2101." : "You choose PIN+Current time passcode , Suppose your selected pin is 12 and current time 10:20 your passcode will be (Reverse PIN)21 + (Reverse time)0201 = 210201." : "You choose Current time passcode, Suppose current time is 10:20 your passcode will be (Reverse time)0201.";
    }

    /**
     * Throws when the binding is null, that is outside the span from onCreateView to
     * onDestroyView.
     */
    private final ToggleHeaderBinding getBinding() {
        ToggleHeaderBinding toggleHeaderBinding = this.binding;
        Intrinsics.checkNotNull(toggleHeaderBinding);
        return toggleHeaderBinding;
    }

    private static final void onBackClicked(SettingFragment fragment, View view) {
        fragment.getHostActivity().navigateBackWithAd();
    }

    private static final void onSoundChanged(SettingFragment fragment, CompoundButton button, boolean isChecked) {
        fragment.getPreferences().edit().putBoolean("is_sound_enable", isChecked).apply();
    }

    private static final void onVibrationChanged(SettingFragment fragment, CompoundButton button, boolean isChecked) {
        fragment.getPreferences().edit().putBoolean("is_vibration_enable", isChecked).apply();
    }

    /**
     * Turning the modifier off happens at once. Turning it on waits for the dialog, so closing the
     * dialog without Ok leaves both the switch and the preference off.
     */
    private static final void onReverseModifierClicked(SettingFragment fragment, View view) {
        if (fragment.getBinding().switchSeven.isChecked()) {
            fragment.getBinding().switchSeven.setChecked(false);
            fragment.getPreferences().edit().putBoolean("is_reverse_modifier_enabled", false).apply();
        } else {
            fragment.showReverseModifierDialog();
        }
    }

    private static final void onSetPasswordClicked(SettingFragment fragment, View view) {
        // Opens the platform screen for setting a new device lock, using the DevicePolicyManager
        // set-new-password action.
        fragment.startActivity(new Intent("android.app.action.SET_NEW_PASSWORD"));
    }

    private static final void onSelfieIntruderClicked(SettingFragment fragment, View view) {
        fragment.getHostActivity().navigateWithAd(OptionsNavigationActions.FACTORY.actionToFirst());
    }

    private static final void onLooksClicked(SettingFragment fragment, View view) {
        fragment.getHostActivity().navigateWithAd(OptionsNavigationActions.FACTORY.actionToSecond());
    }

    /**
     * Only the Ok button enables the modifier. Backing out of the dialog or tapping outside it
     * closes it with no change.
     */
    private final void showReverseModifierDialog() {
        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(getHostActivity());
        alertDialogBuilder.setTitle("Note");
        alertDialogBuilder.setMessage(getPasscodeDescription()).setPositiveButton("Ok",
                (dialog, which) -> onReverseModifierConfirmed(SettingFragment.this, dialog, which));
        alertDialogBuilder.create().show();
    }

    /**
     * Switch and preference are both updated before the dialog is dismissed, so the screen and the
     * stored value agree.
     */
    private static final void onReverseModifierConfirmed(SettingFragment fragment, DialogInterface dialog, int which) {
        fragment.getBinding().switchSeven.setChecked(true);
        fragment.getPreferences().edit().putBoolean("is_reverse_modifier_enabled", true).apply();
        dialog.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.binding = ToggleHeaderBinding.inflate(layoutInflater, viewGroup, false);
        CoordinatorLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the fragment does not hold the destroyed view tree.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ToggleHeaderBinding binding = getBinding();
        ViewGroup.LayoutParams layoutParams = binding.collapsingToolbar.getLayoutParams();
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // The header height is the screen width divided by 1.78. For example, 720 pixels gives
        // 404.5, which is truncated to 404.
        layoutParams.height = (int) (displayMetrics.widthPixels / 1.78d);
        binding.toolbar.setNavigationOnClickListener(v -> onBackClicked(this, v));
        OnBackPressedDispatcher onBackPressedDispatcher = getHostActivity().getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(onBackPressedDispatcher, "<get-onBackPressedDispatcher>(...)");
        // Registered with the view's lifecycle owner, so the callback lives only as long as the
        // view. It routes back through navigateBackWithAd.
        OnBackPressedDispatcherKt.addCallback(onBackPressedDispatcher, getViewLifecycleOwner(), true, callback -> {
            getHostActivity().navigateBackWithAd();
            return Unit.INSTANCE;
        });
        // Restored before the listeners below are attached, so these calls do not run
        // onSoundChanged or onVibrationChanged. Sound and vibration default to on, and the other
        // switches default to off.
        binding.switchSeven.setChecked(getPreferences().getBoolean("is_reverse_modifier_enabled", false));
        binding.switchFour.setChecked(getPreferences().getBoolean("is_sound_enable", true));
        binding.switchFive.setChecked(getPreferences().getBoolean("is_vibration_enable", true));
        binding.switchThree.setChecked(getPreferences().getBoolean("enable_forgot_passcode", false));
        // The reverse modifier row shows only while the lock screen is activated.
        binding.rowTwo.setVisibility(getPreferences().getBoolean("is_screenlock_activated", false) ? View.VISIBLE : View.GONE);
        // The selfie intruder row and its separator show only when the device reports more than
        // one camera. For example, a phone with front and back cameras reports 2 and shows the
        // row.
        int selfieVisibility = Camera.getNumberOfCameras() > 1 ? View.VISIBLE : View.GONE;
        binding.labelFifteen.setVisibility(selfieVisibility);
        binding.separatorSix.setVisibility(selfieVisibility);
        binding.switchFour.setOnCheckedChangeListener((button, isChecked) -> onSoundChanged(this, button, isChecked));
        binding.switchFive.setOnCheckedChangeListener((button, isChecked) -> onVibrationChanged(this, button, isChecked));
        // switchSeven has no checked-change listener, so its state and preference change only
        // through this row.
        binding.rowTwo.setOnClickListener(v -> onReverseModifierClicked(this, v));
        binding.labelSeven.setOnClickListener(v -> onSetPasswordClicked(this, v));
        binding.labelFifteen.setOnClickListener(v -> onSelfieIntruderClicked(this, v));
        binding.rowOne.setOnClickListener(v -> onLooksClicked(this, v));
    }
}
