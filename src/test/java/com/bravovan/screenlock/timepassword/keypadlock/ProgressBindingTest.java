/*
 * Inflates the generated ProgressBinding under the app theme and checks that its progressIndicator
 * field is the same view the root finds by id, with a maximum of 3000.
 */
package com.bravovan.screenlock.timepassword.keypadlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding.ProgressBinding;

@RunWith(RobolectricTestRunner.class)
public class ProgressBindingTest {
    @Test
    public void splashLayoutInflatesWithItsIndicator() {
        // Wrapping the application in R.style.AppTheme gives the inflated views that theme's
        // attributes, since no activity supplies one here.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        ProgressBinding binding = ProgressBinding.inflate(LayoutInflater.from(context));

        assertSame(binding.getRootView().findViewById(R.id.progressIndicator), binding.progressIndicator);
        assertEquals(3000, binding.progressIndicator.getMax());
    }
}
