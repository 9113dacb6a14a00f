/*
 * Shows sixteen built-in wallpapers as a full-screen pager. The activity's adapter makes one
 * PlaceholderFragment per entry of wallpaperResIds. Each fragment displays its drawable with
 * Glide; tapping its button saves that drawable's resource id to the default preferences and
 * closes the screen. A page's position reaches its fragment as the section_number argument, which
 * indexes the fragment's own copy of the array. The two arrays must therefore list the same
 * drawables in the same order.
 */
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
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import butterknife.ButterKnife;
import butterknife.OnClick;

public class SetWallpaperActivity extends BaseActivity {

    /**
     * Sixteen drawables. The array's length sets the page count, and position 0 is R.drawable.n.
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

        // Back goes through BaseActivity.closeScreen instead of the default finish.
        closeScreen();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These are layout flags only: content is laid out behind the status and navigation bars,
        // which stay visible.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(R.layout.activity_set_wallpaper);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar is installed and then hidden, so the wallpaper fills the screen with no
        // title bar.
        getSupportActionBar().hide();

        // Create the adapter that will return a fragment for each wallpaper.
        pagerAdapter = new WallpaperPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        viewPager = findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);

        // This is the page to open first, 0 when the extra is absent. ViewPager clamps an
        // out-of-range value, so an extra of 20 opens the last page, index 15.
        int position = getIntent().getIntExtra("CURRENT_WALLPAPER", 0);
        viewPager.setCurrentItem(position);

        loadInterstitialAd();
    }

    public static class PlaceholderFragment extends Fragment {

        /**
         * This copy must match the activity's array exactly, because onClick and onCreateView
         * index it with the page position.
         */
        int[] wallpaperResIds = new int[]{
                R.drawable.n, R.drawable.a, R.drawable.b, R.drawable.c,
                R.drawable.d, R.drawable.e, R.drawable.f, R.drawable.g, R.drawable.h,
                R.drawable.i, R.drawable.j, R.drawable.k, R.drawable.l, R.drawable.o,
                R.drawable.p, R.drawable.m};

        /**
         * The position is stored in the arguments bundle rather than passed to a constructor. The
         * framework recreates fragments with the no-argument constructor and restores their
         * arguments.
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
            // Binding here attaches the tv_set_wallpaper listener to this page's own view.
            ButterKnife.bind(this, view);
        }

        @OnClick
        public void onClick(View v) {
            // Nothing is saved when getActivity() returns null.
            if (getActivity() != null) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
                // Saves wallpaper_select_from as 0, together with selected_wallpaper_url holding a
                // drawable resource id. On page 1, for example, that id is R.drawable.a.
                editor.putInt("wallpaper_select_from", 0);
                int index = requireArguments().getInt("section_number");
                int wallpaper = wallpaperResIds[index];
                editor.putInt("selected_wallpaper_url", wallpaper);
                editor.apply();
                // The cast below assumes the host is a SetWallpaperActivity, whose onBackPressed
                // leads to closeScreen.
                Toast.makeText(getActivity(), "Wallpaper changed!", Toast.LENGTH_LONG).show();
                ((SetWallpaperActivity) getActivity()).onBackPressed();
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_set_wallpaper,
                    container, false);
            ImageView imageView = rootView.findViewById(R.id.iv_wallpaper);
            // requireArguments throws IllegalStateException if this fragment was created without
            // newInstance.
            int index = requireArguments().getInt("section_number");
            // Glide loads the drawable into imageView asynchronously, tied to the page view's
            // context.
            Glide.with(rootView.getContext())
                    .load(wallpaperResIds[index])
                    .into(imageView);
            return rootView;
        }
    }


    /**
     * The adapter is an inner class, not static, so that getCount can read the activity's
     * wallpaperResIds.
     */
    public class WallpaperPagerAdapter extends FragmentPagerAdapter {

        public WallpaperPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            return wallpaperResIds.length;
        }

        @Override
        public Fragment getItem(int position) {

            // FragmentPagerAdapter calls getItem only for a page whose fragment it does not
            // already hold. The new fragment carries its position as an argument.
            return PlaceholderFragment.newInstance(position);
        }
    }

}
