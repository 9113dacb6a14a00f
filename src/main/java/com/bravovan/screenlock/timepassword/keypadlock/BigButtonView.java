/*
 * A keypad button view whose look follows the integer "theme" preference. The constructor reads
 * the theme once to pick one of two layouts and to set the text and background visibility.
 * applyThemeBitmap and dispatchTouchEvent read the theme again on each call, so a later change
 * reaches them but not the layout. The text and subText fields mirror the two TextViews, and text
 * is what the press listener receives. For image themes, setImageResources maps a digit to a
 * stored path and a built-in drawable, loadImage fetches the bitmap, and applyThemeBitmap frames
 * and masks it.
 */
package com.bravovan.screenlock.timepassword.keypadlock;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import insets.BatteryUtils;
import androidx.preference.PreferenceManager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class BigButtonView extends FrameLayout {
    private final SharedPreferences preferences;
    private FrameLayout container;
    View backgroundView;
    public ImageView imageView;
    private TextView subTextView, textView;

    private OnPressListener pressListener;

    private int effectDuration = 500;

    /**
     * Both fields start empty, and the constructor writes these empty values into the views,
     * because field initialisers run before the constructor body. setText and setSubText replace
     * them later.
     */
    private String text = "", subText = "";

    public BigButtonView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        preferences = PreferenceManager.getDefaultSharedPreferences(context);

        int theme = preferences.getInt("theme", 0);
        int res = layoutForTheme(theme);
        LayoutInflater.from(context).inflate(res, this, true);
        Resources resources = getResources();

        container = findViewById(R.id.buttonContainer);
        textView = findViewById(R.id.buttonText);
        backgroundView = findViewById(R.id.buttonBackground);
        textView.setText(text);
        // The one-argument setTextSize takes scaled pixels.
        textView.setTextSize(resources.getInteger(R.integer.buttonTextSize));
        // Only themes 5 and above look up the image view. Below 5, imageView stays null and
        // setImageResources does nothing.
        if (theme >= 5)
            imageView = findViewById(R.id.buttonImage);

        subTextView = findViewById(R.id.buttonSubText);
        subTextView.setText(subText);
        subTextView.setTextSize(resources.getInteger(R.integer.buttonSubTextSize));

        setBackgroundToTheme(theme);
    }

    /**
     * Themes 5 to 13 use the image layout. Any other value falls back to the plain layout,
     * including negatives, 0 to 4, and 14 or more.
     */
    private int layoutForTheme(int theme) {
        switch(theme) {
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                return R.layout.bigButtonImage;
        }
        return R.layout.bigButton;
    }

    /**
     * The fallback bitmap is decoded from drawableId before any load, so it is ready for the
     * empty-path, failure and clear cases. An empty path, which is what the callers get when no
     * image is stored for a digit, skips Glide and composes the fallback at once.
     */
    private void loadImage(String path, final ImageView imageView, int drawableId) {
        final Bitmap bitmap = BitmapFactory.decodeResource(getResources(), drawableId);
        if(path.isEmpty()) {
            applyThemeBitmap(bitmap, imageView);
        } else {
            // The ObjectKey is built from the current time, so each call carries a key no
            // earlier load used.
            Glide.with(this)
                    .asBitmap()
                    .load(path)
                    .placeholder(drawableId)
                    .error(drawableId)
                    .signature(new ObjectKey(String.valueOf(System.currentTimeMillis())))
                    .into(new CustomTarget<Bitmap>() {
                        // On success the loaded bitmap, not the fallback, goes through setBitmap
                        // into the theme composition.
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> viewTransition) {
                            setBitmap(resource, viewTransition);
                        }

                        // Failure and clearing both compose the decoded fallback, so a failed or
                        // released load leaves the built-in digit shown.
                        @Override
                        public void onLoadFailed(Drawable drawable) {
                            applyThemeBitmap(bitmap, imageView);
                        }

                        @Override
                        public void onLoadCleared(Drawable drawable) {
                            applyThemeBitmap(bitmap, imageView);
                        }

                        // The bitmap parameter shadows the decoded fallback, so this composes the
                        // loaded image. The transition is ignored.
                        public void setBitmap(Bitmap bitmap, Transition viewTransition) {
                            applyThemeBitmap(bitmap, imageView);
                        }
                    });
        }
    }

    /**
     * Themes 5 to 12 each pair with their own frame and mask, and every other value uses the
     * default pair. For example, theme 13 gets the image layout from layoutForTheme but the
     * default frame and mask here. The theme is read from preferences at call time rather than
     * taken from the constructor.
     */
    private void applyThemeBitmap(Bitmap bitmap, ImageView imageView) {
        int theme = preferences.getInt("theme", 0);
        int mask;
        switch(theme) {
            case 5:
                mask = R.drawable.mask5;
                imageView.setImageBitmap(BatteryUtils
                        .composeBitmap(imageView.getContext(), bitmap, R.drawable.frame5, mask));
                break;
            case 6:
                mask = R.drawable.mask6;
                imageView.setImageBitmap(BatteryUtils
                        .composeBitmap(imageView.getContext(), bitmap, R.drawable.frame6, mask));
                break;
            case 7:
                mask = R.drawable.mask7;
                imageView.setImageBitmap(BatteryUtils
                        .composeBitmap(imageView.getContext(), bitmap, R.drawable.frame7, mask));
                break;
            case 8:
                mask = R.drawable.mask8;
                imageView.setImageBitmap(BatteryUtils
                        .composeBitmap(imageView.getContext(), bitmap, R.drawable.frame8, mask));
                break;
            case 9:
                mask = R.drawable.mask9;
                imageView.setImageBitmap(BatteryUtils
                        .composeBitmap(imageView.getContext(), bitmap, R.drawable.frame9, mask));
                break;
            case 10:
                mask = R.drawable.mask10;
                imageView.setImageBitmap(BatteryUtils
                        .composeBitmap(imageView.getContext(), bitmap, R.drawable.frame10, mask));
                break;
            case 11:
                mask = R.drawable.mask11;
                imageView.setImageBitmap(BatteryUtils
                        .composeBitmap(imageView.getContext(), bitmap, R.drawable.frame11, mask));
                break;
            case 12:
                mask = R.drawable.mask12;
                imageView.setImageBitmap(BatteryUtils
                        .composeBitmap(imageView.getContext(), bitmap, R.drawable.frame12, mask));
                break;
            default:
                mask = R.drawable.maskDefault;
                imageView.setImageBitmap(BatteryUtils
                        .composeBitmap(imageView.getContext(), bitmap, R.drawable.frameDefault, mask));
                break;
        }
    }

    /**
     * Theme 0 hides both texts and clears backgroundView's background. Themes 1 and 2 show both
     * texts over their backgrounds, and 3 and 4 show only the main text. Any other theme only
     * hides the sub text, leaving the main text's visibility and the background as the layout
     * inflated them.
     */
    private void setBackgroundToTheme(int theme) {
        switch(theme) {
            case 4:
                subTextView.setVisibility(GONE);
                textView.setVisibility(VISIBLE);
                backgroundView.setBackgroundResource(R.drawable.buttonBackground4);
                break;
            case 3:
                subTextView.setVisibility(GONE);
                textView.setVisibility(VISIBLE);
                backgroundView.setBackgroundResource(R.drawable.buttonBackground3);
                break;
            case 2:
                subTextView.setVisibility(VISIBLE);
                textView.setVisibility(VISIBLE);
                backgroundView.setBackgroundResource(R.drawable.buttonBackground2);
                break;
            case 1:
                subTextView.setVisibility(VISIBLE);
                textView.setVisibility(VISIBLE);
                backgroundView.setBackgroundResource(R.drawable.buttonBackground1);
                break;
            case 0:
                subTextView.setVisibility(GONE);
                textView.setVisibility(GONE);
                backgroundView.setBackground(null);
                break;
            default:
                subTextView.setVisibility(GONE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The listener hears each press once, on ACTION_DOWN, with the current text, and not on
        // move or release.
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            if(pressListener != null)
                pressListener.onPress(text);
            if(preferences != null) {
                // Theme 0 restarts a frame animation on each press. The cast expects this view's
                // own background, not backgroundView's or container's, to be an AnimationDrawable.
                // Calling setVisible with restart set to true starts the animation from its first
                // frame.
                if(preferences.getInt("theme", 0) == 0) {
                    AnimationDrawable backgroundAnimation = (AnimationDrawable) getBackground();
                    backgroundAnimation.setVisible(true, true);
                    backgroundAnimation.start();
                }
            }
        }
        // Every action is still passed on, so the child views receive the press as usual.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void clearAnimation() { }

    /**
     * Unlike View.setBackground(Drawable), this sets the inner container's background from a
     * resource id, not this view's own background.
     */
    public void setBackground(int drawableId) {
        container.setBackgroundResource(drawableId);
    }

    public void setEffect(int effect) { }

    public void setEffectDuration(int duration) {
        effectDuration = duration;
    }

    /**
     * Changes the container's existing layout params in place and sets them back, which requests a
     * new layout so the size takes effect. The value is in pixels or is a LayoutParams constant.
     */
    public void setHeight(int height) {
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        layoutParams.height = height;
        container.setLayoutParams(layoutParams);
    }

    /**
     * Digits 0 to 9 map to the "image_N" preference path and the matching built-in digit drawable.
     * Other values, or a null imageView in themes below 5, leave the image unchanged.
     */
    public void setImageResources(int pattern) {
        if(imageView != null) {
            switch(pattern) {
                case 0:
                    loadImage(preferences.getString("image_0", ""),
                            imageView, R.drawable.digit0);
                    break;
                case 1:
                    loadImage(preferences.getString("image_1", ""),
                            imageView, R.drawable.digit1);
                    break;
                case 2:
                    loadImage(preferences.getString("image_2", ""),
                            imageView, R.drawable.digit2);
                    break;
                case 3:
                    loadImage(preferences.getString("image_3", ""),
                            imageView, R.drawable.digit3);
                    break;
                case 4:
                    loadImage(preferences.getString("image_4", ""),
                            imageView, R.drawable.digit4);
                    break;
                case 5:
                    loadImage(preferences.getString("image_5", ""),
                            imageView, R.drawable.digit5);
                    break;
                case 6:
                    loadImage(preferences.getString("image_6", ""),
                            imageView, R.drawable.digit6);
                    break;
                case 7:
                    loadImage(preferences.getString("image_7", ""),
                            imageView, R.drawable.digit7);
                    break;
                case 8:
                    loadImage(preferences.getString("image_8", ""),
                            imageView, R.drawable.digit8);
                    break;
                case 9:
                    loadImage(preferences.getString("image_9", ""),
                            imageView, R.drawable.digit9);
                    break;
            }
        }
    }

    public void setOnPressListener(OnPressListener listener) {
        pressListener = listener;
    }

    public void setSubText(String newSubText) {
        subText = newSubText;
        if (subTextView != null) {
            subTextView.setText(newSubText);
        }
    }

    public void setSubTextColor(int color) {
        subTextView.setTextColor(color);
    }

    public void setSubTextSize(int size) {
        // Scaled pixels, the same unit the constructor's one-argument calls use.
        subTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setSubTextVisibility(int visibility) {
        // With no sub text the main text is centred; otherwise it sits at the bottom, centred
        // horizontally.
        if (visibility == GONE) {
            textView.setGravity(Gravity.CENTER);
        } else {
            textView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }
        subTextView.setVisibility(visibility);
    }

    /**
     * The stored value is what dispatchTouchEvent passes to the listener, so the listener receives
     * whatever was last set here.
     */
    public void setText(String newText) {
        text = newText;
        if (textView != null) {
            textView.setText(newText);
        }
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setTextSize(int size) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * One typeface applies to both lines; there is no separate setter for the sub text.
     */
    public void setTypeFace(Typeface typeface) {
        textView.setTypeface(typeface);
        subTextView.setTypeface(typeface);
    }

    /**
     * Works like setHeight, but for the width.
     */
    public void setWidth(int width) {
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        layoutParams.width = width;
        container.setLayoutParams(layoutParams);
    }

    /**
     * Called from dispatchTouchEvent on ACTION_DOWN with the current text field, before the event
     * reaches the child views.
     */
    public interface OnPressListener {
        public void onPress(String text);
    }
}
