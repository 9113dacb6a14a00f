/*
 * Shows the selfie intruder settings: a switch that can be turned on only while the camera
 * permission is held, a choice from the attempts list, and a row that navigates to another page.
 * Clicking the option row is the only path that changes the switch. When permission is missing
 * that click requests it, and a grant re-clicks the row so the switch turns on. The attempts
 * choice is stored as its index plus three and is shown through the attempts string array.
 */
package com.bravovan.screenlock.timepassword.keypadlock.fragments;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.bravovan.screenlock.timepassword.keypadlock.R;

import app.databinding.SettingsBinding;

import base.BaseFragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import insets.WindowInsetsHelper;

public final class SelfieIntruderSettingsFragment extends BaseFragment {

    private SettingsBinding binding;
    /**
     * Registered in the constructor, before the fragment is created, as AndroidX requires. Its
     * result goes to onCameraPermissionResult.
     */
    private final ActivityResultLauncher<String> permissionLauncher;

    public SelfieIntruderSettingsFragment() {
        ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> onCameraPermissionResult(this, isGranted));
        Intrinsics.checkNotNullExpressionValue(permissionLauncher, "registerForActivityResult(...)");
        this.permissionLauncher = permissionLauncher;
    }

    /**
     * Both the enable and disable paths go through here, so the visible switch and the stored flag
     * always change together.
     */
    private final void setSelfieIntruderEnabled(boolean enabled) {
        getBinding().toggle.setChecked(enabled);
        getPreferences().edit().putBoolean("selfie_intruder", enabled).apply();
    }

    private final SettingsBinding getBinding() {
        SettingsBinding settingsBinding = this.binding;
        Intrinsics.checkNotNull(settingsBinding);
        return settingsBinding;
    }

    /**
     * The system permission dialog is launched until the user has refused it. Once
     * shouldShowRequestPermissionRationale returns true, the user is sent to this app's page in
     * system settings to grant the camera there.
     */
    private final void requestCameraPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(getHostActivity(), "android.permission.CAMERA")) {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getHostActivity().getPackageName(), null));
            startActivity(intent);
            return;
        }
        this.permissionLauncher.launch("android.permission.CAMERA");
    }

    private static final void onBackClicked(SelfieIntruderSettingsFragment fragment, View view) {
        fragment.getHostActivity().navigateBackWithAd();
    }

    private static final void onAttemptsClicked(SelfieIntruderSettingsFragment fragment, View view) {
        fragment.showAttemptsDialog();
    }

    private static final void onHelpClicked(SelfieIntruderSettingsFragment fragment, View view) {
        fragment.getHostActivity().navigateWithAd(BackNavigationActions.FACTORY.actionToBack());
    }

    /**
     * The switch has no listener of its own, so clicking this row decides its state. Turning off
     * never needs permission. Turning on needs CAMERA already granted, and otherwise a permission
     * request starts.
     */
    private static final void onSelfieToggleClicked(SelfieIntruderSettingsFragment fragment, View view) {
        if (fragment.getBinding().toggle.isChecked()) {
            fragment.setSelfieIntruderEnabled(false);
        } else if (ContextCompat.checkSelfPermission(fragment.getHostActivity(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            fragment.setSelfieIntruderEnabled(true);
        } else {
            fragment.requestCameraPermission();
        }
    }

    /**
     * A grant replays a click on the option row. onSelfieToggleClicked then runs again, finds
     * CAMERA granted, and turns the feature on. A refusal leaves the switch off and shows nothing.
     */
    private static final void onCameraPermissionResult(SelfieIntruderSettingsFragment fragment, Boolean isGranted) {
        if (isGranted) {
            fragment.getBinding().optionsContainer.performClick();
        }
    }

    /**
     * The preselected item is the stored value modulo 3. A stored 5 selects the third item, and a
     * missing value reads 0 and selects the first.
     */
    private final void showAttemptsDialog() {
        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(getHostActivity());
        alertDialogBuilder.setTitle(R.string.attemptsTitle);
        alertDialogBuilder.setSingleChoiceItems(R.array.attempts, getPreferences().getInt("attempts", 0) % 3,
                (dialog, which) -> onAttemptSelected(this, dialog, which));
        alertDialogBuilder.create().show();
    }

    /**
     * The summary is looked up by the same index in the same array, so it matches what reading the
     * stored value back with modulo 3 would show.
     */
    private static final void onAttemptSelected(SelfieIntruderSettingsFragment fragment, DialogInterface dialog, int which) {
        dialog.dismiss();
        // saved as option index + 3; read back with % 3
        fragment.getPreferences().edit().putInt("attempts", which + 3).apply();
        fragment.getBinding().summaryText.setText(fragment.getResources().getStringArray(R.array.attempts)[which]);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.binding = SettingsBinding.inflate(layoutInflater, viewGroup, false);
        CoordinatorLayout root = getBinding().getRootView();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here until the next onCreateView, getBinding throws.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        SettingsBinding binding = getBinding();
        // The app bar and the scroll view are both given to the helper before setupInsets applies
        // the window insets.
        WindowInsetsHelper windowInsetsHelper = new WindowInsetsHelper(getHostActivity());
        windowInsetsHelper.setAppBarLayout(binding.appBar);
        NestedScrollView scrollView = binding.scrollView;
        Intrinsics.checkNotNullExpressionValue(scrollView, "container");
        windowInsetsHelper.setContainer(scrollView);
        windowInsetsHelper.setupInsets();
        binding.toolbar.setNavigationOnClickListener(v -> onBackClicked(this, v));
        OnBackPressedDispatcher onBackPressedDispatcher = getHostActivity().getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(onBackPressedDispatcher, "<get-onBackPressedDispatcher>(...)");
        // Bound to the view lifecycle, so it is removed with the view. Back then uses
        // navigateBackWithAd instead of the default action.
        OnBackPressedDispatcherKt.addCallback(onBackPressedDispatcher, getViewLifecycleOwner(), true, callback -> {
            getHostActivity().navigateBackWithAd();
            return Unit.INSTANCE;
        });
        // The switch has no change listener, so restoring its state writes nothing back.
        binding.toggle.setChecked(getPreferences().getBoolean("selfie_intruder", false));
        // Uses the same modulo 3 as the dialog, so with the default 0 the first entry is shown.
        binding.summaryText.setText(getResources().getStringArray(R.array.attempts)[getPreferences().getInt("attempts", 0) % 3]);
        binding.detailsContainer.setOnClickListener(v -> onAttemptsClicked(this, v));
        binding.titleText.setOnClickListener(v -> onHelpClicked(this, v));
        binding.optionsContainer.setOnClickListener(v -> onSelfieToggleClicked(this, v));
    }
}
