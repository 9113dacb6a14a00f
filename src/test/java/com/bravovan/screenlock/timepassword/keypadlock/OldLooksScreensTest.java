/*
 * Robolectric tests that drive the wallpaper grid, the wallpaper pager and the style tabs through
 * their views, then check the intents the screens start and the keys they write to the default
 * shared preferences. The prefs field reads the same store the activities use, so a test can seed
 * a key before launch and check it after a tap. tap clicks a view and then drains the main looper.
 * tapCell builds on tap: it brings a grid cell into the layout and clicks the R.id.iv_wallpaper
 * view inside it, so both the wallpaper and the style grids' cells must contain a view with that
 * id.
 */
package com.bravovan.screenlock.timepassword.keypadlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The older wallpaper and style screens, each started by intent. */
@RunWith(RobolectricTestRunner.class)
public class OldLooksScreensTest {
    /**
     * Default shared preferences of the Robolectric application, the store the screens under test
     * read at launch and write on selection.
     */
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    // ButterKnife's click listener ignores a second click until the main looper has run.
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, which
     * would make the tap throw; the scroll and the measure/layout pass below bind the wanted cell
     * first.
     */
    private static void tapCell(Activity activity, int gridId, int position) {
        RecyclerView grid = activity.findViewById(gridId);
        // The cell may lie below the fold: scroll to it and lay the grid out again at its size.
        grid.scrollToPosition(position);
        grid.measure(View.MeasureSpec.makeMeasureSpec(grid.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(grid.getHeight(), View.MeasureSpec.EXACTLY));
        grid.layout(grid.getLeft(), grid.getTop(), grid.getRight(), grid.getBottom());
        // Clicks the image inside the cell, not the cell's root view, so the click lands on the
        // view that holds the listener.
        tap(grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_wallpaper));
    }

    @Test
    public void wallpaperGridMarksTheCurrentOneOpensThePagerAndSelectStoresTheTappedOne() {
        // Seeds the stored wallpaper as R.drawable.c so the check below shows the grid picks up
        // the current choice at launch.
        prefs.edit().putInt("selected_wallpaper_url", R.drawable.c).apply();
        WallpaperSelectionActivity activity = Robolectric.buildActivity(WallpaperSelectionActivity.class).setup().get();
        assertEquals(16, ((RecyclerView) activity.findViewById(R.id.rv_wallpapers)).getAdapter().getItemCount());
        assertEquals(R.drawable.c, activity.selectedWallpaper);
        // The static counter may already be non-zero from earlier work in the process, so it is
        // read here and the tap must raise it by exactly one.
        int adCounter = MainActivity.adShowCounter;

        tapCell(activity, R.id.rv_wallpapers, 2);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetWallpaperActivity.class.getName(), next.getComponent().getClassName());
        // The extra carries the tapped position, 2, not a drawable id.
        assertEquals(2, next.getIntExtra("CURRENT_WALLPAPER", -1));
        assertEquals(adCounter + 1, MainActivity.adShowCounter);

        // Selecting stores the tapped cell's drawable, R.drawable.b, over the seeded R.drawable.c,
        // and sets the source key to 0.
        tap(activity.findViewById(R.id.ll_select_wallpaper));
        assertEquals(0, prefs.getInt("wallpaper_select_from", -1));
        assertEquals(R.drawable.b, prefs.getInt("selected_wallpaper_url", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wallpaperPagerSetsThePageShownAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetWallpaperActivity.class)
                .putExtra("CURRENT_WALLPAPER", 2);
        SetWallpaperActivity activity = Robolectric.buildActivity(SetWallpaperActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.container);
        assertEquals(16, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());

        // FragmentPagerAdapter tags its fragments "android:switcher:<container id>:<position>", so
        // this fetches the fragment for page 2, the page opened by the extra.
        Fragment page = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.container + ":2");
        // The set button on a page writes the same two keys as the grid's select button does.
        tap(page.requireView().findViewById(R.id.tv_set_wallpaper));
        assertEquals(0, prefs.getInt("wallpaper_select_from", -1));
        assertEquals(R.drawable.b, prefs.getInt("selected_wallpaper_url", 0));
        assertEquals("Wallpaper changed!", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void styleTabsPageThemesAndStylesAndATapStoresTheChoice() {
        StyleActivity activity = Robolectric.buildActivity(StyleActivity.class).setup().get();
        assertEquals(14, ((RecyclerView) activity.findViewById(R.id.rv_themes)).getAdapter().getItemCount());
        tapCell(activity, R.id.rv_themes, 3);
        assertEquals(3, prefs.getInt("theme", -1));
        assertTrue(activity.isFinishing());

        // The first activity finished after the theme tap, so a fresh one is built to reach the
        // Styles tab.
        activity = Robolectric.buildActivity(StyleActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals("Styles", tabs.getTabAt(1).getText());
        tabs.getTabAt(1).select();
        // Draining the looper lets the pager settle on page 1 so the styles grid exists and is
        // laid out before tapCell.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.container)).getCurrentItem());
        assertEquals(7, ((RecyclerView) activity.findViewById(R.id.rv_styles)).getAdapter().getItemCount());
        tapCell(activity, R.id.rv_styles, 1);
        // The stored style is the tapped index, 1, just as the stored theme was the tapped index
        // 3.
        assertEquals(1, prefs.getInt("style", -1));
        assertTrue(activity.isFinishing());
    }
}
