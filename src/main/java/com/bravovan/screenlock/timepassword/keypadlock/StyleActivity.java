/*
 * Shows two tabbed pages in a ViewPager: themes at position 0 and styles at position 1. Two
 * listeners keep the pager's page and the TabLayout's selection in step. Back and the Up arrow
 * both end in closeScreen, and an interstitial ad is loaded once the pager is set up.
 */
package com.bravovan.screenlock.timepassword.keypadlock;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class StyleActivity extends BaseActivity {

    private StylePagerAdapter stylePagerAdapter;
    private ViewPager viewPager;


    @Override
    public void onBackPressed() {

        closeScreen();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_style);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title is set after setSupportActionBar, because that call is what gives
        // getSupportActionBar a value.
        getSupportActionBar().setTitle("Styles");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        stylePagerAdapter = new StylePagerAdapter(getSupportFragmentManager());
        viewPager = findViewById(R.id.container);
        viewPager.setAdapter(stylePagerAdapter);

        TabLayout tabs = findViewById(R.id.tabs);
        // The two listeners link the views in both directions: swiping selects the matching tab,
        // and tapping a tab moves the pager. Either one alone would leave the other view out of
        // sync.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        tabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        loadInterstitialAd();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home routes through onBackPressed, so it also uses closeScreen.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public class StylePagerAdapter extends FragmentPagerAdapter {

        public StylePagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Any position other than 0 is titled Styles.
            return position == 0 ? "Themes" : "Styles";
        }

        @Override
        public Fragment getItem(int position) {

            // Only position 1 returns StylesFragment; 0 and any other value return ThemesFragment.
            // Because getCount returns 2, the pager asks for positions 0 and 1 only.
            if (position == 1) {
                return new StylesFragment();
            } else {
                return new ThemesFragment();
            }
        }
    }

}
