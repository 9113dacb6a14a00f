/*
 * Shows the images in the styles asset folder as a two-column grid and saves the tapped item's
 * position as the chosen style. The file list is read once, lazily, on the first call to
 * getStyles, which happens in onViewCreated. The view binding lives from onCreateView to
 * onDestroyView and is reached through getBinding. StyleAdapter passes each position to a
 * StyleViewHolder. The holder loads the asset image, sizes its cell from the screen width, and on
 * click writes the position under the key "style" in the fragment's preferences.
 */
package com.bravovan.screenlock.timepassword.keypadlock.fragments;

import kotlin.jvm.internal.Intrinsics;

import databinding.ItemImageBinding;
import databinding.StylesBinding;

import base.BaseFragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import insets.DeviceUtils;
import util.GridSpacingItemDecoration;
import insets.WindowInsetsHelper;

import java.io.IOException;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.ArraysKt;

import kotlin.jvm.functions.Function0;

public final class StylesFragment extends BaseFragment {
    private StylesBinding binding;
    /**
     * Holds the asset names of the styles folder. The lambda runs once per fragment instance, at
     * first access, and needs the host activity to be available then. AssetManager.list returns
     * names relative to the folder, which is why bind adds the "styles/" prefix.
     */
    private final Lazy stylesList = LazyKt.lazy(new Function0<List<? extends String>>() {
        @Override
        public final List<? extends String> invoke() {
            try {
                String[] list = StylesFragment.this.getHostActivity().getAssets().list("styles");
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

    /**
     * Only valid between onCreateView and onDestroyView; outside that window binding is null and
     * checkNotNull throws NullPointerException.
     */
    private final StylesBinding getBinding() {
        StylesBinding stylesBinding = this.binding;
        Intrinsics.checkNotNull(stylesBinding);
        return stylesBinding;
    }

    private final List<String> getStyles() {
        return (List) this.stylesList.getValue();
    }

    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = StylesBinding.inflate(inflater, container, false);
        CoordinatorLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the old views be released while the fragment instance itself
        // may live on, for example on the back stack.
        this.binding = null;
    }

    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        WindowInsetsHelper windowInsetsHelper = new WindowInsetsHelper(getHostActivity());
        windowInsetsHelper.setAppBarLayout(getBinding().appBar);
        RecyclerView rvStyles = getBinding().rvStyles;
        Intrinsics.checkNotNullExpressionValue(rvStyles, "rvStyles");
        windowInsetsHelper.setContainer(rvStyles);
        windowInsetsHelper.setupInsets();
        // Two columns with 8 dp spacing, converted to device pixels for the decoration.
        int spanCount = 2;
        int spacing = DeviceUtils.dpToPx(8, getHostActivity());
        getBinding().rvStyles.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, true));
        getBinding().rvStyles.setAdapter(new StyleAdapter(getStyles()));
    }

    public final class StyleAdapter extends RecyclerView.Adapter<StyleAdapter.StyleViewHolder> {
        private final List<String> styles;

        public StyleAdapter(List<String> styles) {
            Intrinsics.checkNotNullParameter(styles, "styles");
            this.styles = styles;
        }

        
        @Override
        public int getItemCount() {
            return this.styles.size();
        }

        
        @Override
        public void onBindViewHolder(StyleViewHolder holder, int position) {
            bindStyle(holder, position);
        }

        public void bindStyle(StyleViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            holder.bind(position);
        }

        
        @Override
        public StyleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            ItemImageBinding itemBinding = ItemImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(...)");
            return new StyleViewHolder(itemBinding);
        }

        public final class StyleViewHolder extends RecyclerView.ViewHolder {
            private final ItemImageBinding binding;

            public StyleViewHolder(ItemImageBinding binding) {
                super(binding.getRoot());
                Intrinsics.checkNotNullParameter(binding, "binding");
                this.binding = binding;
                ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
                int screenWidth = StylesFragment.this.getResources().getDisplayMetrics().widthPixels;
                // Cell height is half the screen width minus 70 pixels, times 1.77. On a 1080 px
                // wide screen, 540 - 70 = 470, and 470 * 1.77 = 831.9, which is truncated to 831.
                // The layout params exist because the item was inflated against the parent with
                // attachToRoot false.
                layoutParams.height = (int) ((((screenWidth / 2) - 70) * 1.77d));
            }

            /**
             * Saves the clicked position under "style". Each preferences step is null-guarded, so
             * when getPreferences returns null nothing is written, while the toast is still shown.
             * apply writes in the background.
             */
            private static final void onStyleClicked(StylesFragment stylesFragment, int position, View view) {
                Intrinsics.checkNotNullParameter(stylesFragment, "this$0");
                SharedPreferences preferences = stylesFragment.getPreferences();
                SharedPreferences.Editor edit = preferences != null ? preferences.edit() : null;
                SharedPreferences.Editor putInt = edit != null ? edit.putInt("style", position) : null;
                if (putInt != null) {
                    putInt.apply();
                }
                DeviceUtils.showToast(stylesFragment.getHostActivity(), "Style changed successfully.");
            }

            public final void bind(final int position) {
                ImageView imageView = this.binding.ivWallpaper;
                Intrinsics.checkNotNullExpressionValue(imageView, "ivWallpaper");
                // position indexes the list in the order AssetManager.list returned it, and that
                // same number is what gets stored, not the file name.
                DeviceUtils.loadAssetImage(imageView, "styles/" + StyleAdapter.this.styles.get(position));
                // Each bind of a recycled holder replaces the previous listener, so a click saves
                // the position from the latest bind.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        onStyleClicked(StylesFragment.this, position, v);
                    }
                });
            }
        }
    }
}
