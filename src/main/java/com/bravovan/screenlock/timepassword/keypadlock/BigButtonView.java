package com.bravovan.screenlock.timepassword.keypadlock;

import app.DimenIds;
import app.DrawableIds;
import app.LayoutIds;
import app.ViewIds;

import transition.ViewTransition;
import signature.SignatureKey;
import insets.BatteryUtils;
import prefs.PreferencesProvider;
import target.ImageTarget;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A keypad button whose layout, background and image follow the integer "theme" preference, read
 * at construction and read again for images and presses.
 */
public class BigButtonView extends FrameLayout {
    private final SharedPreferences preferences;
    private FrameLayout container;
    View backgroundView;
    public ImageView imageView;
    private TextView subTextView, textView;

    private OnPressListener pressListener;

    private int effectDuration = 500;

    private String text = "", subText = "";

    public BigButtonView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        preferences = PreferencesProvider.getDefault(context);

        // Themes 5 to 13 inflate the image layout; every other value, including unknown ones,
        // inflates the plain layout.
        int theme = preferences.getInt("theme", 0);
        int res = layoutForTheme(theme);
        LayoutInflater.from(context).inflate(res, this, true);
        Resources resources = getResources();

        container = findViewById(ViewIds.buttonContainer);
        textView = findViewById(ViewIds.buttonText);
        backgroundView = findViewById(ViewIds.buttonBackground);
        // text and subText are still empty here; setText and setSubText fill them in later.
        textView.setText(text);
        textView.setTextSize(resources.getInteger(DimenIds.buttonTextSize));
        // imageView stays null below theme 5, and setImageResources does nothing while it is null.
        if (theme >= 5)
            imageView = findViewById(ViewIds.buttonImage);

        subTextView = findViewById(ViewIds.buttonSubText);
        subTextView.setText(subText);
        subTextView.setTextSize(resources.getInteger(DimenIds.buttonSubTextSize));

