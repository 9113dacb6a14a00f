package com.bravovan.screenlock.timepassword.keypadlock;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.r_2;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.OnClick;

public class SetWallpaperActivity extends BaseActivity {

    /**
     * The page count comes from this array. The fragment resolves pages from its own copy, so both
     * arrays must keep the same order and length, or a page shows or saves a different wallpaper.
     */
    int[] wallpaperResIds = new int[]{
            R.drawable.n, R.drawable.a, R.drawable.b, R.drawable.c,
            R.drawable.d, R.drawable.e, R.drawable.f, R.drawable.g, R.drawable.h,
            R.drawable.i, R.drawable.j, R.drawable.k, R.drawable.l, R.drawable.o,
            R.drawable.p, R.drawable.m};

    private WallpaperPagerAdapter pagerAdapter;
    private ViewPager viewPager;

    @Override
    public void onBackPressed() {

        // Back goes through BaseActivity.handleBackPressed instead of the default finish.
        handleBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These flags let content lay out behind the status and navigation bars.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(R.layout.activity_set_wallpaper);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().k();

        // Create the adapter that will return a fragment for each wallpaper.
        pagerAdapter = new WallpaperPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        viewPager = findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);

        // A missing extra opens the first wallpaper (index 0).
        int position = getIntent().getIntExtra("CURRENT_WALLPAPER", 0);
        viewPager.setCurrentItem(position);

        loadInterstitialAd();
    }

    public static class PlaceholderFragment extends Fragment {

        int[] wallpaperResIds = new int[]{
                R.drawable.n, R.drawable.a, R.drawable.b, R.drawable.c,
                R.drawable.d, R.drawable.e, R.drawable.f, R.drawable.g, R.drawable.h,
                R.drawable.i, R.drawable.j, R.drawable.k, R.drawable.l, R.drawable.o,
                R.drawable.p, R.drawable.m};

        /**
         * The page index is kept in the arguments Bundle so it survives fragment recreation.
         */
        public static PlaceholderFragment newInstance(int sectionNumber) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt("section_number", sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            ButterKnife.bind(this, view);
        }

        @OnClick
        public void onClick(View v) {
            // Nothing is saved when n() returns null.
            if (n() != null) {
                SharedPreferences.Editor editor = n0.b_2.a(n()).edit();
                // Source 0, together with a drawable resource id, is what this screen stores. The
                // "url" key holds an int resource id, not a URL.
                editor.putInt("wallpaper_select_from", 0);
                int index = s().getInt("section_number");
                int wallpaper = wallpaperResIds[index];
                editor.putInt("selected_wallpaper_url", wallpaper);
                editor.apply();
                Toast.makeText(n(), "Wallpaper changed!", Toast.LENGTH_LONG).show();
                ((SetWallpaperActivity) n()).onBackPressed();
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_set_wallpaper,
                    container, false);
            ImageView imageView = rootView.findViewById(R.id.iv_wallpaper);
            // The section number equals the pager position, so it indexes wallpaperResIds
            // directly.
            int index = s().getInt("section_number");
            q1.d_2.a(rootView.getContext())
                    .G(wallpaperResIds[index])
                    .w0(imageView);
            return rootView;
        }
    }


    /**
     * An inner (non-static) class, so getCount can read the activity's wallpaperResIds.
     */
    public class WallpaperPagerAdapter extends r_2 {

        public WallpaperPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            return wallpaperResIds.length;
        }

        @Override
        public Fragment getItem(int position) {

            // A new fragment is built per position, and its index travels in its arguments.
            return PlaceholderFragment.newInstance(position);
        }
    }

}
