/*
 * Drives MainActivity under Robolectric through its navigation graph to the styles, themes and
 * backgrounds grids, the keypad images screen and the text colours screen. It then checks what
 * each tap writes to the default shared preferences and which toast or screen follows. Each test
 * gets a fresh activity from setUp, and the helpers idle the main looper before they read the nav
 * host's primary fragment, so that pending navigation has run. Grid cells are built and bound by
 * hand through each screen's adapter instead of being laid out. The picker and crop flows are
 * played by taking the next intent started for result and handing a result back with
 * receiveResult, in the order the app starts them.
 */
package com.bravovan.screenlock.timepassword.keypadlock.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravovan.screenlock.timepassword.keypadlock.MainActivity;
import com.bravovan.screenlock.timepassword.keypadlock.R;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The styles, themes and backgrounds grids, the keypad images screen and the text colours screen. */
@RunWith(RobolectricTestRunner.class)
public class ImageAndColourScreensTest {
    /**
     * The ten image views of the keypad images screen, in slot order. The test only checks that
     * each one shows a drawable.
     */
    private static final int[] SLOTS = {R.id.imageOne, R.id.imageTwo, R.id.imageThree, R.id.imageFour,
            R.id.imageFive, R.id.imageSix, R.id.imageSeven, R.id.imageEight, R.id.imageNine, R.id.imageTen};
    private MainActivity activity;
    /**
     * Both fields are rebuilt for every test. prefs is the activity's default preference file,
     * which the screens under test read and write.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so the nav host fragment
        // exists before any test navigates.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    private NavHostFragment host() {
        // Idles first so that queued fragment transactions and navigation have finished before the
        // host and its child manager are read.
        shadowOf(Looper.getMainLooper()).idle();
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_frag);
    }

    private Fragment current() {
        // The primary navigation fragment of the host's child manager is the destination being
        // shown.
        return host().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Binds the grid's cell at position through the screen's own adapter. */
    private View cell(int grid, int position) {
        RecyclerView list = current().requireView().findViewById(grid);
        // Creating a holder with view type 0 and binding it runs the adapter's bind code for that
        // position without measuring the list. The returned view carries whatever bind set on it,
        // such as click listeners and the selected flag.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Idles so that a launch posted by a click or by a result handler has happened. It then pops
     * the next intent started for result, which is null if none was started.
     */
    private ShadowActivity.IntentForResult nextForResult() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void styleAndThemeTapsStoreTheirPositionInNumberOrder() {
        activity.navigateSafely(HomeNavigationActions.FACTORY.actionToStyles());
        // Tapping position 1 stores 1 under style, so the stored value is the adapter position
        // itself.
        cell(R.id.rvStyles, 1).findViewById(R.id.ivWallpaper).performClick();
        assertEquals(1, prefs.getInt("style", 0));
        assertEquals("Style changed successfully.", ShadowToast.getTextOfLatestToast());

        activity.navigateBack();
        activity.navigateSafely(HomeNavigationActions.FACTORY.actionToThemes());
        View theme = cell(R.id.rvThemes, 10);
        ImageView preview = theme.findViewById(R.id.ivWallpaper);
        // The tenth cell shows t10.png, not the tenth name in text order.
        assertTrue(String.valueOf(preview.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).contains("themes/t10.png"));
        // Position 6 stores 6 under theme, which is the same position rule as for styles.
        cell(R.id.rvThemes, 6).findViewById(R.id.ivWallpaper).performClick();
        assertEquals(6, prefs.getInt("theme", 0));
        assertEquals("Theme changed successfully.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backgroundTapStoresTheAssetMarksTheCurrentOneAndGoesBack() throws Exception {
        // Asset names come in the order the AssetManager lists them. The test relies on the
        // adapter using that order, so that position 2 matches names.get(2).
        List<String> names = Arrays.asList(activity.getAssets().list("bg"));
        // The third name is stored before the screen opens, so the adapter marks cell 2 as
        // selected and leaves cell 1 unmarked.
        prefs.edit().putString("selected_wallpaper_assets_url", names.get(2)).apply();
        activity.navigateSafely(HomeNavigationActions.FACTORY.actionToWallpapers());
        assertTrue(cell(R.id.recyclerView, 2).isSelected());
        assertFalse(cell(R.id.recyclerView, 1).isSelected());

        cell(R.id.recyclerView, 1).findViewById(R.id.ivWallpaper).performClick();
        // The -1 default makes this check fail if the key was never written. An asset tap stores
        // 0, while a cropped camera photo stores 1 in SettingAndLooksFragmentTest.
        assertEquals(0, prefs.getInt("wallpaper_select_from", -1));
        assertEquals(names.get(1), prefs.getString("selected_wallpaper_assets_url", null));
        assertEquals("Time password background changed!", ShadowToast.getTextOfLatestToast());
        // After the tap the screen navigates back by itself, which leaves HomeFragment on top.
        assertTrue(current() instanceof HomeFragment);
    }

    /**
     * Stores theme 5, then goes through settings, the second options destination and the labelTwo
     * entry, and returns the view of whatever screen is current at the end.
     */
    private View openKeypadImages() {
        prefs.edit().putInt("theme", 5).apply();
        activity.navigateSafely(NavigationActions.FACTORY.actionToSettings());
        activity.navigateSafely(OptionsNavigationActions.FACTORY.actionToSecond());
        current().requireView().findViewById(R.id.labelTwo).performClick();
        return current().requireView();
    }

    @Test
    public void slotImageIsPickedCroppedSquareAndStoredThroughTheHost() {
        View screen = openKeypadImages();
        for (int slot : SLOTS) {
            assertNotNull(((ImageView) screen.findViewById(slot)).getDrawable());
        }
        // The fourth slot, index 3, starts a picker for result that asks for any image type.
        screen.findViewById(R.id.imageFour).performClick();
        ShadowActivity.IntentForResult pick = nextForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());

        // A content uri is fed back as the picker's result, and the screen then starts the crop
        // activity.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/3")));
        ShadowActivity.IntentForResult crop = nextForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The output file name carries the slot index: slot four, index 3, gives cropped_info3.jpg
        // in the cache directory.
        assertEquals(new File(activity.getCacheDir(), "cropped_info3.jpg").getAbsolutePath(), output.getPath());
        // A 1:1 aspect ratio and a maximum width of 200 make each slot image a square at most 200
        // pixels wide.
        assertEquals(1f, crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), 0f);
        assertEquals(1f, crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0), 0f);
        assertEquals(200, crop.intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0));

        // The result is delivered to the activity, not to the fragment, so the host has to pass it
        // on. The path is stored under image_3, the same index as in the file name.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        assertEquals(output.getPath(), prefs.getString("image_3", null));
        // Storing a keypad image leaves the wallpaper source key unwritten.
        assertFalse(prefs.contains("wallpaper_select_from"));
    }

    @Test
    public void titleResetsAllTenSlots() {
        SharedPreferences.Editor editor = prefs.edit();
        for (int i = 0; i < 10; i++) {
            // Ten paths to files that do not exist, for indexes 0 through 9. Clicking titleText
            // must remove all ten keys.
            editor.putString("image_" + i, "/missing/" + i + ".jpg");
        }
        editor.apply();
        openKeypadImages().findViewById(R.id.titleText).performClick();
        for (int i = 0; i < 10; i++) {
            assertFalse(prefs.contains("image_" + i));
        }
    }

    private int swatch(TextView row) {
        // getCompoundDrawables returns left, top, right and bottom, so index 2 is the row's end
        // drawable. Its fill colour is the swatch that shows the current colour.
        return ((GradientDrawable) row.getCompoundDrawables()[2]).getColor().getDefaultColor();
    }

    @Test
    public void pickedKeypadColourComesBackThroughTheHostAndIsStored() {
        // The stored colour string is parsed back into the first row's swatch. The keypad row has
        // nothing stored and shows white.
        prefs.edit().putString("clock_text_color", "#ff00ff00").apply();
        // No action of the navigation graph leads to the colours screen: the test adds it as a destination.
        NavController nav = host().getNavController();
        // The destination gets a generated id and the fragment's class name, is added to the live
        // graph, and is then navigated to by that id.
        FragmentNavigator.Destination colours = new FragmentNavigator.Destination(
                nav.getNavigatorProvider().getNavigator(FragmentNavigator.class));
        colours.setId(View.generateViewId());
        colours.setClassName(ColorSelectionFragment.class.getName());
        nav.getGraph().addDestination(colours);
        nav.navigate(colours.getId());
        View screen = current().requireView();
        TextView keypad = screen.findViewById(R.id.sixthText);
        assertEquals(0xff00ff00, swatch(screen.findViewById(R.id.firstText)));
        assertEquals(Color.WHITE, swatch(keypad));

        keypad.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is shown as a dialog fragment in the activity's fragment manager under this
        // tag.
        ColorPickerDialog picker = (ColorPickerDialog) activity.getSupportFragmentManager().findFragmentByTag("color-picker-dialog");
        // onColorChanged sets the pending colour, and button1, the positive button, confirms it.
        // Red is then stored as the ARGB hex string #ffff0000 and the keypad swatch is redrawn.
        picker.onColorChanged(Color.RED);
        picker.getDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("#ffff0000", prefs.getString("keypad_text_color", null));
        assertEquals(Color.RED, swatch(keypad));
    }
}
