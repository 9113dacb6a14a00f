/*
 * Drives the selfie-intruder settings screen, which is reached from settings through the first
 * options action, and checks the preferences it writes. The on/off row depends on the camera
 * permission. When the permission is granted, the row toggles selfie_intruder and the switch; when
 * it is not, the row requests it, and once a rationale is due it opens the app's system settings
 * page instead. The attempts row opens a single-choice dialog whose stored value is the chosen
 * index plus three. The tests idle the main looper before they read the current destination.
 */
package com.bravovan.screenlock.timepassword.keypadlock.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import com.bravovan.screenlock.timepassword.keypadlock.MainActivity;
import com.bravovan.screenlock.timepassword.keypadlock.R;
import com.google.android.material.materialswitch.MaterialSwitch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The selfie-intruder settings, reached from the settings screen through the navigation graph. */
@RunWith(RobolectricTestRunner.class)
public class SelfieIntruderSettingsFragmentTest {
    private static final String CAMERA = "android.permission.CAMERA";
    private MainActivity activity;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    private Fragment current() {
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first makes sure that navigation queued by a click or an action has been
        // committed.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_frag);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private View open() {
        activity.navigateSafely(NavigationActions.FACTORY.actionToSettings());
        // This call idles the looper so that the settings screen is shown before navigating on
        // from it. Its result is not used.
        current();
        activity.navigateSafely(OptionsNavigationActions.FACTORY.actionToFirst());
        return ((SelfieIntruderSettingsFragment) current()).requireView();
    }

    @Test
    public void rowTurnsSelfieIntruderOnWithCameraAndOffAgain() {
        // The permission is granted up front, so the row changes the setting directly, without a
        // request.
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        View screen = open();
        MaterialSwitch toggle = screen.findViewById(R.id.toggle);

        screen.findViewById(R.id.optionsContainer).performClick();
        assertTrue(prefs.getBoolean("selfie_intruder", false));
        assertTrue(toggle.isChecked());

        screen.findViewById(R.id.optionsContainer).performClick();
        assertFalse(prefs.getBoolean("selfie_intruder", true));
        assertFalse(toggle.isChecked());
    }

    @Test
    public void withoutCameraTheRowAsksAndARefusalLeavesItOff() {
        View screen = open();
        View row = screen.findViewById(R.id.optionsContainer);

        // The first tap opens the permission dialog, and the user refuses.
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The request reaches the activity. Its code is passed back with a denial to stand for the
        // user refusing.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(CAMERA, request.requestedPermissions[0]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        assertFalse(prefs.getBoolean("selfie_intruder", false));
        assertFalse(((MaterialSwitch) screen.findViewById(R.id.toggle)).isChecked());

        // Once refused, the app's page in the system settings is where the camera is granted.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        // With a rationale due, the second tap starts the details-settings intent instead of
        // making another request.
        row.performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
    }

    @Test
    public void attemptsDialogShowsStoredChoiceAndStoresIndexPlusThree() {
        // The stored value is the dialog index plus three. So a stored 5 shows choices[2], and
        // picking index 0 stores 3.
        String[] choices = activity.getResources().getStringArray(R.array.attempts);
        prefs.edit().putInt("attempts", 5).apply();
        View screen = open();
        TextView summary = screen.findViewById(R.id.summaryText);
        assertEquals(choices[2], summary.getText().toString());

        screen.findViewById(R.id.detailsContainer).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        assertEquals(2, list.getCheckedItemPosition());
        // performItemClick needs a view for the position, so getView(0, null, list) builds one
        // from the dialog's own adapter.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

        assertEquals(3, prefs.getInt("attempts", 0));
        assertEquals(choices[0], summary.getText().toString());
        // Picking an item updates the summary text and closes the dialog, with no confirm button.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void thirdRowOpensTheIntruderAlbum() {
        // titleText is the row that opens the intruder album.
        open().findViewById(R.id.titleText).performClick();

        assertTrue(current() instanceof IntruderAlbumFragment);
    }
}
