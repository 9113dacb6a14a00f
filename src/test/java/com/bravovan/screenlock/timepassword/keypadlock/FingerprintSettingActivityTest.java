/*
 * Robolectric tests of the fingerprint-unlock setting. The shadowed FingerprintManager reports
 * hardware and a chosen number of enrolled fingers before each activity starts. The label's
 * selected state mirrors the "enable_fingerprint" preference. With no finger enrolled, a tap shows
 * a dialog asking for one and the setting stays off. The activity result for request code 1112,
 * delivered once a finger is enrolled, turns the setting on.
 */
package com.bravovan.screenlock.timepassword.keypadlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

@RunWith(RobolectricTestRunner.class)
public class FingerprintSettingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /**
     * Must run before start(), because opening the activity checks the sensor. The shadow is
     * returned so that a test can enrol a finger later.
     */
    private ShadowFingerprintManager sensorWithFingers(int fingers) {
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(fingers);
        return sensor;
    }

    private FingerprintSettingActivity start() {
        return Robolectric.buildActivity(FingerprintSettingActivity.class,
                new Intent(app, FingerprintSettingActivity.class)).setup().get();
    }

    /**
     * The main looper is idled after the click so that posted work runs before the assertions.
     */
    private static void click(TextView label) {
        label.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void labelTurnsFingerprintUnlockOnAndOff() {
        sensorWithFingers(1);
        FingerprintSettingActivity activity = start();
        TextView label = activity.findViewById(R.id.tv_enable_fingerprint);
        assertFalse(label.isSelected());

        click(label);
        // Each read uses the opposite of the expected value as its default, so the assertion
        // passes only if the value was written explicitly.
        assertTrue(prefs.getBoolean("enable_fingerprint", false));
        assertTrue(label.isSelected());

        click(label);
        assertFalse(prefs.getBoolean("enable_fingerprint", true));
        assertFalse(label.isSelected());
    }

    @Test
    public void withoutAFingerItAsksForOneAndEnrolmentResult1112TurnsItOn() {
        // The stored setting is on while the device has no fingers enrolled, which is the mismatch
        // that opening the activity corrects.
        prefs.edit().putBoolean("enable_fingerprint", true).apply();
        ShadowFingerprintManager sensor = sensorWithFingers(0);
        FingerprintSettingActivity activity = start();
        // Reopening re-checks the stored setting against the device.
        assertFalse(prefs.getBoolean("enable_fingerprint", true));

        click(activity.findViewById(R.id.tv_enable_fingerprint));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.fingerauth_dialog_message),
                dialog.<TextView>findViewById(android.R.id.message).getText().toString());
        // Showing the dialog does not turn the setting on.
        assertFalse(prefs.getBoolean("enable_fingerprint", true));

        // A finger is enrolled before the result arrives, so the activity's re-check finds one.
        sensor.setDefaultFingerprints(1);
        // The result is delivered directly with null data; only the request code and RESULT_OK are
        // given.
        activity.onActivityResult(1112, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.getBoolean("enable_fingerprint", false));
    }
}
