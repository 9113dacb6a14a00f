/*
 * Wires WallpaperSelectionActivity to its layout. The toolbar, the rv_wallpapers grid and the
 * iv_preview image go into its fields. The ll_select_wallpaper and ll_cancel views both send
 * clicks to the one onClick, which tells them apart by view id. Every lookup is required, so a
 * missing or wrongly typed view throws when the constructor runs.
 */
package com.bravovan.screenlock.timepassword.keypadlock;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

public class WallpaperSelectionActivity_ViewBinding implements Unbinder {
    private WallpaperSelectionActivity target;

    public WallpaperSelectionActivity_ViewBinding(final WallpaperSelectionActivity target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvWallpapers = Utils.findRequiredViewAsType(source, R.id.rv_wallpapers, "field 'rvWallpapers'", RecyclerView.class);
        target.preview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'preview'", ImageView.class);
        View selectWallpaper = Utils.findRequiredView(source, R.id.ll_select_wallpaper, "method 'onClick'");
        selectWallpaperView = selectWallpaper;
        // Drops extra taps until the current one is handled, so a quick double tap saves and exits
        // once.
        selectWallpaper.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View cancel = Utils.findRequiredView(source, R.id.ll_cancel, "method 'onClick'");
        cancelView = cancel;
        // Cancel shares the same onClick, which routes it to onBackPressed and the ad check with
        // no preference write.
        cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    public void unbind() {
    }

    private View selectWallpaperView;

    private View cancelView;
}
