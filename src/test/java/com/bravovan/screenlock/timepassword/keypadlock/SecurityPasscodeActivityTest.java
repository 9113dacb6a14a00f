/*
 * Robolectric tests of the screen where a recovery question and answer are chosen. startWithAnswer
 * builds the activity from an explicit intent and types the answer; each test then clicks save,
 * drains the main looper and checks the preferences, the result code, the toast and whether the
 * activity finishes. A non-empty answer is stored lower-cased with the selected question, and an
 * empty one leaves every checked key unwritten.
 */
package com.bravovan.screenlock.timepassword.keypadlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SecurityPasscodeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /**
     * Returns a launched activity whose answer field already holds the given text, so a test only
     * has to pick a question and click save.
     */
    private SecurityPasscodeActivity startWithAnswer(String answer) {
        SecurityPasscodeActivity activity = Robolectric.buildActivity(SecurityPasscodeActivity.class,
                new Intent(app, SecurityPasscodeActivity.class)).setup().get();
        activity.<EditText>findViewById(R.id.et_security_answer).setText(answer);
        return activity;
    }

    @Test
    public void saveStoresTheQuestionAndTheLowerCasedAnswerThenReturnsOk() {
        SecurityPasscodeActivity activity = startWithAnswer("Blue");
        Spinner spinner = activity.findViewById(R.id.sp_security_question);
        String[] questions = app.getResources().getStringArray(R.array.security_question);
        assertEquals(questions.length, spinner.getAdapter().getCount());
        // Builds row 1 with no view to reuse, showing that the adapter's rows put the question
        // text into tv_recovery_text.
        TextView row = spinner.getAdapter().getView(1, null, spinner).findViewById(R.id.tv_recovery_text);
        assertEquals(questions[1], row.getText().toString());
        spinner.setSelection(1);

        activity.findViewById(R.id.ll_save).performClick();
        // Click handling may post work to the main looper, so it is drained before the preferences
        // are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(questions[1], prefs.getString("recovery_question", null));
        // "Blue" is stored as "blue".
        assertEquals("blue", prefs.getString("recovery_passcode", null));
        assertTrue(prefs.getBoolean("enable_forgot_passcode", false));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyAnswerOnlyToasts() {
        SecurityPasscodeActivity activity = startWithAnswer("");
        activity.findViewById(R.id.ll_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Please enter recovery answer!", ShadowToast.getTextOfLatestToast());
        // contains shows the key was never written, not merely written empty.
        assertFalse(prefs.contains("recovery_passcode"));
        assertFalse(prefs.getBoolean("enable_forgot_passcode", false));
        assertFalse(activity.isFinishing());
    }
}
