/*
 * Robolectric tests of the intruder album, photo preview and selfie-intruder settings screens. The
 * album lists the files in the app's private "intruder" directory and shows an empty view when
 * there are none. The preview takes a photo's file URI, as a string in the "file" extra, then
 * rotates the photo by 90 degrees or deletes it and closes. The settings screen turns
 * "selfie_intruder" on only with the CAMERA permission, and picks the "attempts" count from a list
 * dialog.
 */
package com.bravovan.screenlock.timepassword.keypadlock;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;

/** The older intruder album, photo preview and selfie-intruder settings, each started by intent. */
@RunWith(RobolectricTestRunner.class)
public class OldIntruderScreensTest {
    private static final String CAMERA = Manifest.permission.CAMERA;
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /**
     * Creates an empty file in the private directory returned by getDir("intruder", 0). The
     * assertion fails if the file already exists, so each test starts from one known photo.
     */
    private File intruderPhoto() throws IOException {
        File photo = new File(app.getDir("intruder", 0), "intruder_1.jpg");
        assertTrue(photo.createNewFile());
        return photo;
    }

    @Test
    public void emptyAlbumShowsTheEmptyView() {
        // No photo is created, so the folder is empty.
        IntruderAlbumActivity activity = Robolectric.buildActivity(IntruderAlbumActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.contentLayout).getVisibility());
    }

    @Test
    public void albumShowsTheIntruderFolderAndATapOpensThePreview() throws IOException {
        File photo = intruderPhoto();
        // The controller is kept so the test can pause and resume the activity later.
        ActivityController<IntruderAlbumActivity> controller = Robolectric.buildActivity(IntruderAlbumActivity.class).setup();
        IntruderAlbumActivity activity = controller.get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        assertEquals(View.GONE, activity.findViewById(R.id.emptyView).getVisibility());
        assertEquals(1, grid.getAdapter().getItemCount());

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntruderImagePreviewActivity.class.getName(), next.getComponent().getClassName());
        // The extra carries the file URI as a string, which is the same form the preview test
        // passes in.
        assertEquals(Uri.fromFile(photo).toString(), next.getStringExtra("file"));

        // Coming back from the preview lists the folder again without piling up the grid spacing.
        controller.pause().resume();
        // Pausing and resuming must leave exactly one item decoration.
        assertEquals(1, grid.getItemDecorationCount());
    }

    @Test
    public void previewRotatesThenDeletesThePhotoAndCloses() throws IOException {
        File photo = intruderPhoto();
        Intent intent = new Intent(app, IntruderImagePreviewActivity.class).putExtra("file", Uri.fromFile(photo).toString());
        IntruderImagePreviewActivity activity = Robolectric.buildActivity(IntruderImagePreviewActivity.class, intent).setup().get();

        shadowOf(activity).clickMenuItem(R.id.action_rotate);
        // One rotate tap turns the image by exactly 90 degrees, checked with zero tolerance.
        assertEquals(90f, ((ImageView) activity.findViewById(R.id.imageView)).getRotation(), 0f);
        shadowOf(activity).clickMenuItem(R.id.action_delete);
        assertFalse(photo.exists());
        // Deleting the photo also finishes the preview.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedCameraKeepsTheSelfieIntruderOff() {
        SelfieIntruderSettingsActivity activity = Robolectric.buildActivity(SelfieIntruderSettingsActivity.class).setup().get();
        View enableRow = activity.findViewById(R.id.ll_enable_selfie_intruder);

        enableRow.performClick();
        // Without the permission, a tap on the row asks for CAMERA alone.
        assertArrayEquals(new String[]{CAMERA}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        activity.onRequestPermissionsResult(1, new String[]{CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(((SwitchCompat) activity.findViewById(R.id.switch_selfie_intruder)).isChecked());
        // After the refusal, both the switch and the stored flag stay off.
        assertFalse(prefs.getBoolean("selfie_intruder", false));

        // Once refused, the camera is granted on the app's page in the system settings.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        // With the rationale flag set, the tap opens the system settings page instead of asking
        // again.
        enableRow.performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void grantedCameraSwitchesTheSelfieIntruderAndAttemptsAreChosen() {
        // The stored count of 4 is shown on start as "4 attempts".
        prefs.edit().putInt("attempts", 4).apply();
        SelfieIntruderSettingsActivity activity = Robolectric.buildActivity(SelfieIntruderSettingsActivity.class).setup().get();
        SwitchCompat enableSwitch = activity.findViewById(R.id.switch_selfie_intruder);
        TextView attempts = activity.findViewById(R.id.tv_attempts);
        assertEquals("4 attempts", attempts.getText().toString());

        shadowOf(app).grantPermissions(CAMERA);
        // The grant is made before the result is delivered. The switch and the stored flag then
        // turn on together.
        activity.onRequestPermissionsResult(1, new String[]{CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(enableSwitch.isChecked());
        assertTrue(prefs.getBoolean("selfie_intruder", false));
        // Tapping the row while the feature is on turns both the switch and the stored flag off.
        activity.findViewById(R.id.ll_enable_selfie_intruder).performClick();
        assertFalse(enableSwitch.isChecked());
        assertFalse(prefs.getBoolean("selfie_intruder", true));

        attempts.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        // Choosing the entry at position 2 stores 5 and relabels the row to "5 attempts".
        assertEquals(5, prefs.getInt("attempts", 0));
        assertEquals("5 attempts", attempts.getText().toString());

        activity.findViewById(R.id.tv_intruder_photo).performClick();
        // The intruder-photo row opens the album screen.
        assertEquals(IntruderAlbumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