        // Runs after every child lookup, because it changes the visibility of both text views.
        setBackgroundToTheme(theme);
    }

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
                return LayoutIds.bigButtonImage;
        }
        return LayoutIds.bigButton;
    }

    private void loadImage(String path, final ImageView imageView, int drawableId) {
        // Decoded up front so the empty-path case and the failure and clear callbacks all have the
        // bundled digit to fall back on.
        final Bitmap bitmap = BitmapFactory.decodeResource(getResources(), drawableId);
        if(path.isEmpty()) {
            applyThemeBitmap(bitmap, imageView);
        } else {
            // The SignatureKey is built from the current time, so each call carries a key no
            // earlier load used.
            com.bumptech.glide.c_2.u(this)
                    .l()
                    .F0(path)
                    .a0(drawableId)
                    .m(drawableId)
                    .h0(new SignatureKey(String.valueOf(System.currentTimeMillis())))
                    .x0(new ImageTarget() {
                        @Override
                        public void onReady(Object obj, ViewTransition viewTransition) {
                            // A loaded image gets the same theme frame and mask as the bundled
                            // one.
                            setBitmap((Bitmap) obj, viewTransition);
                        }

                        @Override
                        public void onFailed(Drawable drawable) {
                            // Failure and clearing both fall back to the bundled digit drawable.
                            applyThemeBitmap(bitmap, imageView);
                        }

                        @Override
                        public void onCleared(Drawable drawable) {
                            applyThemeBitmap(bitmap, imageView);
                        }

                        public void setBitmap(Bitmap bitmap, ViewTransition viewTransition) {
                            applyThemeBitmap(bitmap, imageView);
                        }
                    });
        }
    }

    private void applyThemeBitmap(Bitmap bitmap, ImageView imageView) {
        // Reads the theme again rather than reusing the one from construction; themes 5 to 12 each
        // have their own frame and mask, and 13 or any other value uses the default pair.
        int theme = preferences.getInt("theme", 0);
        int mask;
        switch(theme) {
            case 5:
                mask = DrawableIds.mask5;
                imageView.setImageBitmap(BatteryUtils
                        .composeBitmap(imageView.getContext(), bitmap, DrawableIds.frame5, mask));
                break;
            case 6:
                mask = DrawableIds.mask6;
                imageView.setImageBitmap(BatteryUtils
                        .composeBitmap(imageView.getContext(), bitmap, DrawableIds.frame6, mask));
                break;
            case 7:
                mask = DrawableIds.mask7;
                imageView.setImageBitmap(BatteryUtils
                        .composeBitmap(imageView.getContext(), bitmap, DrawableIds.frame7, mask));
                break;
            case 8:
                mask = DrawableIds.mask8;
                imageView.setImageBitmap(BatteryUtils
                        .composeBitmap(imageView.getContext(), bitmap, DrawableIds.frame8, mask));
                break;
            case 9:
                mask = DrawableIds.mask9;
                imageView.setImageBitmap(BatteryUtils
                        .composeBitmap(imageView.getContext(), bitmap, DrawableIds.frame9, mask));
                break;
            case 10:
                mask = DrawableIds.mask10;
                imageView.setImageBitmap(BatteryUtils
                        .composeBitmap(imageView.getContext(), bitmap, DrawableIds.frame10, mask));
                break;
            case 11:
                mask = DrawableIds.mask11;
                imageView.setImageBitmap(BatteryUtils
                        .composeBitmap(imageView.getContext(), bitmap, DrawableIds.frame11, mask));
                break;
            case 12:
                mask = DrawableIds.mask12;
                imageView.setImageBitmap(BatteryUtils
                        .composeBitmap(imageView.getContext(), bitmap, DrawableIds.frame12, mask));
                break;
            default:
                mask = DrawableIds.maskDefault;
                imageView.setImageBitmap(BatteryUtils
                        .composeBitmap(imageView.getContext(), bitmap, DrawableIds.frameDefault, mask));
                break;
        }
    }

    private void setBackgroundToTheme(int theme) {
        switch(theme) {
            case 4:
                subTextView.setVisibility(GONE);
                textView.setVisibility(VISIBLE);
                backgroundView.setBackgroundResource(DrawableIds.buttonBackground4);
                break;
            case 3:
                subTextView.setVisibility(GONE);
                textView.setVisibility(VISIBLE);
                backgroundView.setBackgroundResource(DrawableIds.buttonBackground3);
                break;
            case 2:
                subTextView.setVisibility(VISIBLE);
                textView.setVisibility(VISIBLE);
                backgroundView.setBackgroundResource(DrawableIds.buttonBackground2);
                break;
            case 1:
                subTextView.setVisibility(VISIBLE);
                textView.setVisibility(VISIBLE);
                backgroundView.setBackgroundResource(DrawableIds.buttonBackground1);
                break;
            // Theme 0 shows no text and clears the child background; the press animation plays on
            // this view's own background instead.
            case 0:
                subTextView.setVisibility(GONE);
                textView.setVisibility(GONE);
                backgroundView.setBackground(null);
                break;
            // Themes above 4 only hide the sub text and keep the main text and background from the
            // layout.
            default:
                subTextView.setVisibility(GONE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Action 0 is ACTION_DOWN, so the listener hears each press once, with the current text,
        // and not on move or release.
        if(event.getAction() == 0) {
            if(pressListener != null)
                pressListener.onPress(text);
            if(preferences != null) {
                if(preferences.getInt("theme", 0) == 0) {
                    // Theme 0 expects this view's background to be an AnimationDrawable;
                    // setVisible with restart true rewinds it to the first frame before it starts.
                    AnimationDrawable backgroundAnimation = (AnimationDrawable) getBackground();
                    backgroundAnimation.setVisible(true, true);
                    backgroundAnimation.start();
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Left empty, so calls to clearAnimation do not stop a view animation on this button.
     */
    @Override
    public void clearAnimation() { }

    public void setBackground(int drawableId) {
        container.setBackgroundResource(drawableId);
    }

    public void setEffect(int effect) { }

    public void setEffectDuration(int duration) {
        effectDuration = duration;
    }

    /**
     * The size goes to the inner container, not to this view; its layout params come from the
     * inflated layout.
     */
    public void setHeight(int height) {
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        layoutParams.height = height;
        container.setLayoutParams(layoutParams);
    }

    /**
     * pattern picks a digit from 0 to 9; the stored path under "image_<digit>" replaces the
     * bundled digit drawable. Any other value loads nothing.
     */
    public void setImageResources(int pattern) {
        if(imageView != null) {
            switch(pattern) {
                case 0:
                    loadImage(preferences.getString("image_0", ""),
                            imageView, DrawableIds.digit0);
                    break;
                case 1:
                    loadImage(preferences.getString("image_1", ""),
                            imageView, DrawableIds.digit1);
                    break;
                case 2:
                    loadImage(preferences.getString("image_2", ""),
                            imageView, DrawableIds.digit2);
                    break;
                case 3:
                    loadImage(preferences.getString("image_3", ""),
                            imageView, DrawableIds.digit3);
                    break;
                case 4:
                    loadImage(preferences.getString("image_4", ""),
                            imageView, DrawableIds.digit4);
                    break;
                case 5:
                    loadImage(preferences.getString("image_5", ""),
                            imageView, DrawableIds.digit5);
                    break;
                case 6:
                    loadImage(preferences.getString("image_6", ""),
                            imageView, DrawableIds.digit6);
                    break;
                case 7:
                    loadImage(preferences.getString("image_7", ""),
                            imageView, DrawableIds.digit7);
                    break;
                case 8:
                    loadImage(preferences.getString("image_8", ""),
                            imageView, DrawableIds.digit8);
                    break;
                case 9:
                    loadImage(preferences.getString("image_9", ""),
                            imageView, DrawableIds.digit9);
                    break;
            }
        }
    }

    public void setOnPressListener(OnPressListener listener) {
        pressListener = listener;
    }

    public void setSubText(String subText2) {
        subText = subText2;
        if (subTextView != null) {
            subTextView.setText(subText2);
        }
    }

    public void setSubTextColor(int color) {
        subTextView.setTextColor(color);
    }

    public void setSubTextSize(int size) {
        // Unit 2 is scaled pixels, the same unit the constructor's one-argument calls use.
        subTextView.setTextSize(2, (float) size);
    }

    public void setSubTextVisibility(int visibility) {
        // 8 is View.GONE: with no sub text the main text is centred (17); otherwise it sits at the
        // bottom, centred horizontally (81).
        if (visibility == 8) {
            textView.setGravity(17);
        } else {
            textView.setGravity(81);
        }
        subTextView.setVisibility(visibility);
    }

    public void setText(String text2) {
        text = text2;
        if (textView != null) {
            textView.setText(text2);
        }
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setTextSize(int size) {
        textView.setTextSize(2, (float) size);
    }

    public void setTypeFace(Typeface typeface) {
        textView.setTypeface(typeface);
        subTextView.setTypeface(typeface);
    }

    public void setWidth(int width) {
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        layoutParams.width = width;
        container.setLayoutParams(layoutParams);
    }

    public interface OnPressListener {
        public void onPress(String str);
    }
}
