/*
 * Connects the set-wallpaper button on each wallpaper page to that page fragment's onClick.
 * ButterKnife finds this class by the nested type's binary name,
 * SetWallpaperActivity$PlaceholderFragment plus _ViewBinding, when onViewCreated calls
 * ButterKnife.bind(this, view).
 */
package com.bravovan.screenlock.timepassword.keypadlock;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SetWallpaperActivity$PlaceholderFragment_ViewBinding implements Unbinder {
    private SetWallpaperActivity.PlaceholderFragment target;
    private View tvSetWallpaperView;

    public SetWallpaperActivity$PlaceholderFragment_ViewBinding(final SetWallpaperActivity.PlaceholderFragment target, View source) {
        this.target = target;

        // source is a single page's view, so each page binds its own tv_set_wallpaper. The
        // debounced listener keeps a double tap from saving twice.
        tvSetWallpaperView = Utils.findRequiredView(source, R.id.tv_set_wallpaper, "method 'onClick'");
        tvSetWallpaperView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    public void unbind() {
    }
  }
