/*
 * Shows one dot per password digit and fills the dots left to right. selectedIndex counts the
 * filled dots and is also the index of the next dot to fill. setPasswordLength must run first,
 * since the other methods use the dots array it builds.
 */
package com.bravovan.screenlock.timepassword.keypadlock;

import app.IndicatorDot;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class Indicator extends LinearLayout {
    private IndicatorDot[] dots;
    private int selectedIndex = 0;

    public Indicator(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void selectNext() {
        // At full length further calls are ignored; with four dots, a fifth call does nothing.
        if(selectedIndex == dots.length)
            return;
        dots[selectedIndex++].setSelected(true);
    }

    public void clearSelection() {
        selectedIndex = 0;
        for(int i = 0; i < dots.length; i++)
            dots[i].setSelected(false);
    }

    public void selectPrevious() {
        if(selectedIndex == 0)
            return;

        dots[--selectedIndex].setSelected(false);
    }

    public void setPasswordLength(int length) {
        removeAllViews();

        dots = new IndicatorDot[length];
        for(int i = 0; i < length; i++) {
            IndicatorDot dot = new IndicatorDot(getContext());
            dot.setBackgroundResource(R.drawable.indicatorDot);

            LinearLayout.LayoutParams layoutParams = new LinearLayout
                    .LayoutParams(30, 30);
            layoutParams.setMargins(20, 10, 20, 10);
            addView(dot, layoutParams);
            dots[i] = dot;
        }
    }
}
