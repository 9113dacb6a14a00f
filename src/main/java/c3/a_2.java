/*
 * Builds a four-state tint list for a subclass of t_2 and applies it, with one colour for each mix
 * of the enabled and checked states. The list is built on first use and then cached.
 * setUseMaterialThemeColors passes either that list or null to c_2.d. The constructor only records
 * the useMaterialThemeColors flag read from the styled attributes, so the list is first applied in
 * onAttachedToWindow.
 */
package c3;

import materialres.AttrIds;
import materialres.StyleIds;
import materialres.StyleableIds;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.t_2;
import androidx.core.widget.c_2;

public class a_2 extends t_2 {
    /**
     * The rows cover each enabled/checked combination exactly once, so every state set matches one
     * row. A minus sign means the state must be absent.
     */
    private static final int[][] CHECK_STATES;
    private static final int DEF_STYLE_RES = StyleIds.checkBoxWidgetStyle;
    private ColorStateList materialTintList;
    private boolean useMaterialThemeColors;

    static {
        CHECK_STATES = new int[][] {
            {android.R.attr.state_enabled, android.R.attr.state_checked},
            {android.R.attr.state_enabled, -android.R.attr.state_checked},
            {-android.R.attr.state_enabled, android.R.attr.state_checked},
            {-android.R.attr.state_enabled, -android.R.attr.state_checked}
        };
    }

    public a_2(Context context, AttributeSet attrs) {
        this(context, attrs, AttrIds.checkboxStyle);
    }

    /**
     * Built on the first call only and reused afterwards, so the theme attributes are read once
     * per view. Each row's colour comes from V2.a_2.j with three arguments: the surface colour,
     * the checked colour for the enabled-checked row or the unchecked colour for the others, and a
     * factor of 1.0, 0.54, 0.38 or 0.38 in row order.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if(materialTintList == null) {
            int enabledColor = V2.a_2.d(this, AttrIds.checkedColor);
            int disabledColor = V2.a_2.d(this, AttrIds.uncheckedColor);
            int rawColor = V2.a_2.d(this, AttrIds.surfaceColor);
            int[][] states = CHECK_STATES;
            int[] colors = new int[states.length];
            colors[0] = V2.a_2.j(rawColor, enabledColor, 1.0F);
            colors[1] = V2.a_2.j(rawColor, disabledColor, 0.54F);
            colors[2] = V2.a_2.j(rawColor, disabledColor, 0.38F);
            colors[3] = V2.a_2.j(rawColor, disabledColor, 0.38F);
            materialTintList = new ColorStateList(states, colors);
        }
        return materialTintList;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // When the flag is on and c_2.b returns null for this view, the cached list is passed to
        // c_2.d again.
        if(useMaterialThemeColors && c_2.b(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean enabled) {
        useMaterialThemeColors = enabled;
        if(enabled) {
            c_2.d(this, getMaterialThemeColorsTintList());
        } else {
            c_2.d(this, null);
        }
    }

    public a_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(j3.a_2.c(context, attrs, defStyleAttr, DEF_STYLE_RES), attrs, defStyleAttr);

        Context c = getContext();
        TypedArray a = com.google.android.material.internal.k_2.i(c, attrs, StyleableIds.checkBoxAttrs, defStyleAttr, DEF_STYLE_RES);
        if(a.hasValue(StyleableIds.checkBoxButtonTint)) {
            c_2.d(this, d3.c_2.a(c, a, StyleableIds.checkBoxButtonTint));
        }

        // The flag is stored without calling setUseMaterialThemeColors, so its tint takes effect
        // only when the view is attached.
        useMaterialThemeColors = a.getBoolean(StyleableIds.checkBoxUseMaterialThemeColors, false);
        a.recycle();
    }
}
