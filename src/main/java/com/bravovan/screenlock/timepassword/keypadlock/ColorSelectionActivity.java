/*
 * Lets the user pick six text colors, each stored as a "#"-prefixed hex string in shared
 * preferences under its own key and shown as a round swatch at the end of its row. onCreate draws
 * the stored swatches, with white as the default. A click opens a ColorPickerDialog whose dialog
 * id is the clicked view id and whose start color comes from getCurrentColor. The picker reports
 * back to onColorSelected, which maps that id to the same preference key, saves the new value and
 * redraws the swatch.
 */
package com.bravovan.screenlock.timepassword.keypadlock;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jrummyapps.android.colorpicker.ColorPickerDialog;
import com.jrummyapps.android.colorpicker.ColorPickerDialogListener;

public class ColorSelectionActivity extends BaseActivity implements ColorPickerDialogListener {

    @BindView(R.id.tv_clock_color)
     TextView tvClockColor;
    @BindView(R.id.tv_battery)
     TextView tvBatteryColor;
    @BindView(R.id.tv_network)
     TextView tvNetwork;
    @BindView(R.id.tv_my_name)
     TextView tvMyName;
    @BindView(R.id.tv_keypad)
     TextView tvKeypad;
    @BindView(R.id.tv_sliding_text)
     TextView tvSlidingText;

    @Override
    public void onBackPressed() {
        closeScreen();
    }

    /**
     * Maps a clicked view id to its stored color, and an unset key reads as "#ffffff". An unknown
     * id returns the same opaque white.
     */
    private int getCurrentColor(int viewId) {
        // The view id doubles as the picker's dialog id, so this switch and the one in
        // onColorSelected must pair each id with the same key. Color.parseColor throws
        // IllegalArgumentException if a stored value is not a valid color string.
        switch (viewId) {
            case R.id.tv_clock_color:
                return Color.parseColor(preferences.getString("clock_text_color", "#ffffff"));
            case R.id.tv_battery:
                return Color.parseColor(preferences.getString("battery_text_color", "#ffffff"));
            case R.id.tv_network:
                return Color.parseColor(preferences.getString("network_name_text_color", "#ffffff"));
            case R.id.tv_my_name:
                return Color.parseColor(preferences.getString("my_name_text_color", "#ffffff"));
            case R.id.tv_sliding_text:
                return Color.parseColor(preferences.getString("sliding_text_color", "#ffffff"));
            case R.id.tv_keypad:
                return Color.parseColor(preferences.getString("keypad_text_color", "#ffffff"));
            default:
                return Color.WHITE;
        }
    }


    private String getStoredColor(String colorKey) {
        return preferences.getString(colorKey, "#ffffff");
    }

    /**
     * Builds the swatch: a 100 by 100 px shape whose corner radius is half its side, so it draws
     * as a circle. It is filled with colorCode and ringed by a 5 px border in a fixed color. That
     * size becomes the intrinsic bounds used by setCompoundDrawablesWithIntrinsicBounds.
     */
    private Drawable createColorDrawable(String colorCode) {
        int bdColor = Color.parseColor("#2E3135");
        int color = Color.parseColor(colorCode);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setSize(100, 100);
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(50);
        gradientDrawable.setStroke(5, bdColor);
        return gradientDrawable;
    }

    private void saveAndShowColor(TextView textView, String colorCode, String viewName) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so getCurrentColor sees the new value on the next click.
        preferences.edit().putString(viewName, colorCode).apply();
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, createColorDrawable(colorCode), null);
    }

    @OnClick({R.id.tv_clock_color, R.id.tv_battery, R.id.tv_network, R.id.tv_my_name, R.id.tv_sliding_text, R.id.tv_keypad})
    public void onClick(View view) {
        // Passing the view id as the dialog id is what lets onColorSelected tell the six rows
        // apart, since every row opens the same dialog.
        ColorPickerDialog.newBuilder()
                .setDialogType(0)
                .setAllowPresets(false)
                .setDialogId(view.getId())
                .setColor(getCurrentColor(view.getId()))
                .setShowAlphaSlider(false)
                .show(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_color_selection);
        setSupportActionBar(findViewById(R.id.toolbar));
        // Binding must run before the swatch lines below, which dereference the bound TextViews;
        // the toolbar is installed first so getSupportActionBar returns it.
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvClockColor.setCompoundDrawablesWithIntrinsicBounds(null, null, createColorDrawable(getStoredColor("clock_text_color")), null);
        tvBatteryColor.setCompoundDrawablesWithIntrinsicBounds(null, null, createColorDrawable(getStoredColor("battery_text_color")), null);
        tvMyName.setCompoundDrawablesWithIntrinsicBounds(null, null, createColorDrawable(getStoredColor("my_name_text_color")), null);
        tvNetwork.setCompoundDrawablesWithIntrinsicBounds(null, null, createColorDrawable(getStoredColor("network_name_text_color")), null);
        tvSlidingText.setCompoundDrawablesWithIntrinsicBounds(null, null, createColorDrawable(getStoredColor("sliding_text_color")), null);
        tvKeypad.setCompoundDrawablesWithIntrinsicBounds(null, null, createColorDrawable(getStoredColor("keypad_text_color")), null);
        showBanner(findViewById(R.id.flAdsContainer));
        initScreen();
    }

    @Override
    public void onDialogDismissed(int id) {
    }

    @Override
    public void onColorSelected(int id, int color) {
        // Each color is stored as "#" plus Integer.toHexString of the ARGB int. For example,
        // opaque red 0xFFFF0000 becomes "#ffff0000", which Color.parseColor reads back as
        // #AARRGGBB. An id not listed here is ignored.
        switch (id) {
            case R.id.tv_battery:
                saveAndShowColor(tvBatteryColor, "#" + Integer.toHexString(color), "battery_text_color");
                break;
            case R.id.tv_clock_color:
                saveAndShowColor(tvClockColor, "#" + Integer.toHexString(color), "clock_text_color");
                break;
            case R.id.tv_keypad:
                saveAndShowColor(tvKeypad, "#" + Integer.toHexString(color), "keypad_text_color");
                break;
            case R.id.tv_my_name:
                saveAndShowColor(tvMyName, "#" + Integer.toHexString(color), "my_name_text_color");
                break;
            case R.id.tv_network:
                saveAndShowColor(tvNetwork, "#" + Integer.toHexString(color), "network_name_text_color");
                break;
            case R.id.tv_sliding_text:
                saveAndShowColor(tvSlidingText, "#" + Integer.toHexString(color), "sliding_text_color");
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow takes the same closeScreen path as the back key; the item is
        // still passed to the superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
