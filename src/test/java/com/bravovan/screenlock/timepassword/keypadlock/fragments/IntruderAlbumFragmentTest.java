/*
 * Checks the intruder album screen against real files in the app's private intruder directory. The
 * grid lists one item per file, and the empty text replaces the grid when there are no files. The
 * toolbar menus rotate a photo, delete it from the preview, or delete the whole album. Tests write
 * their files before opening the album from home through navigateWithAd, and they idle the main
 * looper before each read of the current destination.
 */
package com.bravovan.screenlock.timepassword.keypadlock.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravovan.screenlock.timepassword.keypadlock.MainActivity;
import com.bravovan.screenlock.timepassword.keypadlock.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The intruder album and its image preview, reached through the navigation graph. */
@RunWith(RobolectricTestRunner.class)
public class IntruderAlbumFragmentTest {
    private MainActivity activity;
    /**
     * The private directory named intruder. getDir creates it when it is missing, so it exists
     * before the tests write into it.
     */
    private File dir;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        dir = activity.getDir("intruder", 0);
    }

    /**
     * Writes two three-byte files. The checks only count, find and delete files, and they never
     * decode them.
     */
    private void addPhotos() throws IOException {
        for (String name : new String[] {"a.jpg", "b.jpg"}) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                out.write(new byte[] {1, 2, 3});
            }
        }
    }

    private Fragment current() {
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_frag);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private View openAlbum() {
        activity.navigateWithAd(HomeNavigationActions.FACTORY.actionToIntruderAlbum());
        return ((IntruderAlbumFragment) current()).requireView();
    }

    private static void menu(View screen, int itemId) {
        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(itemId, 0);
    }

    @Test
    public void albumShowsEachPhotoAndPreviewRotatesAndDeletesOne() throws IOException {
        addPhotos();
        View album = openAlbum();
        RecyclerView grid = album.findViewById(R.id.recyclerView);
        assertEquals(2, grid.getAdapter().getItemCount());
        // There is one item decoration, and the count is checked again after a delete, so a reload
        // must not add a second one.
        assertEquals(1, grid.getItemDecorationCount());
        assertEquals(View.GONE, album.findViewById(R.id.emptyText).getVisibility());

        // The grid is measured and laid out at 900x1600 so that view holders exist for
        // findViewHolderForAdapterPosition.
        grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 900, 1600);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        IntruderImagePreviewFragment preview = (IntruderImagePreviewFragment) current();
        // The preview gets the image as a uri string in its arguments. Its path must point at a
        // file that exists inside the intruder directory.
        File shown = new File(Uri.parse(preview.getArgs().getImagePath()).getPath());
        assertEquals(dir, shown.getParentFile());
        assertTrue(shown.exists());

        View screen = preview.requireView();
        menu(screen, R.id.MENU_ROTATE);
        // A single rotate turns the image view to 90 degrees.
        assertEquals(90f, ((ImageView) screen.findViewById(R.id.imageView)).getRotation(), 0f);

        // Deleting from the preview removes the file and returns to the album, which now lists one
        // item.
        menu(screen, R.id.MENU_DELETE_PREVIEW);
        assertFalse(shown.exists());
        RecyclerView back = ((IntruderAlbumFragment) current()).requireView().findViewById(R.id.recyclerView);
        assertEquals(1, back.getAdapter().getItemCount());
        assertEquals(1, back.getItemDecorationCount());
    }

    @Test
    public void deleteMenuRemovesTheWholeAlbum() throws IOException {
        addPhotos();
        View album = openAlbum();

        menu(album, R.id.MENU_DELETE_ALBUM);

        // The whole directory is removed, not just its files, and the grid is hidden in favour of
        // the empty text.
        assertFalse(dir.exists());
        assertEquals(View.VISIBLE, album.findViewById(R.id.emptyText).getVisibility());
        assertEquals(View.GONE, album.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void emptyAlbumShowsTheEmptyText() {
        // No files were written, so the directory that getDir created is empty.
        View album = openAlbum();

        assertEquals(View.VISIBLE, album.findViewById(R.id.emptyText).getVisibility());
        assertEquals(View.GONE, album.findViewById(R.id.recyclerView).getVisibility());
    }
}
