/*
 * Runs under native graphics so View.draw yields real pixels, at a fixed 360 × 640 dp xhdpi
 * screen. After the splash timer, the started intent's class name is resolved to an Activity class
 * and built with that same intent, so any extras the splash set still reach it. For a
 * FragmentActivity, the fragments held by each top-level fragment are listed, then printTexts
 * walks the visible view tree and the decor view is drawn into a bitmap and saved.
 */
package com.bravovan.screenlock.timepassword.keypadlock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command, not a test: Robolectric hosts the app. It launches SplashScreen, lets
 * its 3 s timer run, starts the activity the splash asks for, prints that screen's visible texts
 * and writes a PNG of it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    @Test
    public void start() throws Exception {
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        // Advancing 3100 ms, a little past the 3 s timer, makes sure the delayed launch has fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, next).setup().get();
        // Drains work the new activity posted during setup, such as fragment transactions, before
        // the screen is read.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("\nSplashScreen finished: " + splash.isFinishing());
        System.out.println("Activity: " + type.getSimpleName());
        if (activity instanceof FragmentActivity) {
            for (Fragment host : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                // Only two levels are listed: the fragments inside each top-level fragment's child
                // manager, such as a navigation host's current screen.
                for (Fragment screen : host.getChildFragmentManager().getFragments()) {
                    System.out.println("Screen: " + screen.getClass().getSimpleName());
                }
            }
        }
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // At xhdpi the 360 × 640 dp screen is 720 × 1280 px; the bitmap takes the decor view's
        // size as laid out by setup.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and FileOutputStream throws if
        // its target directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png\n");
    }

    /**
     * Prints the non-empty text of each shown TextView, buttons included since they extend
     * TextView, and skips whole subtrees that are not shown.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
