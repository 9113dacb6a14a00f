/*
 * Stand-in for com.jrummyapps:colorpicker, whose dialog is built on the old support library and
 * cannot run beside AndroidX (README, "Stand-ins"): only the members the app calls. The picking is
 * done by the library's AndroidX form, com.jaredrummler:colorpicker, which delivers the picked colour
 * to an activity implementing this listener.
 */
package com.jrummyapps.android.colorpicker;

public interface ColorPickerDialogListener extends com.jaredrummler.android.colorpicker.ColorPickerDialogListener {
    @Override
    void onColorSelected(int dialogId, int color);

    @Override
    void onDialogDismissed(int dialogId);
}
