/*
 * Robolectric tests of MainActivity's navigation home screen and of the PIN and recovery screens
 * it leads to. startMain builds the activity and drains the looper; host, nav, current and view
 * reach the NavHostFragment, its controller and the view of the shown destination, so view ids are
 * looked up only in the current screen. idle advances the main looper clock so delayed work such
 * as navigation runs. Tests check preference keys, the LockService start and stop queues and the
 * intents the screens start. The PIN tests call BlurLockView.onPress directly rather than touching
 * keys.
 */
package com.bravovan.screenlock.timepassword.keypadlock.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import com.bravovan.screenlock.timepassword.keypadlock.BlurLockView;
import com.bravovan.screenlock.timepassword.keypadlock.ChangePassCodeActivity;
import com.bravovan.screenlock.timepassword.keypadlock.MainActivity;
import com.bravovan.screenlock.timepassword.keypadlock.R;
import com.bravovan.screenlock.timepassword.keypadlock.ShutterPassChangeActivity;
import com.bravovan.screenlock.timepassword.keypadlock.service.LockService;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Test
    public void lockRowAsksForEachPermissionThenTurnsTheLockOnAndOff() {
        // A recovery question and answer are stored first so home stays shown after the lock turns
        // on, unlike the type-zero test, which has none and is sent to set one up.
        prefs.edit().putString("recovery_question", "q").putString("recovery_passcode", "a").commit();
        MainActivity main = startMain();
        assertEquals("Security Type - Current time", ((TextView) view(main, R.id.labelTwelve)).getText().toString());
        // The third card stays hidden while the lock is off.
        assertEquals(View.GONE, view(main, R.id.cardThird).getVisibility());

        // Without the overlay permission a dialog leads to its settings page.
        ShadowSettings.setCanDrawOverlays(false);
        view(main, R.id.rowOne).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle(0) runs work already posted without moving the clock.
        idle(0);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(main).getNextStartedActivity().getAction());
        assertFalse(prefs.getBoolean("is_screenlock_activated", false));

        // With it: notifications (API 33+), phone state, then the stored type 0 turns the lock on.
        ShadowSettings.setCanDrawOverlays(true);
        view(main, R.id.rowOne).performClick();
        // Robolectric does not answer permission requests, so answer checks which one was asked
        // and feeds a grant back by hand.
        answer(main, Manifest.permission.POST_NOTIFICATIONS);
        answer(main, Manifest.permission.READ_PHONE_STATE);
        assertTrue(prefs.getBoolean("is_screenlock_activated", false));
        // getNextStartedService pops the queue, so each check sees the next service start in
        // order.
        assertEquals(LockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(((CompoundButton) view(main, R.id.switchTwo)).isChecked());

        // Tapped again, the row turns the lock off.
        while (shadowOf(app).getNextStoppedService() != null) {
        }
        view(main, R.id.rowOne).performClick();
        assertFalse(prefs.getBoolean("is_screenlock_activated", true));
        // The empty loop above emptied the stopped-service queue, so this entry can only come from
        // the tap just made.
        assertEquals(LockService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(((CompoundButton) view(main, R.id.switchTwo)).isChecked());
        assertEquals(View.GONE, view(main, R.id.cardThird).getVisibility());
    }

    @Test
    public void cardsOpenTheirScreensAndTheLinksLeaveTheApp() {
        // With the lock on and a recovery answer stored, home neither redirects to recovery setup
        // nor hides the third card.
        prefs.edit().putBoolean("is_screenlock_activated", true).putString("recovery_passcode", "a").commit();
        MainActivity main = startMain();
        NavController nav = nav(main);
        int[][] cards = {{R.id.cardFourth, R.id.settingFragment}, {R.id.cardFirst, R.id.stylesFragment},
                {R.id.cardSecond, R.id.wallpaperFragment}};
        for (int[] card : cards) {
            view(main, card[0]).performClick();
            // 400 ms lets the navigation finish before the destination is read; popBackStack then
            // returns to home for the next card.
            idle(400);
            assertEquals(card[1], nav.getCurrentDestination().getId());
            nav.popBackStack();
            idle(400);
        }
        view(main, R.id.cardThird).performClick();
        // The third card starts the lock screen activity directly rather than navigating.
        assertEquals(ShutterPassChangeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        view(main, R.id.labelSeventeen).performClick();
        // The link rows leave the app: a market details URI with the package name, a chooser, a
        // market search URI and a mailto address.
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        view(main, R.id.labelTen).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
        view(main, R.id.labelFourteen).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().startsWith("market://search?q="));
        view(main, R.id.labelEight).performClick();
        assertEquals("mailto:support@mail.example", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void typeZeroTurnsTheLockOnAtOnceWhilePinTypesOpenThePinScreen() {
        MainActivity main = startMain();
        chooseType(main, 1);
        Intent pin = shadowOf(main).getNextStartedActivity();
        assertEquals(ChangePassCodeActivity.class.getName(), pin.getComponent().getClassName());
        // The chosen type travels to the PIN screen as the lockType extra; nothing is stored until
        // a PIN is confirmed.
        assertEquals(1, pin.getIntExtra("lockType", -1));
        assertFalse(prefs.getBoolean("is_screenlock_activated", false));

        chooseType(main, 0);
        // Type 0 needs no PIN, so choosing it stores the type, turns the lock on and starts
        // LockService at once.
        assertEquals(0, prefs.getInt("lock_type", -1));
        assertTrue(prefs.getBoolean("is_screenlock_activated", false));
        assertEquals(LockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // No recovery question yet: the user is sent to set one up.
        assertEquals(R.id.securityPasscodeFragment, nav(main).getCurrentDestination().getId());
    }

    @Test
    public void pinIsEnteredTwiceAndOnlyAMatchStoresItAndTurnsTheLockOn() {
        ChangePassCodeActivity screen = pinScreen(1);
        BlurLockView keypad = screen.findViewById(R.id.blurlockview);
        // Type 1 takes two-digit codes: the first entry is the PIN, the second its confirmation.
        type(keypad, "12");
        type(keypad, "34");
        assertEquals("Passcode mismatch", ShadowToast.getTextOfLatestToast());
        assertNull(prefs.getString("passcode", null));
        assertFalse(screen.isFinishing());

        // The first entry is kept after a mismatch, so one more matching entry of "12" stores it.
        type(keypad, "12");
        assertEquals("12", prefs.getString("passcode", null));
        assertEquals(1, prefs.getInt("lock_type", -1));
        assertTrue(prefs.getBoolean("is_screenlock_activated", false));
        assertEquals(LockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        // The entered passcodes stay out of the system log.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("something going on")) {
            // No log line under this tag may contain either entered code.
            assertFalse(item.msg.contains("12") || item.msg.contains("34"));
        }

        // Type 4 takes a four-digit PIN.
        keypad = pinScreen(4).findViewById(R.id.blurlockview);
        // Four digits per entry for type 4, entered twice to confirm.
        type(keypad, "1234");
        type(keypad, "1234");
        assertEquals("1234", prefs.getString("passcode", null));
        assertEquals(4, prefs.getInt("lock_type", -1));
    }

    @Test
    public void recoveryAnswerIsStoredLowerCasedAndAnEmptyOneIsRefused() {
        MainActivity main = startMain();
        // navigateWithAd takes a generated action, so this reaches the recovery screen the same
        // way the app does.
        main.navigateWithAd(NavigationActions.FACTORY.actionToPasscode());
        idle(400);
        assertEquals(R.id.securityPasscodeFragment, nav(main).getCurrentDestination().getId());
        View screen = current(main);
        screen.findViewById(R.id.button).performClick();
        // An empty answer only toasts; the answer key stays unwritten.
        assertEquals("Please enter recovery answer!", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.contains("recovery_passcode"));

        ((EditText) screen.findViewById(R.id.input)).setText("Blue Sky");
        screen.findViewById(R.id.button).performClick();
        idle(400);
        // The stored question is whatever the spinner has selected, its first item when untouched.
        Object question = ((Spinner) screen.findViewById(R.id.spinner)).getSelectedItem();
        assertEquals(question, prefs.getString("recovery_question", null));
        assertEquals("blue sky", prefs.getString("recovery_passcode", null));
        assertTrue(prefs.getBoolean("enable_forgot_passcode", false));
        // Saving a non-empty answer returns to home.
        assertEquals(R.id.homeFragment, nav(main).getCurrentDestination().getId());
    }

    @Test
    public void homeForcesRecoverySetupWhileTheLockIsOnAndLeavingWithoutAnswerTurnsItOff() {
        prefs.edit().putBoolean("is_screenlock_activated", true).commit();
        MainActivity main = startMain();
        idle(400);
        // With the lock on and no recovery answer stored, home sends the user to recovery setup on
        // its own.
        assertEquals(R.id.securityPasscodeFragment, nav(main).getCurrentDestination().getId());

        // Backing out without an answer turns the lock off and returns home with the switch
        // unchecked.
        main.getOnBackPressedDispatcher().onBackPressed();
        idle(400);
        assertFalse(prefs.getBoolean("is_screenlock_activated", true));
        assertEquals(R.id.homeFragment, nav(main).getCurrentDestination().getId());
        assertFalse(((CompoundButton) view(main, R.id.switchTwo)).isChecked());
    }

    /**
     * Builds the PIN screen for a lock type the way chooseType's intent would carry it.
     */
    private ChangePassCodeActivity pinScreen(int lockType) {
        Intent intent = new Intent(app, ChangePassCodeActivity.class).putExtra("lockType", lockType);
        return Robolectric.buildActivity(ChangePassCodeActivity.class, intent).setup().get();
    }

    /**
     * Feeds each character to onPress one at a time, as separate key presses.
     */
    private static void type(BlurLockView keypad, String digits) {
        for (char digit : digits.toCharArray()) {
            keypad.onPress(String.valueOf(digit));
        }
    }

    private static void chooseType(MainActivity main, int which) {
        view(main, R.id.labelThree).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
        idle(400);
    }

    /**
     * Checks that the last request's first permission is the expected one and reports it as
     * granted through onRequestPermissionsResult.
     */
    private static void answer(MainActivity main, String permission) {
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(permission, request.requestedPermissions[0]);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
    }

    private static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        return main;
    }

    private static NavHostFragment host(MainActivity main) {
        return (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_frag);
    }

    private static NavController nav(MainActivity main) {
        return host(main).getNavController();
    }

    /**
     * The nav host's primary navigation fragment is the destination on screen, so its view is the
     * one the ids refer to.
     */
    private static View current(MainActivity main) {
        return host(main).getChildFragmentManager().getPrimaryNavigationFragment().requireView();
    }

    private static View view(MainActivity main, int id) {
        return current(main).findViewById(id);
    }

    private static void idle(long millis) {
        // idleFor runs due tasks while advancing the looper clock by the given time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
