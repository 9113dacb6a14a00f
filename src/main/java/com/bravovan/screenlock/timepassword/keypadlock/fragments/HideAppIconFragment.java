/*
 * Settings screen with one switch that hides or shows the app's launcher entry and one button that
 * opens the system settings page for this app. The switch is set from the "is_app_icon_hidden"
 * preference when the view is created. Each tap on the switch row flips the component state, the
 * preference and the switch together. The preference, not the switch, decides which way a tap
 * goes.
 */
package com.bravovan.screenlock.timepassword.keypadlock.fragments;

import base.BaseFragment;

import app.databinding.AppBarSwitchBinding;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;

import com.bravovan.screenlock.timepassword.keypadlock.SplashScreen;

import insets.WindowInsetsHelper;

import kotlin.Unit;

import java.util.Objects;

public final class HideAppIconFragment extends BaseFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView; getBinding throws NullPointerException
     * when no view exists.
     */
    private AppBarSwitchBinding binding;

    private final AppBarSwitchBinding getBinding() {
        AppBarSwitchBinding current = this.binding;
        Objects.requireNonNull(current);
        return current;
    }

    private static final void onNavigationClick(HideAppIconFragment fragment, View view) {
        fragment.getHostActivity().navigateBack();
    }

    // Opens this app's details page, falling back to the app list
    private static final void openAppSettings(HideAppIconFragment fragment, View view) {
        // Asks for this package's details page through a "package:" URI.
        try {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.parse("package:" + fragment.getHostActivity().getPackageName()));
            fragment.startActivity(intent);
        } catch (Exception e) {
            // If the details page cannot be opened, that exception is dropped and the general
            // application list opens instead; a failure here is not caught.
            fragment.startActivity(new Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS"));
        }
    }

    // Hides or shows the launcher icon by toggling the splash screen component, without killing the app
    private static final void toggleAppIcon(HideAppIconFragment fragment, View view) {
        PackageManager packageManager = fragment.getHostActivity().getPackageManager();
        ComponentName componentName = new ComponentName(fragment.getHostActivity(), SplashScreen.class);
        // When the hidden flag is false (also the default), the component is disabled, true is
        // recorded and the switch is checked; otherwise the reverse happens.
        if (!fragment.getPreferences().getBoolean("is_app_icon_hidden", false)) {
            // DONT_KILL_APP keeps this process alive while the component state changes, so the
            // fragment can go on updating its UI.
            packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            fragment.getPreferences().edit().putBoolean("is_app_icon_hidden", true).apply();
            fragment.getBinding().switchView.setChecked(true);
            return;
        }
        packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        fragment.getPreferences().edit().putBoolean("is_app_icon_hidden", false).apply();
        fragment.getBinding().switchView.setChecked(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = AppBarSwitchBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppBarSwitchBinding binding = getBinding();
        WindowInsetsHelper insetsHelper = new WindowInsetsHelper(getHostActivity());
        insetsHelper.setAppBarLayout(binding.appBar);
        insetsHelper.setContainer(binding.contentLayout);
        insetsHelper.setupInsets();
        binding.toolbar.setNavigationOnClickListener((v) -> onNavigationClick(this, v));
        OnBackPressedDispatcher dispatcher = getHostActivity().getOnBackPressedDispatcher();
        // Registered against the view lifecycle, so it goes away with the view; back press and the
        // toolbar arrow both call navigateBack.
        OnBackPressedDispatcherKt.addCallback(dispatcher, getViewLifecycleOwner(), true, callback -> {
            getHostActivity().navigateBack();
            return Unit.INSTANCE;
        });
        getBinding().switchView.setChecked(getPreferences().getBoolean("is_app_icon_hidden", false));
        binding.button.setOnClickListener((v) -> openAppSettings(this, v));
        // The whole row takes the tap, not only the switch; the switch is then set from code to
        // match the new state.
        binding.switchRow.setOnClickListener((v) -> toggleAppIcon(this, v));
    }
}
