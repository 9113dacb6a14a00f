/*
 * Lets the user pick a text colour for six lock-screen elements, each shown as a row with a round
 * swatch of its stored colour. onViewCreated draws every swatch from SharedPreferences and
 * attaches one shared click listener. A click opens a picker dialog whose id is the row's view id,
 * seeded with that row's current colour. When a colour comes back through onColorPicked, the
 * dialog id selects the row and preference key, and applyColor stores the hex string and redraws
 * that swatch. Colours are kept as "#" hex strings that Color.parseColor must accept, with
 * "#ffffff" as the default.
 */
package com.bravovan.screenlock.timepassword.keypadlock.fragments;

import com.bravovan.screenlock.timepassword.keypadlock.R;

import base.BaseFragment;

import app.databinding.AppBarTextsBinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;

import com.jrummyapps.android.colorpicker.ColorPickerDialog;

import insets.WindowInsetsHelper;

import kotlin.Unit;

import java.util.Objects;

public final class ColorSelectionFragment extends BaseFragment {
    /**
     * View binding, valid only between onCreateView and onDestroyView; getBinding throws
     * NullPointerException outside that window.
     */
    private AppBarTextsBinding binding;
    /**
     * One listener is shared by all six rows; the row is told apart later by the clicked view's
     * id.
     */
    private final View.OnClickListener colorClickListener;

    public ColorSelectionFragment() {
        this.colorClickListener = (view -> ColorSelectionFragment.onColorViewClick(this, view));
    }

    private final AppBarTextsBinding getBinding() {
        AppBarTextsBinding current = this.binding;
        Objects.requireNonNull(current);
        return current;
    }

    /**
     * Returns the stored hex string for a key, or "#ffffff" when the key has never been written.
     */
    private final String readColorPref(String key) {
        String color = getPreferences().getString(key, "#ffffff");
        Objects.requireNonNull(color);
        return color;
    }

    /**
     * Maps a row id to its preference key and parses the stored colour, so the picker opens on the
     * row's current colour.
     */
    private final int getTextColor(int id) {
        if (id == R.id.firstText) {
            return Color.parseColor(getPreferences().getString("clock_text_color", "#ffffff"));
        } else if (id == R.id.secondText) {
            return Color.parseColor(getPreferences().getString("battery_text_color", "#ffffff"));
        } else if (id == R.id.thirdText) {
            return Color.parseColor(getPreferences().getString("network_name_text_color", "#ffffff"));
        } else if (id == R.id.fourthText) {
            return Color.parseColor(getPreferences().getString("my_name_text_color", "#ffffff"));
        } else if (id == R.id.fifthText) {
            return Color.parseColor(getPreferences().getString("sliding_text_color", "#ffffff"));
        } else {
            // Ids outside the six rows return opaque white, the same as the "#ffffff" default.
            // Color.parseColor throws IllegalArgumentException if a stored string is not a valid
            // colour.
            return id == R.id.sixthText ? Color.parseColor(getPreferences().getString("keypad_text_color", "#ffffff")) : Color.WHITE;
        }
    }

    // Round colour swatch with a dark outline, shown at the end of each row
    private final Drawable createColorDrawable(String colorHex) {
        int strokeColor = Color.parseColor("#2E3135");
        int color = Color.parseColor(colorHex);
        GradientDrawable drawable = new GradientDrawable();
        // A 100 by 100 pixel square with corner radius 50 (half the side) renders as a circle;
        // setSize supplies the intrinsic bounds that setCompoundDrawablesWithIntrinsicBounds uses.
        drawable.setSize(100, 100);
        drawable.setColor(color);
        drawable.setCornerRadius(50.0f);
        drawable.setStroke(5, strokeColor);
        return drawable;
    }

    /**
     * Static helper behind colorClickListener; requireNonNull checks the clicked view before its
     * id is read.
     */
    private static final void onColorViewClick(ColorSelectionFragment fragment, View view) {
        Objects.requireNonNull(view);
        fragment.showColorPicker(view);
    }

    private static final void onNavigationClick(ColorSelectionFragment fragment, View view) {
        fragment.getHostActivity().navigateBack();
    }

