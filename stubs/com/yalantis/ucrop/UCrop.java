/*
 * Stand-in for com.yalantis:ucrop, whose crop screen is built on the old support library and cannot
 * run beside AndroidX (README, "Stand-ins"): only the members the app calls. It asks UCropActivity,
 * the stand-in's own screen, for the crop and reads its answer.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

public final class UCrop {
    /** The request code of start(Activity): the activity's onActivityResult gets the crop under it. */
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER;

    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.input";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.output";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.error";
    public static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.aspectX";
    public static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.aspectY";
    public static final String EXTRA_MAX_SIZE_X = "com.yalantis.ucrop.maxX";
    public static final String EXTRA_MAX_SIZE_Y = "com.yalantis.ucrop.maxY";
    static final String EXTRA_TOOLBAR_COLOR = "com.yalantis.ucrop.toolbarColor";
    static final String EXTRA_STATUS_BAR_COLOR = "com.yalantis.ucrop.statusBarColor";
    static final String EXTRA_TOOLBAR_WIDGET_COLOR = "com.yalantis.ucrop.toolbarWidgetColor";
    static final String EXTRA_COMPRESSION_FORMAT = "com.yalantis.ucrop.format";

    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        extras.putFloat(EXTRA_ASPECT_RATIO_X, x);
        extras.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        extras.putInt(EXTRA_MAX_SIZE_X, width);
        extras.putInt(EXTRA_MAX_SIZE_Y, height);
        return this;
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.bundle);
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, UCropActivity.class).putExtras(extras), REQUEST_CROP);
    }

    /** The cropped image's uri in a successful result, else null. */
    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /** Why the crop failed, in a RESULT_ERROR result. */
    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }

    /** Colours of the crop screen and the format of the written image (JPEG unless set). */
    public static class Options {
        final Bundle bundle = new Bundle();

        public void setToolbarColor(int color) {
            bundle.putInt(EXTRA_TOOLBAR_COLOR, color);
        }

        public void setStatusBarColor(int color) {
            bundle.putInt(EXTRA_STATUS_BAR_COLOR, color);
        }

        public void setToolbarWidgetColor(int color) {
            bundle.putInt(EXTRA_TOOLBAR_WIDGET_COLOR, color);
        }

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            bundle.putSerializable(EXTRA_COMPRESSION_FORMAT, format);
        }
    }
}
