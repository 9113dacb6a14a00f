/*
 * Shows the images in the bg asset folder as a two-column grid, marks the current choice, and
 * saves a new choice. The marked index comes from two preference keys: the saved name is looked up
 * only when "wallpaper_select_from" is 0, and otherwise no item is marked. Choosing an item writes
 * both keys, shows a toast and calls the host activity's navigateBackWithAd. The toolbar arrow and
 * the system back button both call navigateBack instead.
 */
package com.bravovan.screenlock.timepassword.keypadlock.fragments;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.ListBinding;

import base.BaseFragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import insets.DeviceUtils;
import util.GridSpacingItemDecoration;
import insets.WindowInsetsHelper;

import java.io.IOException;
import java.util.List;

import adapters.WallpaperAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.collections.ArraysKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WallpaperFragment extends BaseFragment {
    /**
     * Names of the files in the bg asset folder. They are listed once per fragment instance on
     * first access and kept for later calls, in the order AssetManager.list returns.
     */
    private final Lazy wallpapersList = LazyKt.lazy(new Function0<List<? extends String>>() {
        @Override
        public final List<? extends String> invoke() {
            try {
                String[] list = WallpaperFragment.this.getHostActivity().getAssets().list("bg");
                Intrinsics.checkNotNull(list);
                return ArraysKt.asList(list);
            } catch (IOException e) {
                throw rethrow(e);
            }
        }

        // Passes the checked exception on unchanged, without wrapping it.
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    });
    private ListBinding binding;

    private final List<String> getWallpapers() {
        return (List) this.wallpapersList.getValue();
    }

    private final ListBinding getBinding() {
        ListBinding listBinding = this.binding;
        Intrinsics.checkNotNull(listBinding);
        return listBinding;
    }

    /**
     * Handles the toolbar's navigation icon by passing control to the host activity's
     * navigateBack.
     */
    private static final void onNavigationClicked(WallpaperFragment wallpaperFragment, View view) {
        Intrinsics.checkNotNullParameter(wallpaperFragment, "this$0");
        wallpaperFragment.getHostActivity().navigateBack();
    }

    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = ListBinding.inflate(inflater, container, false);
        CoordinatorLayout root = getBinding().getRootView();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment keeps no reference to a destroyed view; getBinding throws
        // NullPointerException after this.
        this.binding = null;
    }

    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getBinding().toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                WallpaperFragment.onNavigationClicked(WallpaperFragment.this, v);
            }
        });
        getBinding().toolbar.setTitle("Backgrounds");
        OnBackPressedDispatcher onBackPressedDispatcher = getHostActivity().getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(onBackPressedDispatcher, "<get-onBackPressedDispatcher>(...)");
        Function1 handleBack = new Function1<OnBackPressedCallback, Unit>() {
            public final void handleBackPressed(OnBackPressedCallback addCallback) {
                Intrinsics.checkNotNullParameter(addCallback, "$this$addCallback");
                WallpaperFragment.this.getHostActivity().navigateBack();
            }

            @Override
            public Unit invoke(OnBackPressedCallback onBackPressedCallback) {
                handleBackPressed(onBackPressedCallback);
                return Unit.INSTANCE;
            }
        };
        // The callback is enabled, as by default.
        OnBackPressedDispatcherKt.addCallback(onBackPressedDispatcher, getViewLifecycleOwner(), true, handleBack);
        WindowInsetsHelper windowInsetsHelper = new WindowInsetsHelper(getHostActivity());
        windowInsetsHelper.setAppBarLayout(getBinding().appBar);
        RecyclerView rvWallpapers = getBinding().recyclerView;
        Intrinsics.checkNotNullExpressionValue(rvWallpapers, "rvWallpapers");
        windowInsetsHelper.setContainer(rvWallpapers);
        windowInsetsHelper.setupInsets();
        int spanCount = 2;
        int spacing = DeviceUtils.dpToPx(8, getHostActivity());
        getBinding().recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, true));
        // The marked index is found here. When "wallpaper_select_from" is 0, which is also its
        // default, indexOf looks up the name saved under "selected_wallpaper_assets_url". If
        // nothing is saved, the first wallpaper's name is used, so index 0 is marked. A saved name
        // no longer in the folder gives -1, as does any other source value. Example: saved "b.jpg"
        // in the list [a.jpg, b.jpg] gives 1.
        getBinding().recyclerView.setAdapter(new WallpaperAdapter(getWallpapers(), getPreferences().getInt("wallpaper_select_from", 0) == 0 ? getWallpapers().indexOf(getPreferences().getString("selected_wallpaper_assets_url", getWallpapers().get(0))) : -1, new Function1<String, Unit>() {
            public final void onWallpaperSelected(String name) {
                Intrinsics.checkNotNullParameter(name, "name");
                // Both keys are written through one editor and applied together, so the source
                // resets to 0 whenever an asset wallpaper is picked and the next visit marks it.
                SharedPreferences.Editor edit = WallpaperFragment.this.getPreferences().edit();
                Intrinsics.checkNotNullExpressionValue(edit, "edit(...)");
                edit.putInt("wallpaper_select_from", 0);
                edit.putString("selected_wallpaper_assets_url", name);
                edit.apply();
                DeviceUtils.showToast(WallpaperFragment.this.getHostActivity(), "Time password background changed!");
                WallpaperFragment.this.getHostActivity().navigateBackWithAd();
            }

            @Override
            public Unit invoke(String name) {
                onWallpaperSelected(name);
                return Unit.INSTANCE;
            }
        }));
    }
}
