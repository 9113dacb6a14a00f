/*
 * Exercises the settings screen and the looks screen that its rowOne opens, both inside
 * MainActivity's navigation. The settings tests check that the switches write the sound, vibration
 * and reverse-modifier flags, that rows show or hide according to stored values and the number of
 * cameras, and where each row leads. The looks tests follow the wallpaper flows: a camera capture
 * into a content uri of the app's provider, a crop in UCropActivity, and the stored result. They
 * also cover a refused camera permission, a cancelled gallery crop, and the 24-hour clock switch
 * with the entries shown under a stored theme. Each flow takes the next intent started for result
 * and hands its result back to the activity.
 */
package com.bravovan.screenlock.timepassword.keypadlock.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import com.bravovan.screenlock.timepassword.keypadlock.MainActivity;
import com.bravovan.screenlock.timepassword.keypadlock.R;
import com.bravovan.screenlock.timepassword.keypadlock.ShutterPassChangeActivity;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.OutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screen and the looks screen it leads to, inside MainActivity's navigation. */
@RunWith(RobolectricTestRunner.class)
public class SettingAndLooksFragmentTest {
    private static final String CAMERA = "android.permission.CAMERA";
    private MainActivity activity;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tests change this preference file before opening a screen, so that the screen reads
        // those values when it is built.
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    private Fragment current() {
        shadowOf(Looper.getMainLooper()).idle();
        // Idles first so that navigation queued by a click is committed before the destination is
        // read.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_frag);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private View openSettings() {
        activity.navigateSafely(NavigationActions.FACTORY.actionToSettings());
        return current().requireView();
    }

    private View openLooks() {
        // rowOne on the settings screen leads to the looks screen.
        openSettings().findViewById(R.id.rowOne).performClick();
        return current().requireView();
    }

