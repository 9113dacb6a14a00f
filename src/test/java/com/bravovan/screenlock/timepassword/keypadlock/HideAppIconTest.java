/*
 * Robolectric tests of the hide-icon screen. Its row toggles three things together: the
 * SplashScreen launcher component's enabled state, the "is_app_icon_hidden" preference and the
 * switch. Its try button opens the dialer with a code. When that code is dialled, the ordered
 * outgoing-call broadcast is cancelled and HiddenMainActivity opens. Its manage-space button opens
 * the app's details page, or falls back to the app list when nothing handles that page.
 */
package com.bravovan.screenlock.timepassword.keypadlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.widget.SwitchCompat;
import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HideAppIconTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private HideAppIcon start() {
        return Robolectric.buildActivity(HideAppIcon.class, new Intent(app, HideAppIcon.class)).setup().get();
    }

    /**
     * The main looper is idled after the click so that posted work and started intents settle
     * before the assertions.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rowHidesAndShowsTheLauncherIconAndTheSwitchFollows() {
        HideAppIcon activity = start();
        SwitchCompat toggle = activity.findViewById(R.id.sc_hide_icon);
        // SplashScreen is the component whose enabled state hides or shows the launcher icon.
        ComponentName launcher = new ComponentName(app, SplashScreen.class);
        assertFalse(toggle.isChecked());

        click(activity, R.id.ll_hide_icon);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager().getComponentEnabledSetting(launcher));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("is_app_icon_hidden", false));
        assertTrue(toggle.isChecked());
        // A freshly started activity reads the stored flag, so the switch's state survives
        // reopening the screen.
        assertTrue(start().<SwitchCompat>findViewById(R.id.sc_hide_icon).isChecked());

        click(activity, R.id.ll_hide_icon);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager().getComponentEnabledSetting(launcher));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("is_app_icon_hidden", true));
        assertFalse(toggle.isChecked());
    }

    @Test
    public void dialledCodeOpensTheHiddenEntryAndDropsTheCall() {
        HideAppIcon activity = start();
        click(activity, R.id.btn_try);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The scheme-specific part is the decoded dial string, with its '#' characters intact.
        String number = dial.getData().getSchemeSpecificPart();
        assertEquals("#666#6", number);

        // A one-element array lets the anonymous receiver record a value, because captured locals
        // must be effectively final.
        String[] callGoesOn = new String[1];
        // As the final receiver of the ordered broadcast, this runs after the app's receiver and
        // reads the result data that receiver left.
        BroadcastReceiver result = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                callGoesOn[0] = getResultData();
            }
        };
        // An ordinary number is sent first as a control, then the dialled code.
        for (String dialled : new String[] {"0123456789", number}) {
            // The initial result data is the dialled number, so a call that goes on keeps it and a
            // dropped call leaves null.
            app.sendOrderedBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, dialled),
                    null, result, null, Activity.RESULT_OK, dialled, null);
            shadowOf(Looper.getMainLooper()).idle();
            // Only the ordinary number is checked inside the loop: its data passes through
            // unchanged and nothing is started.
            if (!dialled.equals(number)) {
                assertEquals(dialled, callGoesOn[0]);
                assertNull(shadowOf(app).getNextStartedActivity());
            }
        }
        // After the loop the array holds the code's result, and null means the call was dropped.
        assertNull(callGoesOn[0]);
        // The hidden entry is started from the application context, not from the activity.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(HiddenMainActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void manageSpaceOpensTheAppsSettingsPageOrElseTheAppList() {
        HideAppIcon activity = start();
        click(activity, R.id.btn_try_manage_space);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:" + app.getPackageName(), details.getDataString());

        // Where nothing shows an app's details page, the app list opens instead.
        shadowOf(app).checkActivities(true);
        // The activity check set above makes starting an unresolved intent fail.
        Intent list = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
        // Only the app-list intent gets a resolver, so the details intent fails and the screen
        // falls back to the list.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(list, new ResolveInfo());
        click(activity, R.id.btn_try_manage_space);
        assertEquals(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
