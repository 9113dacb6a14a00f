/*
 * Base activity that owns a lazily created Hilt activity component and injects subclass members.
 * The constructor registers a context-available listener that calls injectMembers. AndroidX fires
 * that listener inside super.onCreate, so injected members are ready for subclass code that
 * follows it. onCreate then attaches default view-model creation extras to the component's
 * saved-state holder, and onDestroy clears that holder. View models are built through the Hilt
 * factory that wraps the default one.
 */
package com.bravovan.screenlock.timepassword.keypadlock;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class InjectableBaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

    // Component helper that keeps a hold of the component.
    private volatile ActivityComponentManager componentManager;

    private SavedStateHandleHolder retainedHelper;

    // Guards the lazy creation of componentManager.
    private final Object lock = new Object();

    private boolean injected = false;

    /**
     * Registering here, during construction, ensures the listener exists before onCreate
     * dispatches context availability.
     */
    InjectableBaseActivity() {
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
        // Only set up when the Application implements GeneratedComponentManager. Otherwise retainedHelper stays null
        // and onDestroy skips it.
        if (getApplication() instanceof GeneratedComponentManager) {
            retainedHelper = componentManager().getSavedStateHandleHolder();
            if (retainedHelper.isInvalid()) {
                retainedHelper.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Subclasses perform the actual injection here. It can be reached from more than one
     * registered listener, so implementations guard against running twice.
     */
    protected abstract void injectMembers();

    /**
     * Hook that subclasses can override to supply a different component manager.
     * componentManager() calls it once.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }



    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the default factory so that injected view models can be
        // created.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, when the application object and the default creation
        // extras are available.
        this.inject();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The holder is null when inject skipped setup, so clearing is conditional.
        if (this.retainedHelper != null) {
            this.retainedHelper.clear();
        }
    }

    /**
     * Double-checked locking: the volatile read avoids locking once the manager is set, and the
     * second null check inside the lock stops two threads from both creating one.
     */
    public final ActivityComponentManager componentManager() {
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
