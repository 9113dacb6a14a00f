/*
 * Stand-in for com.jrummyapps:colorpicker, whose dialog is built on the old support library and
 * cannot run beside AndroidX (README, "Stand-ins"): only the members the app calls. show() hands the
 * settings on to the dialog of com.jaredrummler:colorpicker, the library's AndroidX form.
 */
package com.jrummyapps.android.colorpicker;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

public final class ColorPickerDialog {
    private ColorPickerDialog() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final com.jaredrummler.android.colorpicker.ColorPickerDialog.Builder dialog =
                com.jaredrummler.android.colorpicker.ColorPickerDialog.newBuilder();

        public Builder setDialogType(int dialogType) {
            dialog.setDialogType(dialogType);
            return this;
        }

        public Builder setAllowPresets(boolean allowPresets) {
            dialog.setAllowPresets(allowPresets);
            return this;
        }

        public Builder setDialogId(int dialogId) {
            dialog.setDialogId(dialogId);
            return this;
        }

        public Builder setColor(int color) {
            dialog.setColor(color);
            return this;
        }

        public Builder setShowAlphaSlider(boolean showAlphaSlider) {
            dialog.setShowAlphaSlider(showAlphaSlider);
            return this;
        }

        /** The activity gets the pick through its ColorPickerDialogListener. */
        public void show(Activity activity) {
            dialog.show((FragmentActivity) activity);
        }
    }
}
