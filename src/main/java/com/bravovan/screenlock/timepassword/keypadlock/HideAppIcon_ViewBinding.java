/*
 * Binds HideAppIcon. The switch is assigned to scHideIcon, while the two buttons and the hide-icon
 * row are only looked up and given debounced listeners that call onClick with the tapped view.
 * Each view is kept in a field of the binding.
 */
package com.bravovan.screenlock.timepassword.keypadlock;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HideAppIcon_ViewBinding implements Unbinder {
    private View tryView;
    private View hideIconView;
    private HideAppIcon target;
    private View manageSpaceView;

    public HideAppIcon_ViewBinding(HideAppIcon hideAppIcon, View view) {
        this.target = hideAppIcon;
        // Throws IllegalStateException if the id is missing or the view is not a SwitchCompat.
        hideAppIcon.scHideIcon = Utils.findRequiredViewAsType(view, R.id.sc_hide_icon, "field 'scHideIcon'", SwitchCompat.class);
        // No activity field is set for these three views; onClick tells them apart by getId.
        tryView = Utils.findRequiredView(view, R.id.btn_try, "method 'onClick'");
        tryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                hideAppIcon.onClick(view);
            }
        });
        hideIconView = Utils.findRequiredView(view, R.id.ll_hide_icon, "method 'onClick'");
        hideIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                hideAppIcon.onClick(view);
            }
        });
        manageSpaceView = Utils.findRequiredView(view, R.id.btn_try_manage_space, "method 'onClick'");
        manageSpaceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                hideAppIcon.onClick(view);
            }
        });
    }

    public void unbind() {
    }
}
