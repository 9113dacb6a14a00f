/*
 * Robolectric tests of the lock screen activity. Each test seeds the default preferences with
 * commit, so the values are on disk before launch builds the activity, then enters keys through
 * BlurLockViewTest.press on the blurlockview. setClock moves the default time zone so local time
 * is a chosen minute, and restoreTimeZone puts the saved zone back after every test because
 * TimeZone.setDefault is process-wide. The tests cover the stored look and layout, the time-based
 * passcode rule, key feedback, intruder photos, the recovery answer, fingerprint unlock and
 * closing on an event.
 */
package com.bravovan.screenlock.timepassword.keypadlock;

import static com.bravovan.screenlock.timepassword.keypadlock.BlurLockViewTest.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.bravovan.screenlock.timepassword.keypadlock.service.LockService;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToneGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ShutterPassChangeActivityTest {
    private final TimeZone timeZone = TimeZone.getDefault();
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @After
    public void restoreTimeZone() {
        TimeZone.setDefault(timeZone);
    }

    /** A time zone whose local time is now hour:minute and 30 seconds. */
    private static void setClock(int hour, int minute) {
        long day = 86_400_000L;
        // Target time of day in ms, minus the current UTC time of day, wrapped into one day. For
        // 10:20 the target is 620 × 60,000 + 30,000 = 37,230,000; at UTC 11:06:40 (40,000,000) the
        // offset is −2,770,000 ms, −46 min 10 s, giving local 10:20:30. Java's % keeps the sign,
        // so the offset stays within ±1 day, which fits an int. The 30 s margin keeps the minute
        // unchanged while a test runs.
        long offset = ((hour * 60L + minute) * 60_000L + 30_000L - System.currentTimeMillis() % day) % day;
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "test"));
    }

    private ShutterPassChangeActivity launch() {
        return Robolectric.buildActivity(ShutterPassChangeActivity.class).setup().get();
    }

    private static View keypad(ShutterPassChangeActivity activity) {
        return activity.findViewById(R.id.blurlockview);
    }

    @Test
    public void showsOverTheKeyguardInTheStoredLook() throws Exception {
        // An 8 × 8 PNG written to the cache stands as the gallery image the activity must load.
        File wallpaper = new File(app.getCacheDir(), "wallpaper.png");
        try (FileOutputStream out = new FileOutputStream(wallpaper)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        prefs.edit().putBoolean("is_screenlock_clock_24hour", true).putString("clock_text_color", "#ffff0000")
                .putString("network_name_text_color", "#ff00ff00").putInt("wallpaper_select_from", 1)
                .putString("gallery_wallpaper_url", wallpaper.getAbsolutePath()).commit();
        ShutterPassChangeActivity activity = launch();
        // The image reaches the view asynchronously, so this polls up to 100 times at 20 ms, about
        // 2 s, draining the looper each time so a posted result can land.
        for (int i = 0; i < 100 && activity.bg.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(activity.bg.getDrawable());

        assertTrue(shadowOf(activity).getShowWhenLocked());
        assertTrue(LockService.isScreenLocked);
        TextClock clock = activity.findViewById(R.id.clock);
        // The 24-hour setting gives the clock the "HH:mm" format.
        assertEquals("HH:mm", clock.getFormat24Hour().toString());
        assertEquals(0xffff0000, clock.getCurrentTextColor());
        assertEquals(0xff00ff00, activity.tvOperatorName.getCurrentTextColor());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theKeypadSitsOnScreenBelowAReadableClockAndStatusBar() {
        // The qualifiers fix a 360 × 640 dp screen so the positions checked below do not depend on
        // the default device.
        ShutterPassChangeActivity activity = launch();
        // The clock's parent holds both the clock and the keypad, so their child indexes give
        // their drawing order.
        ViewGroup root = (ViewGroup) activity.findViewById(R.id.clock).getParent();
        Rect screen = onScreen(activity.getWindow().getDecorView());
        Rect blur = onScreen(activity.findViewById(R.id.blurview));
        int[] keys = {R.id.button_0, R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_4, R.id.button_5,
                R.id.button_6, R.id.button_7, R.id.button_8, R.id.button_9, R.id.left_button, R.id.right_button,
                R.id.title, R.id.indicator};
        for (int key : keys) {
            // Every key, the title and the indicator must lie fully inside the decor view's
            // bounds.
            assertTrue(screen.contains(onScreen(activity.findViewById(key))));
        }
        for (int id : new int[] {R.id.clock, R.id.status_bar}) {
            View view = activity.findViewById(id);
            Rect shown = onScreen(view);
            for (int key : keys) {
                assertFalse(Rect.intersects(shown, onScreen(activity.findViewById(key))));
            }
            // The clock or status bar may overlap the blur view only if it is a later child than
            // the keypad, and so is drawn on top of it.
            assertTrue(!Rect.intersects(shown, blur) || root.indexOfChild(view) > root.indexOfChild(keypad(activity)));
        }
    }

    /**
     * Builds a rectangle from the view's screen position and its width and height, so views under
     * different parents can be compared.
     */
    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    @Test
    public void theTimeCodeUnlocksAndAWrongOneClearsTheEntry() {
        // Type 1 with passcode "12" on a 24-hour clock expects the passcode followed by the time,
        // so at 10:20 the code is "121020".
        prefs.edit().putInt("lock_type", 1).putString("passcode", "12").putBoolean("is_screenlock_clock_24hour", true)
                .commit();
        setClock(10, 20);
        ShutterPassChangeActivity activity = launch();

        // "121021" has the wrong minute: the screen stays open and the title reads "Wrong
        // Passcode".
        press(keypad(activity), "121021");
        assertFalse(activity.isFinishing());
        assertEquals("Wrong Passcode", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        press(keypad(activity), "121020");
        assertTrue(activity.isFinishing());
        assertFalse(LockService.isScreenLocked);
    }

    @Test
    public void theUnlockRule() {
        // At 22:20 the 12-hour hour is 10, which is why the 12-hour rows use "10" where the
        // 24-hour rows use "22".
        setClock(22, 20);
        String day = String.format("%02d", Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        // One activity serves every case: timePassword is called after each commit, so the table
        // shows it reads the preferences at call time.
        ShutterPassChangeActivity activity = launch();
        Object[][] cases = {
                // lock_type, passcode, reverse, 24-hour clock, code
                {0, "", false, true, "2220"},
                {0, "", true, false, "0201"},
                {1, "12", false, false, "121020"},
                {1, "12", true, true, "210222"},
                {2, "12", false, true, "1222"},
                {2, "12", true, false, "2101"},
                {3, "12", false, true, "1220"},
                {3, "12", true, true, "2102"},
                {4, "1234", false, true, "1234"},
                {4, "1234", true, true, "4321"},
                {5, "12", false, true, "12" + day},
                {5, "12", true, true, "21" + new StringBuilder(day).reverse()},
        };
        for (Object[] c : cases) {
            prefs.edit().putInt("lock_type", (int) c[0]).putString("passcode", (String) c[1])
                    .putBoolean("is_reverse_modifier_enabled", (boolean) c[2])
                    .putBoolean("is_screenlock_clock_24hour", (boolean) c[3]).commit();
            // The rows show the reverse flag reversing the passcode and the time part separately,
            // not the whole code: type 1 at 24 hours gives "21" + "0222" = "210222".
            assertEquals(c[4], activity.timePassword());
        }
    }

    @Test
    public void keyPressesFollowTheSoundAndVibrationSettings() {
        // Both settings are off for the first press and on for the second, with the same activity,
        // so they are read at each press.
        prefs.edit().putBoolean("is_sound_enable", false).putBoolean("is_vibration_enable", false).commit();
        ShutterPassChangeActivity activity = launch();
        Vibrator vibrator = (Vibrator) activity.getSystemService(Application.VIBRATOR_SERVICE);

        press(keypad(activity), "1");
        assertEquals(0, ShadowToneGenerator.getPlayedTones().size());
        assertEquals(0, shadowOf(vibrator).getMilliseconds());

        prefs.edit().putBoolean("is_sound_enable", true).putBoolean("is_vibration_enable", true).commit();
        press(keypad(activity), "2");
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
        // One tone and a 50 ms vibration for the single press made with both settings on.
        assertEquals(50, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void wrongCodesTakeAnIntruderSelfieWhenTheCameraIsGranted() {
        // The second choice, 4 wrong codes, stored as its index + 3.
        prefs.edit().putInt("lock_type", 4).putString("passcode", "1234").putBoolean("selfie_intruder", true)
                .putInt("attempts", 4).commit();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Back camera as id 0 and front camera as id 1, so the opened id below shows which facing
        // was chosen.
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        ShutterPassChangeActivity activity = launch();
        // getDir gives the app's private "intruder" directory, where the photos are counted.
        File intruders = activity.getDir("intruder", 0);

        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        // 16 zeros are four wrong four-digit codes; with the camera denied no photo is taken.
        press(keypad(activity), "0000000000000000");
        assertEquals(0, intruders.listFiles().length);

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        press(keypad(activity), "000000000000");
        assertEquals(0, intruders.listFiles().length);
        // The three wrong codes after the grant take no photo and the fourth does, so the four
        // denied attempts did not count toward it.
        press(keypad(activity), "0000");
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertEquals(1, intruders.listFiles().length);
        // The first posted notification's content intent opens MainActivity with the
        // intruder_album extra set.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        Intent album = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), album.getComponent().getClassName());
        assertTrue(album.getBooleanExtra("intruder_album", false));
    }

    @Test
    public void theRecoveryAnswerUnlocks() {
        prefs.edit().putBoolean("enable_forgot_passcode", true).putString("recovery_question", "First pet?")
                .putString("recovery_passcode", "rex").commit();
        ShutterPassChangeActivity activity = launch();

        // "Rex" unlocks against the stored "rex", so the typed answer is matched without regard to
        // case, while "Cat" leaves the screen open.
        assertFalse(answer(activity, "Cat"));
        assertTrue(answer(activity, "Rex"));
    }

    /**
     * Opens the recovery dialog from the left button, checks that its title is the stored
     * question, types into its only input, confirms and drains the looper; the return value tells
     * whether the answer unlocked.
     */
    private static boolean answer(ShutterPassChangeActivity activity, String text) {
        activity.findViewById(R.id.left_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("First pet?", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The input is found by type because the dialog's layout gives the test no id to use.
        findEditText(dialog.getWindow().getDecorView()).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.isFinishing();
    }

    /**
     * Depth-first search returning the first EditText in the tree, or null when there is none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = findEditText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aRecognisedFingerUnlocks() {
        prefs.edit().putBoolean("enable_fingerprint", true).commit();
        ShutterPassChangeActivity activity = launch();

        // authenticationSucceeds fires the callback of a pending authenticate call, so the
        // activity must have started fingerprint authentication at launch when enable_fingerprint
        // is on.
        ShadowFingerprintManager fingerprints = Shadow.extract(activity.getSystemService(Application.FINGERPRINT_SERVICE));
        fingerprints.authenticationSucceeds();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void removeLockFromTheServiceClosesTheScreen() {
        ShutterPassChangeActivity activity = launch();

        // The activity finishes on the string event "remove lock" posted on the default EventBus.
        EventBus.getDefault().post("remove lock");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theBaseInjectsTheDefaultPreferencesAndCloses() {
        ShutterPassChangeActivity activity = launch();

        // assertSame shows the activity's injected preferences field is the very instance
        // PreferenceManager returns, not just an equal store.
        assertSame(prefs, activity.preferences);
        activity.closeScreen();
        assertTrue(activity.isFinishing());
    }
}
