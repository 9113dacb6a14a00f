/*
 * Robolectric tests of the screen that sets a custom image for each keypad digit. Tapping a digit
 * needs READ_MEDIA_IMAGES, then opens a content picker for images. The picked image is passed to
 * uCrop with an output file in the cache directory. The cropped file's absolute path is stored
 * under "image_<digit>", and the left button removes that entry. A refused permission shows a
 * toast and starts nothing but the system prompt.
 */
package com.bravovan.screenlock.timepassword.keypadlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KeypadImageSettingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /**
     * setup() takes the activity through create, start and resume, so the keypad is laid out
     * before the tap. The looper is idled so that the permission request or the picker is started.
     */
    private KeypadImageSettingActivity startAndTap(int id) {
        KeypadImageSettingActivity activity = Robolectric.buildActivity(KeypadImageSettingActivity.class,
                new Intent(app, KeypadImageSettingActivity.class)).setup().get();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void digitPicksAnImageCropsItAndStoresItsPathAndResetClearsIt() {
        // The permission is granted beforehand, so the tap goes straight to the picker with no
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        KeypadImageSettingActivity activity = startAndTap(R.id.button_3);
        ShadowActivity screen = shadowOf(activity);

        Intent pick = screen.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // receiveResult hands the picked content URI to the activity as the result of the picker
        // intent.
        screen.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        shadowOf(Looper.getMainLooper()).idle();

        // The crop is the next activity started for a result after the pick.
        ShadowActivity.IntentForResult crop = screen.getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The output file is named after the digit, so digit 3 gives cropped_info3.jpg in the
        // cache directory.
        File cropped = new File(activity.getCacheDir(), "cropped_info3.jpg");
        assertEquals(Uri.fromFile(cropped), crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI));
        screen.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));
        // The file's absolute path is stored, not the URI string.
        assertEquals(cropped.getAbsolutePath(), prefs.getString("image_3", null));

        activity.findViewById(R.id.left_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reset removes the key entirely instead of writing an empty value.
        assertFalse(prefs.contains("image_3"));
    }

    @Test
    public void refusedPermissionToastsAndPicksNothing() {
        // No permission is granted in this test, so the tap requests it.
        KeypadImageSettingActivity activity = startAndTap(R.id.button_5);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, request.requestedPermissions[0]);

        // The denial is delivered directly, with the request code and permissions the activity
        // asked for.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("To enable this feature, Please turn on Files and Media permission in Settings > Permissions.",
                ShadowToast.getTextOfLatestToast());
        // Only the system's permission prompt was started: no picker, no crop.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        // After the prompt the queue is empty, so neither the picker nor the crop was started.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertFalse(prefs.contains("image_5"));
    }
}
