/*
 * Binds StylesFragment's rvStyles to the rv_styles view under the given root.
 * findRequiredViewAsType throws if the view is missing or is not a RecyclerView, so a layout
 * without it fails at bind time.
 */
package com.bravovan.screenlock.timepassword.keypadlock;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

public class StylesFragment_ViewBinding implements Unbinder {
    private StylesFragment target;

    public StylesFragment_ViewBinding(StylesFragment target, View source) {
        this.target = target;
        target.rvStyles = Utils.findRequiredViewAsType(source, R.id.rv_styles, "field 'rvStyles'", RecyclerView.class);
    }

    public void unbind() {
    }
}
