/*
 * Robolectric tests that drive LockService through its lifecycle calls and real broadcasts, then
 * check what it started, scheduled, stored and posted. Each broadcast goes through send, which
 * idles the main looper so every receiver has run before the next assertion. The tests share the
 * application's default preferences, the default EventBus and the static
 * LockService.isScreenLocked flag, so each test sets the state it relies on.
 */
package com.bravovan.screenlock.timepassword.keypadlock.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.telephony.TelephonyManager;

import androidx.preference.PreferenceManager;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.bravovan.screenlock.timepassword.keypadlock.ShutterPassChangeActivity;

import java.util.ArrayList;
import java.util.List;

import insets.AlarmActions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class LockServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    public static class Events {
        final List<String> posted = new ArrayList<>();

        @Subscribe
        public void onEvent(String event) {
            posted.add(event);
        }
    }

    @Test
    public void serviceRunsInTheForegroundAndLocksOnScreenOffButNotOverCallsAndAlarms() {
        // Switches the lock on so that a screen-off later opens the lock activity.
        prefs.edit().putBoolean("is_screenlock_activated", true).commit();
        ServiceController<LockService> controller = Robolectric.buildService(LockService.class).create();
        // Expects foreground notification id 102 on the lock_service_channel channel, and that
        // channel must already exist in NotificationManager.
        assertEquals(102, shadowOf(controller.get()).getLastForegroundNotificationId());
        assertEquals("lock_service_channel", shadowOf(controller.get()).getLastForegroundNotification().getChannelId());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("lock_service_channel"));

        send(new Intent(Intent.ACTION_SCREEN_OFF));
        assertEquals(ShutterPassChangeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            // A call removes the lock screen, which stays away until the call ends.
            send(phoneState(TelephonyManager.EXTRA_STATE_RINGING));
            assertEquals(List.of("remove lock"), events.posted);
            send(new Intent(Intent.ACTION_SCREEN_OFF));
            // getNextStartedActivity removes the intent it returns, so the one from the first
            // screen-off is already gone and null means nothing new was started.
            assertNull(shadowOf(app).getNextStartedActivity());
            send(phoneState(TelephonyManager.EXTRA_STATE_IDLE));
            send(new Intent(AlarmActions.ALARM_ACTION[0]));
            // The ringing, idle and alarm broadcasts together must post exactly two events, not
            // one per broadcast.
            assertEquals(List.of("remove lock", "remove lock"), events.posted);

            // With the lock off, the screen going off shows nothing.
            prefs.edit().putBoolean("is_screenlock_activated", false).commit();
            send(new Intent(Intent.ACTION_SCREEN_OFF));
            assertNull(shadowOf(app).getNextStartedActivity());

            controller.destroy();
            // Destroying posts a third event.
            assertEquals(List.of("remove lock", "remove lock", "remove lock"), events.posted);
            // The default of true means only a stored false passes.
            assertFalse(prefs.getBoolean("is_lock_service_running", true));
            for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
                // No receiver whose class name starts with "receiver." may still be registered.
                assertFalse(wrapper.getBroadcastReceiver().getClass().getName().startsWith("receiver."));
            }
        } finally {
            // Unregisters even when an assertion fails, so the shared default bus keeps no
            // subscriber from this test.
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void bootStartShowsTheLockAndARemovedTaskSchedulesARestart() {
        prefs.edit().putBoolean("is_screenlock_activated", true).commit();
        Intent boot = new Intent(app, LockService.class).putExtra("is_boot_completed", true);
        LockService service = Robolectric.buildService(LockService.class, boot).create().startCommand(0, 1).get();
        Intent lock = shadowOf(app).getNextStartedActivity();
        assertEquals(ShutterPassChangeActivity.class.getName(), lock.getComponent().getClassName());
        // A start from a service context needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((lock.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Taken before onTaskRemoved so the trigger bound holds: with before at 5000 ms, the
        // restart must fire at 6000 ms or later.
        long before = System.currentTimeMillis();
        service.onTaskRemoved(new Intent());
        ShadowAlarmManager.ScheduledAlarm restart = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, restart.getType());
        assertTrue(restart.getTriggerAtMs() >= before + 1000);
    }

    @Test
    public void bootRunsTheWorkerThatStartsTheServiceAndATimeChangeClearsTheLockedFlag() throws Exception {
        if (!WorkManager.isInitialized()) {
            // Initializes WorkManager only when needed, because a second initialize call throws.
            WorkManager.initialize(app, new Configuration.Builder().build());
        }
        send(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent started = null;
        // The worker runs off the main thread, so this polls up to 100 times at 50 ms, about five
        // seconds. A null left at the end makes the next line fail.
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedService();
        }
        assertEquals(LockService.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("is_boot_completed", false));

        // Sets the static flag directly, because the time-change broadcast alone must clear it.
        LockService.isScreenLocked = true;
        send(new Intent(Intent.ACTION_TIME_CHANGED));
        assertFalse(LockService.isScreenLocked);
    }

    private static Intent phoneState(String state) {
        return new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state);
    }

    /**
     * Idling the main looper after the send makes the receivers run before the caller asserts.
     */
    private void send(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
