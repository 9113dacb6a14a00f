/*
 * Checks the fingerprint and hide-app-icon screens by adding each fragment straight over
 * MainActivity's content view, without going through navigation. The fingerprint tests set
 * Robolectric's fingerprint shadow for four cases: hardware with a finger enrolled, hardware with
 * none, no hardware, and no service at all. Each case checks the enable_fingerprint preference,
 * the button text or the enrol dialog. The hide-icon test checks that the switch row disables and
 * re-enables the SplashScreen component, that HiddenMainActivity still starts MainActivity, and
 * that the button opens the app's system details page.
 */
package com.bravovan.screenlock.timepassword.keypadlock.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.bravovan.screenlock.timepassword.keypadlock.HiddenMainActivity;
import com.bravovan.screenlock.timepassword.keypadlock.MainActivity;
import com.bravovan.screenlock.timepassword.keypadlock.R;
import com.bravovan.screenlock.timepassword.keypadlock.SplashScreen;
import com.google.android.material.materialswitch.MaterialSwitch;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowServiceManager;

/** The fingerprint and hide-icon screens, hosted by MainActivity as every fragment is. */
@RunWith(RobolectricTestRunner.class)
public class PrivacySettingsFragmentsTest {
    private MainActivity activity;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    /** Asked for only where a test needs the sensor, so a test can leave the service out. */
    private ShadowFingerprintManager fingerprints() {
        // Extracts Robolectric's shadow of the activity's FingerprintManager, so that hardware and
        // enrolled fingers can be set before the screen reads them.
        return Shadow.extract(activity.getSystemService(FingerprintManager.class));
    }

    private View show(Fragment fragment) {
        // commitNow adds the fragment at once. Idling then runs anything its view creation posted,
        // so the returned view is ready to click.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.requireView();
    }

    @Test
    public void fingerprintButtonTurnsFlagOnWithEnrolledFingerAndOffAtOnce() {
        fingerprints().setIsHardwareDetected(true);
        fingerprints().setDefaultFingerprints(1);
        // With hardware detected and one enrolled finger, the first click turns the flag on and
        // renames the button. The second click turns it off straight away, with no prompt.
        Button button = show(new FingerprintSettingFragment()).findViewById(R.id.actionButton);

        button.performClick();
        assertTrue(prefs.getBoolean("enable_fingerprint", false));
        assertEquals("Fingerprint Enabled", button.getText().toString());

        button.performClick();
        assertFalse(prefs.getBoolean("enable_fingerprint", true));
        assertEquals("Enable Fingerprint", button.getText().toString());
    }

    @Test
    public void fingerprintWithoutEnrolledFingerShowsEnrolDialog() {
        fingerprints().setIsHardwareDetected(true);
        // With hardware detected but no enrolled finger, the click leaves the flag off and shows a
        // dialog.
        show(new FingerprintSettingFragment()).findViewById(R.id.actionButton).performClick();

        assertFalse(prefs.getBoolean("enable_fingerprint", false));
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withoutFingerprintHardwareTheStoredFlagIsDroppedAndStaysOff() {
        prefs.edit().putBoolean("enable_fingerprint", true).apply();
        View screen = show(new FingerprintSettingFragment());
        // With no hardware detected, a stored true is cleared as soon as the screen is shown,
        // before any click.
        assertFalse(prefs.getBoolean("enable_fingerprint", true));

        screen.findViewById(R.id.actionButton).performClick();

        assertFalse(prefs.getBoolean("enable_fingerprint", true));
        // Unlike the case with no enrolled finger, no dialog is shown here at all.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void withoutTheFingerprintFeatureThereIsNoServiceAndTheFlagStaysOff() {
        // Marks the fingerprint service unavailable. The screen still clears the stored flag, and
        // a click leaves it off.
        ShadowServiceManager.setServiceAvailability(Context.FINGERPRINT_SERVICE, false);
        prefs.edit().putBoolean("enable_fingerprint", true).apply();
        View screen = show(new FingerprintSettingFragment());
        assertFalse(prefs.getBoolean("enable_fingerprint", true));

        screen.findViewById(R.id.actionButton).performClick();
        assertFalse(prefs.getBoolean("enable_fingerprint", true));
    }

    @Test
    public void hideIconRowTogglesSplashScreenAndButtonOpensAppSettings() {
        PackageManager pm = activity.getPackageManager();
        ComponentName splash = new ComponentName(activity, SplashScreen.class);
        View screen = show(new HideAppIconFragment());
        MaterialSwitch toggle = screen.findViewById(R.id.switchView);

        // Clicking the row, not the switch, disables SplashScreen, stores is_app_icon_hidden and
        // checks the switch.
        screen.findViewById(R.id.switchRow).performClick();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(splash));
        assertTrue(prefs.getBoolean("is_app_icon_hidden", false));
        assertTrue(toggle.isChecked());
        // The way back in: the manage-space activity of the app's settings page stays enabled.
        assertEquals(HiddenMainActivity.class.getName(), activity.getApplicationInfo().manageSpaceActivityName);
        // HiddenMainActivity is built while SplashScreen is disabled, and four seconds of
        // main-looper time are enough for it to start MainActivity.
        HiddenMainActivity hidden = Robolectric.buildActivity(HiddenMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(MainActivity.class.getName(), shadowOf(hidden).getNextStartedActivity().getComponent().getClassName());

        screen.findViewById(R.id.button).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        // The button opens the details page of this app, named by a package: uri of its own
        // package name.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());

        // A second row click reverses all three effects.
        screen.findViewById(R.id.switchRow).performClick();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(splash));
        assertFalse(prefs.getBoolean("is_app_icon_hidden", true));
        assertFalse(toggle.isChecked());
    }
}
