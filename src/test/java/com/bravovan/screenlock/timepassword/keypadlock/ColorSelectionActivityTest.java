/*
 * Robolectric test of the colour-selection screen. A colour stored as an ARGB hex string under a
 * row's key is shown as that row's right-hand swatch. A colour confirmed in the picker dialog is
 * written back under that key only, and the swatch is repainted.
 */
package com.bravovan.screenlock.timepassword.keypadlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ColorSelectionActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void colourPickedForARowIsStoredUnderItsKeyAndShownAsItsSwatch() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        prefs.edit().putString("battery_text_color", "#ff00ff00").apply();
        ColorSelectionActivity activity = Robolectric.buildActivity(ColorSelectionActivity.class,
                new Intent(app, ColorSelectionActivity.class)).setup().get();
        TextView battery = activity.findViewById(R.id.tv_battery);
        // Index 2 of getCompoundDrawables() is the right-hand drawable, because the order is left,
        // top, right, bottom.
        assertEquals(0xff00ff00, ((GradientDrawable) battery.getCompoundDrawables()[2]).getColor().getDefaultColor());

        battery.performClick();
        // The main looper is idled so that the dialog fragment is committed before it is looked up
        // by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        ColorPickerDialog picker = (ColorPickerDialog) activity.getSupportFragmentManager().findFragmentByTag("color-picker-dialog");
        assertNotNull(picker);
        // The colour is set on the picker, and then button1, the dialog's positive button,
        // confirms it.
        picker.onColorChanged(0xffff0000);
        picker.getDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The colour is stored as lowercase eight-digit hex that includes alpha, so 0xffff0000
        // becomes "#ffff0000".
        assertEquals("#ffff0000", prefs.getString("battery_text_color", null));
        // The clock key is still unset and returns the default, which shows that only the battery
        // row's key was written.
        assertEquals("#ffffff", prefs.getString("clock_text_color", "#ffffff"));
        assertEquals(0xffff0000, ((GradientDrawable) battery.getCompoundDrawables()[2]).getColor().getDefaultColor());
    }
}
