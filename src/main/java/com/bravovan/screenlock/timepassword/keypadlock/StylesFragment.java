/*
 * Shows the seven style drawables in a two-column grid and records the user's pick. onCreateView
 * inflates the view, onViewCreated binds it, and onActivityCreated sets up the grid, prefs and
 * adapter. prefs is read only later, by a holder's onClick, after the adapter is attached. A pick
 * is stored as the cell's adapter position, which is also its index into styleDrawables.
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
 * Grid of style previews. Tapping one saves the choice under "style", shows a toast and finishes
 * getActivity().
 */
public class StylesFragment extends Fragment {
    @BindView(R.id.rv_styles)
    RecyclerView rvStyles;

    /**
     * The saved "style" value is an index into this array, so reordering or inserting entries
     * changes which style a stored number means.
     */
    private int[] styleDrawables={R.drawable.theme_1, R.drawable.theme_2, R.drawable.theme_3, R.drawable.theme_4, R.drawable.theme_5, R.drawable.theme_6, R.drawable.theme_7};

    private SharedPreferences prefs;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds rvStyles. onActivityCreated uses rvStyles, so it relies on this binding having run first.
        ButterKnife.bind(this, view);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Two-column grid of style previews
        LinearLayoutManager linearLayoutManager;
        // GridLayoutManager extends LinearLayoutManager, so the wider variable type still allows
        // the vertical orientation set below.
        linearLayoutManager = new GridLayoutManager(getActivity(), 2);
        rvStyles.addItemDecoration(new GridSpacingItemDecoration(2, 20, true));

        this.prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvStyles.setLayoutManager(linearLayoutManager);
        rvStyles.setNestedScrollingEnabled(false);
        // 20 is more than the seven cells, so any cell that scrolls off can be kept without
        // rebinding or reloading its image.
        rvStyles.setItemViewCacheSize(20);
        rvStyles.setDrawingCacheEnabled(true);
        rvStyles.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        rvStyles.setAdapter(new StylesAdapter());
        rvStyles.setNestedScrollingEnabled(false);
    }
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_styles, container, false);
    }
    public class StylesAdapter extends RecyclerView.Adapter<StylesAdapter.ViewHolder> {
        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_wallpaper)
            ImageView ivWallpaper;

            @OnClick
            public void onClick(View view) {

                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so finishing right after does not wait on the write.
                StylesFragment.this.prefs.edit().putInt("style", getAdapterPosition()).apply();
                            Toast.makeText(view.getContext(), "Style changed successfully.", Toast.LENGTH_LONG).show();
                // Ends the hosting activity, not only this fragment, so the grid closes with it.
                StylesFragment.this.getActivity().finish();
            }

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        @Override
        public int getItemCount() {
            // One cell per drawable, so positions run from 0 to 6.
            return styleDrawables.length;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // position always falls within styleDrawables because getItemCount returns its length.
            Glide.with(StylesFragment.this.getActivity()).load(styleDrawables[position]).into(holder.ivWallpaper);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with parent but attachToRoot false still gives the view layout params from
            // the RecyclerView, so getLayoutParams below is not null. On a 1080-pixel-wide screen
            // the height becomes (int)(1.77 × (540 − 70)) = 831 pixels.
            View view = StylesFragment.this.getActivity().getLayoutInflater().inflate(R.layout.layout_style, parent, false);
            // Cell height: half the screen width minus spacing, scaled by 1.77
            view.getLayoutParams().height = (int) ((1.77) * ((StylesFragment.this.getResources().getDisplayMetrics().widthPixels / 2) - 70));
            return new ViewHolder(view);
        }
    }
}
