/*
 * Lets the user pick one of sixteen bundled wallpapers from a grid and preview it. From there the
 * user can save it or go on to SetWallpaperActivity, with an interstitial ad on some transitions.
 * Tapping a cell puts its drawable id in selectedWallpaper and the preview, then calls
 * showAdThenFinish with the cell position. The select button saves selectedWallpaper and leaves
 * through onBackPressed. Cell taps and every exit pass through showAdThenFinish, where
 * MainActivity.adShowCounter decides whether the ad plays before startSetWallpaper.
 */
package com.bravovan.screenlock.timepassword.keypadlock;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import util.GridSpacingItemDecoration;
import com.bumptech.glide.Glide;

public class WallpaperSelectionActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_wallpapers)
    RecyclerView rvWallpapers;

    @BindView(R.id.iv_preview)
    ImageView preview;
    /**
     * Array order defines cell positions, and a position is what SetWallpaperActivity receives as
     * CURRENT_WALLPAPER. Entry 0 is the preview shown when nothing is saved.
     */
    int[] wallpaperResIds = new int[]{
            R.drawable.n,
            R.drawable.a,
            R.drawable.b,
            R.drawable.c,
            R.drawable.d,
            R.drawable.e,
            R.drawable.f,
            R.drawable.g,
            R.drawable.h,
            R.drawable.i,
            R.drawable.j,
            R.drawable.k,
            R.drawable.l,
            R.drawable.o,
            R.drawable.p,
            R.drawable.m};

    /**
     * Holds a drawable resource id, not a position; showPreview sets it and the select button
     * saves it.
     */
    int selectedWallpaper;

    /**
     * -1 is the exit marker passed by onBackPressed. Any other value is a grid position forwarded
     * unchanged, and this activity stays open beneath SetWallpaperActivity.
     */
    private void startSetWallpaper(int index) {
        if (index == -1) {
            finish();
        } else {
            Intent intent = new Intent(this, SetWallpaperActivity.class);
            intent.putExtra("CURRENT_WALLPAPER", index);
            startActivity(intent);
        }
    }

    /**
     * The field is set before loading, so a later select saves the same id the preview shows.
     */
    private void showPreview(int wallpaperRes) {
        selectedWallpaper = wallpaperRes;
        Glide.with(preview).load(selectedWallpaper).into(preview);
    }

    /**
     * A fresh callback is registered on each call, so it captures this call's index. When the ad
     * shows, startSetWallpaper waits for dismissal or a show failure; otherwise it runs at once.
     */
    private void showAdThenFinish(final int index) {
        if (getInterstitialAd() != null) {
            getInterstitialAd().setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }
                @Override
                public void onAdDismissedFullScreenContent() {

                    super.onAdDismissedFullScreenContent();
                    // Clears the shown ad and requests a new one, so a later even count can show
                    // an ad.
                    WallpaperSelectionActivity.this.setInterstitialAd(null);
                    WallpaperSelectionActivity.this.loadInterstitialAd();
                    WallpaperSelectionActivity.this.startSetWallpaper(index);

                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {

                    super.onAdFailedToShowFullScreenContent(adError);
                    WallpaperSelectionActivity.this.startSetWallpaper(index);
                }

                @Override
                public void onAdImpression() {

                    super.onAdImpression();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                }
            });
        }
        // The interstitial is shown on every other call
        if (getInterstitialAd() != null && MainActivity.adShowCounter % 2 == 0) {
            getInterstitialAd().show(this);
        } else {
            startSetWallpaper(index);
        }
        // Counts every call, whether an ad shows or not, and lives on MainActivity, so the
        // alternation carries across instances of this screen. At 0 the ad shows and the count
        // becomes 1; the next call skips the ad and leaves 2.
        MainActivity.adShowCounter++;
    }

    @Override
    public void onBackPressed() {
        // Back goes through the ad check with -1, so startSetWallpaper ends in finish rather than
        // opening a new screen.
        showAdThenFinish(-1);
    }

    @OnClick
    public void onClick(View view) {
        // Only ll_cancel and ll_select_wallpaper are wired to this method; any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.ll_cancel:
                onBackPressed();
                return;
            case R.id.ll_select_wallpaper:
                SharedPreferences.Editor editor = preferences.edit();
                // Stores 0 in wallpaper_select_from and the drawable id in selected_wallpaper_url.
                // apply updates memory before onBackPressed runs.
                editor.putInt("wallpaper_select_from", 0);
                editor.putInt("selected_wallpaper_url", selectedWallpaper);
                editor.apply();
                onBackPressed();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_selection);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        WallpaperAdapter wallpaperAdapter = new WallpaperAdapter();
        LinearLayoutManager linearLayoutManager;
        linearLayoutManager = new GridLayoutManager(this, 2);
        rvWallpapers.addItemDecoration(new GridSpacingItemDecoration( 2, 20, true));
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvWallpapers.setLayoutManager(linearLayoutManager);
        rvWallpapers.setNestedScrollingEnabled(false);
        rvWallpapers.setItemViewCacheSize(20);
        rvWallpapers.setDrawingCacheEnabled(true);
        rvWallpapers.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        rvWallpapers.setAdapter(wallpaperAdapter);
        rvWallpapers.setNestedScrollingEnabled(false);
        // Restores the saved drawable id, or wallpaperResIds[0] if none is stored.
        showPreview(preferences.getInt("selected_wallpaper_url", wallpaperResIds[0]));
        showBanner(findViewById(R.id.flAdsContainer));
        loadInterstitialAd();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow also goes through onBackPressed, so it passes the same ad check.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    public class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.ViewHolder> {
        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_wallpaper)
            ImageView ivWallpaper;
            /**
             * Drawable id of the bound cell; onBindViewHolder sets it and onClick uses it.
             */
            int wallpaperRes;

            @OnClick
            void onClick(View view) {
                // Preview runs first, so selectedWallpaper is updated before leaving. Then the
                // value from getAdapterPosition() is passed as the index.
                WallpaperSelectionActivity.this.showPreview(this.wallpaperRes);
                int position = getAdapterPosition();
                WallpaperSelectionActivity.this.showAdThenFinish(position);
            }

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
                // Uses the same formula as the cell height in onCreateViewHolder, so the image
                // matches its cell. On a 1080-pixel-wide screen both are 831 pixels.
                ivWallpaper.getLayoutParams().height = (int) ((1.77) * ((WallpaperSelectionActivity.this.getResources().getDisplayMetrics().widthPixels / 2) - 70));
            }
        }

        @Override
        public int getItemCount() {
            return wallpaperResIds.length;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.wallpaperRes = wallpaperResIds[position];
            Glide.with(WallpaperSelectionActivity.this).load(wallpaperResIds[position]).into(holder.ivWallpaper);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // With attachToRoot false the view still gets layout params from viewGroup, so the
            // next line can set its height.
            View view = getLayoutInflater().inflate(R.layout.layout_wallpaper, viewGroup, false);
            // Cell height: half the screen width minus spacing, scaled by 1.77
            view.getLayoutParams().height = (int) (1.77 * ((getResources().getDisplayMetrics().widthPixels / 2) - 70));
            return new ViewHolder(view);
        }
    }
}