    /**
     * Returns null when nothing was started for result, which the refused-camera test relies on.
     */
    private ShadowActivity.IntentForResult nextForResult() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void switchesStoreSoundAndVibrationAndTheReverseModifierWaitsForOk() {
        // With these stored values rowTwo is visible and switchThree starts checked. With the
        // defaults used in the next test, rowTwo is gone.
        prefs.edit().putBoolean("is_sound_enable", false).putBoolean("enable_forgot_passcode", true)
                .putBoolean("is_screenlock_activated", true).putInt("lock_type", 2).apply();
        View screen = openSettings();
        MaterialSwitch sound = screen.findViewById(R.id.switchFour);
        assertFalse(sound.isChecked());
        sound.performClick();
        assertTrue(prefs.getBoolean("is_sound_enable", false));
        // Vibration has no stored value, and one click leaves it false, so its switch starts
        // checked when the key is unset.
        screen.findViewById(R.id.switchFive).performClick();
        assertFalse(prefs.getBoolean("is_vibration_enable", true));
        assertTrue(((MaterialSwitch) screen.findViewById(R.id.switchThree)).isChecked());
        // Fewer than two cameras: no selfie-intruder entry.
        assertEquals(View.GONE, screen.findViewById(R.id.labelFifteen).getVisibility());

        View row = screen.findViewById(R.id.rowTwo);
        MaterialSwitch reverse = screen.findViewById(R.id.switchSeven);
        assertEquals(View.VISIBLE, row.getVisibility());
        // The first tap only shows a note that mentions PIN+Hour. The flag stays false until the
        // positive button is pressed, and the idle after that lets the switch update.
        row.performClick();
        AlertDialog note = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) note.findViewById(android.R.id.message)).getText().toString().contains("PIN+Hour"));
        assertFalse(prefs.getBoolean("is_reverse_modifier_enabled", false));
        note.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.getBoolean("is_reverse_modifier_enabled", false));
        assertTrue(reverse.isChecked());

        // Turning the modifier off needs no confirmation. The flag drops at once, and no new
        // dialog appears, so the latest dialog is still the note.
        row.performClick();
        assertFalse(prefs.getBoolean("is_reverse_modifier_enabled", true));
        assertFalse(reverse.isChecked());
        assertEquals(note, ShadowDialog.getLatestDialog());
    }

    @Test
    public void rowsOpenTheDevicePasswordScreenSelfieIntruderAndLooks() {
        // Two registered cameras make the selfie-intruder entry visible. With default preferences,
        // rowTwo is gone.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ShadowCamera.addCameraInfo(1, new Camera.CameraInfo());
        View screen = openSettings();
        assertEquals(View.GONE, screen.findViewById(R.id.rowTwo).getVisibility());

        screen.findViewById(R.id.labelSeven).performClick();
        // labelSeven starts the system's set-new-password action.
        assertEquals("android.app.action.SET_NEW_PASSWORD", shadowOf(activity).getNextStartedActivity().getAction());
        screen.findViewById(R.id.labelFifteen).performClick();
        assertTrue(current() instanceof SelfieIntruderSettingsFragment);
        activity.navigateBack();
        // The row is looked up again from the fragment that is current after going back.
        current().requireView().findViewById(R.id.rowOne).performClick();
        assertTrue(current() instanceof LooksFragment);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cameraPhotoIsCroppedToTheScreenAndStoredAsTheWallpaper() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        openLooks().findViewById(R.id.labelEleven).performClick();
        ShadowActivity.IntentForResult capture = nextForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri photo = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo uri must use the app's provider authority so that the camera can write into
        // it.
        assertEquals("com.bravovan.screenlock.timepassword.keypadlock.provider", photo.getAuthority());
        // The camera writes its 1600x1200 picture through the uri it was handed.
        try (OutputStream out = activity.getContentResolver().openOutputStream(photo)) {
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        // The capture result carries no data intent, so the photo can be found only through the
        // uri the app passed out.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = nextForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The crop input is the same uri the camera wrote to.
        assertEquals(photo, crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        // UCropActivity really runs on the crop intent. Clicking the second child of its content
        // root finishes with RESULT_OK, and that result is then handed back to MainActivity.
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        ViewGroup cropView = (ViewGroup) ((ViewGroup) cropScreen.findViewById(android.R.id.content)).getChildAt(0);
        cropView.getChildAt(1).performClick();
        ShadowActivity cropped = shadowOf(cropScreen);
        assertEquals(Activity.RESULT_OK, cropped.getResultCode());

        shadowOf(activity).receiveResult(crop.intent, cropped.getResultCode(), cropped.getResultIntent());
        // A cropped camera photo stores source 1, along with the path of cropped.jpg in the
        // external pictures directory.
        assertEquals(1, prefs.getInt("wallpaper_select_from", 0));
        File stored = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "cropped.jpg");
        assertEquals(stored.getAbsolutePath(), prefs.getString("gallery_wallpaper_url", null));
        Bitmap wallpaper = BitmapFactory.decodeFile(stored.getAbsolutePath());
        // The crop keeps the photo's full height of 1200 and takes the screen's shape for the
        // width: 1200 × 360 / 640 = 675.
        assertEquals(675, wallpaper.getWidth());
        assertEquals(1200, wallpaper.getHeight());
        assertEquals("Wallpaper changed!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedCameraOnlyExplainsAndHiddenEntriesStayHidden() {
        View screen = openLooks();
        // With default preferences, the labelFive and labelTwo entries are gone.
        assertEquals(View.GONE, screen.findViewById(R.id.labelFive).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.labelTwo).getVisibility());

        screen.findViewById(R.id.labelEleven).performClick();
        // No permission was granted, so the tap requests CAMERA. Robolectric records the request
        // as an intent started for result with the REQUEST_PERMISSIONS action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextForResult().intent.getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(CAMERA, request.requestedPermissions[0]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        // A denial only shows an explaining toast. The null from nextForResult shows that no
        // camera was started.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("To enable this feature"));
        assertNull(nextForResult());
    }

    @Test
    public void galleryImageWhoseCropIsCancelledChangesNothing() {
        // labelThirteen opens the gallery picker, and the picked uri is handed straight to UCrop
        // as its input.
        openLooks().findViewById(R.id.labelThirteen).performClick();
        ShadowActivity.IntentForResult pick = nextForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/1");
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        ShadowActivity.IntentForResult crop = nextForResult();
        assertEquals(picked, crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));

        // A cancelled crop writes neither the wallpaper path nor the source key.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
        assertFalse(prefs.contains("gallery_wallpaper_url"));
        assertFalse(prefs.contains("wallpaper_select_from"));
    }

    @Test
    public void clockSwitchStoresAndTheEntriesLeadOn() {
        // With screen lock active and theme 5 stored, labelFive and labelTwo are visible, unlike
        // with the defaults in the refused-camera test.
        prefs.edit().putBoolean("is_screenlock_activated", true).putInt("theme", 5).apply();
        View screen = openLooks();
        // switchOne starts off, and one click stores the 24-hour clock as true.
        screen.findViewById(R.id.switchOne).performClick();
        assertTrue(prefs.getBoolean("is_screenlock_clock_24hour", false));

        screen.findViewById(R.id.labelFive).performClick();
        assertEquals(ShutterPassChangeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // labelTwo leads to KeypadImageSettingFragment. After going back, labelFour on the looks
        // screen leads to ThemesFragment.
        screen.findViewById(R.id.labelTwo).performClick();
        assertTrue(current() instanceof KeypadImageSettingFragment);
        activity.navigateBack();
        current().requireView().findViewById(R.id.labelFour).performClick();
        assertTrue(current() instanceof ThemesFragment);
    }
}
