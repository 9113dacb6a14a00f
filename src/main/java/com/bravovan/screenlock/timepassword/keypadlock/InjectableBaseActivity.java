package com.bravovan.screenlock.timepassword.keypadlock;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import j4.f_2;

/**
 * Lazily creates and keeps the component manager. Subclasses inject their members through
 * injectMembers.
 */
public abstract class InjectableBaseActivity extends AppCompatActivity implements l4.c_2 {

    // Component helper that keeps a hold of the component.
    private volatile j4.a_2 componentManager;

    private f_2 retainedHelper;

    // Guards the lazy creation of componentManager.
    private final Object lock = new Object();

    private boolean injected = false;

    InjectableBaseActivity() {
        // Context-available listeners fire at the start of onCreate, so injection happens before
        // subclass code after super.onCreate.
        setupInjection();

    }

    private void setupInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectMembers();
            }
        });
    }

    // Call this in onCreate
    private void inject() {
        // Only set up when the Application implements l4.b_2. Otherwise retainedHelper stays null
        // and onDestroy skips it.
        if (getApplication() instanceof l4.b_2) {
            retainedHelper = getComponentManager().c();
            if (retainedHelper.b()) {
                retainedHelper.c(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    protected abstract void injectMembers();

    protected j4.a_2 createComponentManager() {
        return new j4.a_2(this);
    }



    @Override
    public final Object a() {
        return this.getComponentManager().a();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return i4.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so member injection has already happened.
        this.inject();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.retainedHelper != null) {
            this.retainedHelper.a();
        }
    }

    /**
     * Double-checked locking. The volatile field publishes the manager to other threads, and the
     * lock makes createComponentManager run at most once.
     */
    public final j4.a_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }

        return this.componentManager;
    }
}
