/*
 * Robolectric tests of the keypad lock view. Each view is built in the app theme, and every
 * listener callback is recorded as a string in a shared list. The keypad is driven by dispatching
 * touches to digit buttons that are found by resource name. One test checks the order of the
 * input, error and completion callbacks for a two-digit password. The other writes theme and
 * keypad-colour preferences, refreshes the view, and checks how a digit key is drawn.
 */
package com.bravovan.screenlock.timepassword.keypadlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BlurLockViewTest {
    /**
     * JUnit makes a new test instance for each test method, so this list starts empty in every
     * test and holds only that test's callbacks, in the order they fired.
     */
    private final List<String> calls = new ArrayList<>();

    private BlurLockView create() {
        // The application is wrapped in AppTheme so the view inflates against that theme instead
        // of the bare application context.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        BlurLockView view = new BlurLockView(context, null);
        view.setOnPasswordInputListener(new BlurLockView.OnPasswordInputListener() {
            @Override
            public void onInput(String password) {
                calls.add("input " + password);
            }

            @Override
            public void onPasswordError(String password) {
                calls.add("error " + password);
            }

            @Override
            public void onPasswordComplete(String password) {
                calls.add("complete " + password);
            }
        });
        return view;
    }

    /** Presses the keys as a finger does: BigButtonView reports a key on ACTION_DOWN. */
    static void press(View root, String digits) {
        for (char digit : digits.toCharArray()) {
            // The key's id is looked up by name, so the digit '4' resolves to R.id.button_4.
            int id = root.getResources().getIdentifier("button_" + digit, "id", root.getContext().getPackageName());
            // Only a down event is sent, with zero times, coordinates and meta state; no up event
            // follows.
            root.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        }
    }

    @Test
    public void everyFullEntryIsCompletedAndTheKeypadClears() {
        BlurLockView view = create();
        view.setType(PasswordType.NUMBER, false);
        view.setPasswordLength(2);
        // A correct password of letters can never match digit keys, so every full entry is
        // reported as an error.
        view.setCorrectPassword("ab");

        press(view, "1");
        view.findViewById(R.id.right_button).performClick();
        press(view, "423");

        // Trace: "1" gives "input 1"; the right button clears the entry, giving "input "; "4" and
        // "2" give "input 4" and "input 42". The length of 2 is reached, so "error 42" and then
        // "complete 42" follow. The keypad has cleared, so "3" starts a new entry as "input 3".
        assertEquals(List.of("input 1", "input ", "input 4", "input 42", "error 42", "complete 42", "input 3"), calls);
    }

    @Test
    public void keysFollowTheThemeTheirDigitImagesAndTheKeypadColour() {
        // commit() writes synchronously, so the view created next already sees theme 1 and the
        // green keypad colour.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("theme", 1).putString("keypad_text_color", "#ff00ff00").commit();
        BlurLockView textKeys = create();
        textKeys.refresh();
        BigButtonView key = textKeys.findViewById(R.id.button_7);
        // Under theme 1 a key draws text, so it has no image view.
        assertNull(key.imageView);
        assertEquals(0xff00ff00, ((TextView) key.findViewById(R.id.buttonText)).getCurrentTextColor());
        assertEquals(View.VISIBLE, key.findViewById(R.id.buttonSubText).getVisibility());

        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("theme", 5).commit();
        // Theme 5 is stored before this second view is created and refreshed, and under it the
        // same key shows a drawable.
        BlurLockView imageKeys = create();
        imageKeys.refresh();
        BigButtonView imageKey = imageKeys.findViewById(R.id.button_7);
        assertNotNull(imageKey.imageView.getDrawable());
    }
}