    /**
     * apply() writes asynchronously, and the row's end drawable is redrawn straight away, so the
     * swatch does not wait on the disk write.
     */
    private final void applyColor(TextView textView, String colorHex, String pref) {
        getPreferences().edit().putString(pref, colorHex).apply();
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, createColorDrawable(colorHex), null);
    }

    private final void setClickListeners() {
        AppBarTextsBinding binding = getBinding();
        binding.sixthText.setOnClickListener(this.colorClickListener);
        binding.firstText.setOnClickListener(this.colorClickListener);
        binding.secondText.setOnClickListener(this.colorClickListener);
        binding.thirdText.setOnClickListener(this.colorClickListener);
        binding.fourthText.setOnClickListener(this.colorClickListener);
        binding.fifthText.setOnClickListener(this.colorClickListener);
    }

    // The clicked view's id doubles as the picker's dialog id
    private final void showColorPicker(View view) {
        // Dialog type 0, no presets and no alpha slider; the dialog is shown on the host activity.
        ColorPickerDialog.newBuilder().setDialogType(0).setAllowPresets(false).setDialogId(view.getId()).setColor(getTextColor(view.getId())).setShowAlphaSlider(false).show(getHostActivity());
    }

    /**
     * Routes a picker result back to its row by dialog id, and an unknown id is ignored.
     * Integer.toHexString keeps the alpha byte, so opaque red (0xFFFF0000) is stored as
     * "#ffff0000", which parseColor reads back as #AARRGGBB.
     */
    public final void onColorPicked(int dialogId, int color) {
        if (dialogId == R.id.firstText) {
            applyColor(getBinding().firstText, "#" + Integer.toHexString(color), "clock_text_color");
        } else if (dialogId == R.id.secondText) {
            applyColor(getBinding().secondText, "#" + Integer.toHexString(color), "battery_text_color");
        } else if (dialogId == R.id.thirdText) {
            applyColor(getBinding().thirdText, "#" + Integer.toHexString(color), "network_name_text_color");
        } else if (dialogId == R.id.fourthText) {
            applyColor(getBinding().fourthText, "#" + Integer.toHexString(color), "my_name_text_color");
        } else if (dialogId == R.id.fifthText) {
            applyColor(getBinding().fifthText, "#" + Integer.toHexString(color), "sliding_text_color");
        } else if (dialogId == R.id.sixthText) {
            applyColor(getBinding().sixthText, "#" + Integer.toHexString(color), "keypad_text_color");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = AppBarTextsBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding here lets the view hierarchy be collected while the fragment
        // instance lives on, for example on the back stack.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppBarTextsBinding binding = getBinding();
        WindowInsetsHelper insetsHelper = new WindowInsetsHelper(getHostActivity());
        insetsHelper.setAppBarLayout(binding.appBar);
        insetsHelper.setContainer(binding.contentLayout);
        insetsHelper.setupInsets();
        binding.toolbar.setNavigationOnClickListener((v) -> onNavigationClick(this, v));
        OnBackPressedDispatcher dispatcher = getHostActivity().getOnBackPressedDispatcher();
        // Tied to the view lifecycle owner, so the back handler is removed with the view and is
        // not registered twice when the view is recreated.
        OnBackPressedDispatcherKt.addCallback(dispatcher, getViewLifecycleOwner(), true, callback -> {
            getHostActivity().navigateBack();
            return Unit.INSTANCE;
        });
        // Swatches are rebuilt from the stored preferences on every view creation, so saved
        // colours show when the screen is reopened.
        binding.firstText.setCompoundDrawablesWithIntrinsicBounds(null, null, createColorDrawable(readColorPref("clock_text_color")), null);
        binding.secondText.setCompoundDrawablesWithIntrinsicBounds(null, null, createColorDrawable(readColorPref("battery_text_color")), null);
        binding.fourthText.setCompoundDrawablesWithIntrinsicBounds(null, null, createColorDrawable(readColorPref("my_name_text_color")), null);
        binding.thirdText.setCompoundDrawablesWithIntrinsicBounds(null, null, createColorDrawable(readColorPref("network_name_text_color")), null);
        binding.fifthText.setCompoundDrawablesWithIntrinsicBounds(null, null, createColorDrawable(readColorPref("sliding_text_color")), null);
        binding.sixthText.setCompoundDrawablesWithIntrinsicBounds(null, null, createColorDrawable(readColorPref("keypad_text_color")), null);
        setClickListeners();
    }
}
