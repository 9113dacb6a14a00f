/*
 * Lists the images in the themes asset folder as a two-column grid, ordered by the number in each
 * file name, and stores the tapped item's position as the chosen theme. The names are read and
 * sorted once, lazily, when onViewCreated first calls getThemes. ThemeAdapter passes each position
 * to a ThemeViewHolder. The holder loads "themes/" plus the name into its image and sizes the cell
 * from the screen width. On click it writes the position under "theme" in the fragment's
 * preferences and shows a toast. The view binding is set in onCreateView and cleared in
 * onDestroyView.
 */
package com.bravovan.screenlock.timepassword.keypadlock.fragments;

import kotlin.jvm.internal.Intrinsics;

import databinding.ItemImageBinding;
import databinding.ThemesBinding;

import base.BaseFragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import insets.DeviceUtils;
import util.GridSpacingItemDecoration;
import insets.WindowInsetsHelper;

import java.io.IOException;
import java.util.Comparator;
import java.util.List;

import kotlin.text.StringsKt;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import kotlin.comparisons.ComparisonsKt;

import kotlin.jvm.functions.Function0;

public final class ThemesFragment extends BaseFragment {
    private ThemesBinding binding;
    /**
     * Runs once per fragment instance, at first access, and needs the host activity then; the
     * sorted list is cached for all later calls.
     */
    private final Lazy themesList = LazyKt.lazy(new Function0<List<? extends String>>() {
        @Override
        public final List<? extends String> invoke() {
            try {
                String[] list = ThemesFragment.this.getHostActivity().getAssets().list("themes");
                Intrinsics.checkNotNull(list);
                List<String> names = ArraysKt.asList(list);
                // Themes are ordered by the number between "t" and ".png" in their file names.
                return CollectionsKt.sortedWith(names, new Comparator<String>() {
                    @Override
                    public final int compare(String left, String right) {
                        Intrinsics.checkNotNull(left);
                        String leftTail = StringsKt.substringAfter(left, "t", left);
                        Integer number = Integer.valueOf(Integer.parseInt(StringsKt.substringBefore(leftTail, ".png", leftTail)));
                        Intrinsics.checkNotNull(right);
                        String rightTail = StringsKt.substringAfter(right, "t", right);
                        return ComparisonsKt.compareValues(number, Integer.valueOf(Integer.parseInt(StringsKt.substringBefore(rightTail, ".png", rightTail))));
                    }
                });
            } catch (IOException e) {
                throw rethrow(e);
            }
        }

        // Passes the checked exception on unchanged, without wrapping it.
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    });

    /**
     * Valid only while the view exists; after onDestroyView binding is null and checkNotNull
     * throws NullPointerException.
     */
    private final ThemesBinding getBinding() {
        ThemesBinding themesBinding = this.binding;
        Intrinsics.checkNotNull(themesBinding);
        return themesBinding;
    }

    private final List<String> getThemes() {
        return (List) this.themesList.getValue();
    }

    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = ThemesBinding.inflate(inflater, container, false);
        FrameLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference lets the old view tree be freed when the fragment outlives its
        // view.
        this.binding = null;
    }

    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        WindowInsetsHelper windowInsetsHelper = new WindowInsetsHelper(getHostActivity());
        windowInsetsHelper.setAppBarLayout(getBinding().appBar);
        RecyclerView rvThemes = getBinding().rvThemes;
        Intrinsics.checkNotNullExpressionValue(rvThemes, "rvThemes");
        windowInsetsHelper.setContainer(rvThemes);
        windowInsetsHelper.setupInsets();
        // Two columns with 8 dp spacing, converted to device pixels before being passed to the
        // decoration.
        int spanCount = 2;
        int spacing = DeviceUtils.dpToPx(8, getHostActivity());
        getBinding().rvThemes.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, true));
        getBinding().rvThemes.setAdapter(new ThemeAdapter(getThemes()));
    }

    public final class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder> {
        private final List<String> themes;

        public ThemeAdapter(List<String> themes) {
            Intrinsics.checkNotNullParameter(themes, "themes");
            this.themes = themes;
        }

        
        @Override
        public int getItemCount() {
            return this.themes.size();
        }

        
        @Override
        public void onBindViewHolder(ThemeViewHolder holder, int position) {
            bindTheme(holder, position);
        }

        public void bindTheme(ThemeViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            holder.bind(position);
        }

        
        @Override
        public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            ItemImageBinding itemBinding = ItemImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(...)");
            return new ThemeViewHolder(itemBinding);
        }

        public final class ThemeViewHolder extends RecyclerView.ViewHolder {
            private final ItemImageBinding binding;

            public ThemeViewHolder(ItemImageBinding binding) {
                super(binding.getRoot());
                Intrinsics.checkNotNullParameter(binding, "binding");
                this.binding = binding;
                ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
                int screenWidth = ThemesFragment.this.getResources().getDisplayMetrics().widthPixels;
                // Height is half the screen width in pixels, minus 70 pixels, times 1.77,
                // truncated. On a 720 px wide screen: 720 / 2 = 360, 360 - 70 = 290, 290 * 1.77 =
                // 513.3, giving 513. The params are present because the item was inflated against
                // the parent with attachToRoot false.
                layoutParams.height = (int) ((((screenWidth / 2) - 70) * 1.77d));
            }

            /**
             * Stores the position under "theme". If getPreferences returns null the write is
             * skipped, but the toast still appears. apply updates memory at once and disk in the
             * background.
             */
            private static final void onThemeClicked(ThemesFragment themesFragment, int position, View view) {
                Intrinsics.checkNotNullParameter(themesFragment, "this$0");
                SharedPreferences preferences = themesFragment.getPreferences();
                SharedPreferences.Editor edit = preferences != null ? preferences.edit() : null;
                SharedPreferences.Editor putInt = edit != null ? edit.putInt("theme", position) : null;
                if (putInt != null) {
                    putInt.apply();
                }
                DeviceUtils.showToast(themesFragment.getHostActivity(), "Theme changed successfully.");
            }

            public final void bind(final int position) {
                ImageView imageView = this.binding.ivWallpaper;
                Intrinsics.checkNotNullExpressionValue(imageView, "ivWallpaper");
                // The saved theme value is this index in the numerically sorted order, not the
                // file name.
                DeviceUtils.loadAssetImage(imageView, "themes/" + ThemeAdapter.this.themes.get(position));
                // Rebinding a recycled holder replaces its listener, so the captured position is
                // the one from the latest bind.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        onThemeClicked(ThemesFragment.this, position, v);
                    }
                });
            }
        }
    }
}
