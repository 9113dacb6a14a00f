/*
 * Inflates blur_lock_view and makes this view the press listener of all ten keys, so every digit
 * comes back through onPress. onPress appends the digit to password and advances the indicator;
 * when the entry reaches passwordLength, it is cleared first and then handed to the listener, with
 * onPasswordError only for a mismatch with correctPassword and onPasswordComplete for every entry.
 * deleteLast, clear and setPasswordLength change password and the indicator together, so the
 * number of selected dots keeps matching the digits held. With no listener set, presses still fill
 * and empty the indicator.
 */
package com.bravovan.screenlock.timepassword.keypadlock;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

/**
 * A numeric keypad over a blurred background: ten keys, a row of dots for the digits entered, a
 * title and a left and a right button. Each entry that reaches the password length goes to
 * onPasswordComplete, and the keypad is then cleared for the next one.
 */
public class BlurLockView extends FrameLayout implements BigButtonView.OnPressListener {
    /**
     * Index i is the key for digit i; the constructor relies on this order to give each key the
     * text String.valueOf(i).
     */
    private static final int[] BUTTON_IDS = {R.id.button_0, R.id.button_1, R.id.button_2,
            R.id.button_3, R.id.button_4, R.id.button_5, R.id.button_6, R.id.button_7,
            R.id.button_8, R.id.button_9};
    /**
     * Kept in the same order as BUTTON_IDS, so DIGIT_IDS[i] is the image used in key i's press
     * animation.
     */
    private static final int[] DIGIT_IDS = {R.drawable.digit0, R.drawable.digit1,
            R.drawable.digit2, R.drawable.digit3, R.drawable.digit4, R.drawable.digit5,
            R.drawable.digit6, R.drawable.digit7, R.drawable.digit8, R.drawable.digit9};

    /**
     * Filled by the constructor from BUTTON_IDS; refresh and setTypeface loop over all ten
     * entries.
     */
    private final BigButtonView[] buttons = new BigButtonView[10];
    private final Indicator indicator;
    private final BlurView blurView;
    private final TextView title, leftButton, rightButton;

    /**
     * Defaults to 4; the constructor applies it to the indicator through setPasswordLength.
     */
    private int passwordLength = 4;
    /**
     * Used only to decide whether onPasswordError fires; until setCorrectPassword is called it is
     * empty, so every complete entry counts as an error.
     */
    private String correctPassword = "";
    /**
     * The digits entered so far.
     */
    private String password = "";

    private OnPasswordInputListener onPasswordInputListener;

    public BlurLockView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.blur_lock_view, this, true);
        indicator = findViewById(R.id.indicator);
        blurView = findViewById(R.id.blurview);
        title = findViewById(R.id.title);
        leftButton = findViewById(R.id.left_button);
        rightButton = findViewById(R.id.right_button);
        for (int i = 0; i < 10; i++) {
            buttons[i] = findViewById(BUTTON_IDS[i]);
            buttons[i].setText(String.valueOf(i));
            buttons[i].setOnPressListener(this);
            // The plain theme (0) shows only the key's own background, which BigButtonView plays
            // as an animation on each press: the digit, a flash, the digit again.
            AnimationDrawable press = new AnimationDrawable();
            press.setOneShot(true);
            press.addFrame(ContextCompat.getDrawable(context, DIGIT_IDS[i]), 1);
            press.addFrame(ContextCompat.getDrawable(context, R.drawable.key_pressed), 100);
            press.addFrame(ContextCompat.getDrawable(context, DIGIT_IDS[i]), 1);
            buttons[i].setBackground(press);
        }
        // The right button takes back the last digit.
        rightButton.setOnClickListener(v -> deleteLast());
        // Sizes the indicator for the default length and resets the entry, so the keypad works
        // before any caller sets a length.
        setPasswordLength(passwordLength);
    }

    @Override
    public void onPress(String digit) {
        // Because a full entry is cleared straight away, this drops presses only when the length
        // is 0 or less.
        if (password.length() >= passwordLength) {
            return;
        }
        password += digit;
        indicator.selectNext();
        if (onPasswordInputListener != null) {
            onPasswordInputListener.onInput(password);
        }
        // With length 4, the fourth digit lands here: the entry is copied and cleared before any
        // callback, so a listener that resizes the keypad or changes the title already sees an
        // empty keypad.
        if (password.length() == passwordLength) {
            String entered = password;
            clear();
            if (onPasswordInputListener != null) {
                // An error call always comes before the complete call for the same wrong entry.
                if (!entered.equals(correctPassword)) {
                    onPasswordInputListener.onPasswordError(entered);
                }
                onPasswordInputListener.onPasswordComplete(entered);
            }
        }
    }

    private void deleteLast() {
        // An empty entry leaves the indicator untouched, which keeps dots and digits in step.
        if (password.isEmpty()) {
            return;
        }
        password = password.substring(0, password.length() - 1);
        indicator.selectPrevious();
        if (onPasswordInputListener != null) {
            onPasswordInputListener.onInput(password);
        }
    }

    private void clear() {
        password = "";
        indicator.clearSelection();
    }

    /**
     * Reloads the keys' digit images (image themes) and the keypad text colour from the settings.
     */
    public void refresh() {
        // Color.parseColor throws IllegalArgumentException if the stored string is not a colour;
        // the default is white.
        int color = Color.parseColor(PreferenceManager.getDefaultSharedPreferences(getContext())
                .getString("keypad_text_color", "#ffffff"));
        for (int i = 0; i < 10; i++) {
            buttons[i].setImageResources(i);
            buttons[i].setTextColor(color);
        }
    }

    /**
     * The keypad is always numeric, so the type changes nothing.
     */
    public void setType(PasswordType type, boolean animate) {
    }

    /**
     * Changing the length discards any digits already entered.
     */
    public void setPasswordLength(int passwordLength) {
        this.passwordLength = passwordLength;
        indicator.setPasswordLength(passwordLength);
        clear();
    }

    public void setCorrectPassword(String correctPassword) {
        this.correctPassword = correctPassword;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setLeftButton(String text) {
        leftButton.setText(text);
    }

    public void setRightButton(String text) {
        rightButton.setText(text);
    }

    public void setOnLeftButtonClickListener(View.OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }

    public void setBlurRadius(int radius) {
        blurView.setBlurRadius(radius);
    }

    public void setBlurredView(View view) {
        blurView.setBlurredView(view);
    }

    /**
     * Reaches the keys and the three labels, unlike setTextColor.
     */
    public void setTypeface(Typeface typeface) {
        for (BigButtonView button : buttons) {
            button.setTypeFace(typeface);
        }
        title.setTypeface(typeface);
        leftButton.setTypeface(typeface);
        rightButton.setTypeface(typeface);
    }

    /**
     * The keys are not recoloured here; their colour comes from refresh.
     */
    public void setTextColor(int color) {
        title.setTextColor(color);
        leftButton.setTextColor(color);
        rightButton.setTextColor(color);
    }

    /**
     * May be null; onPress and deleteLast check for that before each call.
     */
    public void setOnPasswordInputListener(OnPasswordInputListener listener) {
        onPasswordInputListener = listener;
    }

    /**
     * onInput fires after each digit is added or removed, including the digit that completes an
     * entry.
     */
    public interface OnPasswordInputListener {
        void onInput(String password);

        void onPasswordError(String password);

        void onPasswordComplete(String password);
    }
}
