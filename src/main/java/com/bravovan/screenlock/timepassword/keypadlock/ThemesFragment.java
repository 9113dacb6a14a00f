/*
 * Shows fourteen theme drawables in a two-column grid and saves the tapped one's position under
 * "theme". Unlike StylesFragment, binding, prefs and grid setup all happen in onViewCreated, right
 * after onCreateView inflates the layout. That puts prefs in place before any holder can be
 * clicked. The stored position indexes themeDrawables, from t0 at 0 to t13 at 13.
 */
package com.bravovan.screenlock.timepassword.keypadlock;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.preference.PreferenceManager;
import util.GridSpacingItemDecoration;
import com.bumptech.glide.Glide;

/**
 * Grid of theme previews. Tapping one saves the choice under "theme", shows a toast and finishes
 * getActivity().
 */
public class ThemesFragment extends Fragment {
    @BindView(R.id.rv_themes)
    RecyclerView rvThemes;

    /**
     * The saved "theme" value is an index into this array, so the order of entries is part of what
     * is stored.
     */
    private int[] themeDrawables={R.drawable.t0, R.drawable.t1, R.drawable.t2, R.drawable.t3, R.drawable.t4
            , R.drawable.t5, R.drawable.t6, R.drawable.t7, R.drawable.t8, R.drawable.t9, R.drawable.t10
            , R.drawable.t11, R.drawable.t12, R.drawable.t13};

    private SharedPreferences prefs;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the lines below, which all dereference rvThemes.
        ButterKnife.bind(this, view);
        // Two-column grid of theme previews
        LinearLayoutManager linearLayoutManager;
        // A GridLayoutManager is a LinearLayoutManager, so the setOrientation call below still
        // applies to the grid.
        linearLayoutManager = new GridLayoutManager(getActivity(), 2);
        rvThemes.addItemDecoration(new GridSpacingItemDecoration(2, 20, true));

        this.prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvThemes.setLayoutManager(linearLayoutManager);
        rvThemes.setNestedScrollingEnabled(false);
        // 20 is above the fourteen cells, so scrolled-off cells can stay cached without rebinding.
        rvThemes.setItemViewCacheSize(20);
        rvThemes.setDrawingCacheEnabled(true);
        rvThemes.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        rvThemes.setAdapter(new ThemesAdapter());
        rvThemes.setNestedScrollingEnabled(false);
    }
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_themes, container, false);
    }

    public class ThemesAdapter extends RecyclerView.Adapter<ThemesAdapter.ViewHolder> {
        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_wallpaper)
            ImageView ivWallpaper;

            @OnClick
            public void onClick(View view) {
                // prefs comes from the outer fragment, and getAdapterPosition gives the cell's
                // index into themeDrawables. apply returns at once and writes in the background.
                prefs.edit().putInt("theme", getAdapterPosition()).apply();
                Toast.makeText(view.getContext(), "Theme changed successfully.", Toast.LENGTH_LONG).show();
                // Closes the hosting activity, and this screen with it.
                ThemesFragment.this.getActivity().finish();
            }

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        @Override
        public int getItemCount() {
            return themeDrawables.length;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Glide.with(view) ties the image load to the lifecycle that owns the view.
            Glide.with(holder.ivWallpaper).load(themeDrawables[position]).into(holder.ivWallpaper);
        }

        @Override
        public ThemesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Reuses layout_style, the same cell layout as StylesFragment. attachToRoot false
            // still gives layout params from parent, so the height can be set below. For example,
            // widthPixels 720 gives (int)(1.77 × (360 − 70)) = 513 pixels.
            View view = ThemesFragment.this.getActivity().getLayoutInflater().inflate(R.layout.layout_style, parent, false);
            // Cell height: half the screen width minus spacing, scaled by 1.77
            view.getLayoutParams().height = (int) ((1.77) * ((ThemesFragment.this.getResources().getDisplayMetrics().widthPixels / 2) - 70));
            return new ThemesAdapter.ViewHolder(view);
        }
    }
}
