/*
 * Connects one theme cell to its ThemesFragment.ThemesAdapter.ViewHolder. The constructor finds
 * iv_wallpaper, stores it in ivWallpaper and sends its clicks to the holder's onClick;
 * findRequiredView throws if the cell has no such view.
 */
package com.bravovan.screenlock.timepassword.keypadlock;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

public class ThemesFragment$ThemesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ThemesFragment.ThemesAdapter.ViewHolder target;

    public ThemesFragment$ThemesAdapter$ViewHolder_ViewBinding(final ThemesFragment.ThemesAdapter.ViewHolder target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.iv_wallpaper, "field 'ivWallpaper' and method 'onClick'");
        target.ivWallpaper = Utils.castView(view, R.id.iv_wallpaper, "field 'ivWallpaper'", ImageView.class);
        this.wallpaperView = view;
        // The debouncing listener drops further taps until the current one is handled, so a quick
        // double tap saves "theme" and finishes once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    public void unbind() {
    }

    private View wallpaperView;
}
