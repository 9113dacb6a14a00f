/*
 * Main-screen base that injects the concrete MainActivity through MainActivityInjector. It adds a
 * second context-available listener next to the parent's, and the injected flag makes the second
 * call a no-op.
 */
package com.bravovan.screenlock.timepassword.keypadlock;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import injection.MainActivityInjector;

public abstract class MainActivityBase extends AdBaseActivity {
    private boolean injected = false;
    MainActivityBase() {
        setupInjection();
    }

    private void
    setupInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectMembers();
            }
        });
    }

    @Override
    protected void injectMembers() {
        if (!injected) {
            injected = true;
            ((MainActivityInjector) generatedComponent()).injectMainActivity((MainActivity) this);
        }
    }
}
