/*
 * Binds ThemesFragment's rvThemes to the rv_themes view under the given root.
 * findRequiredViewAsType throws if that view is missing or is not a RecyclerView, so a layout
 * without it fails at bind time.
 */
package com.bravovan.screenlock.timepassword.keypadlock;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

public class ThemesFragment_ViewBinding implements Unbinder {
    private ThemesFragment target;

    public ThemesFragment_ViewBinding(ThemesFragment target, View source) {
        this.target = target;
        target.rvThemes = Utils.findRequiredViewAsType(source, R.id.rv_themes, "field 'rvThemes'", RecyclerView.class);
    }

    public void unbind() {
    }
}
