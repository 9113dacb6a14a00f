/*
 * Wires Hilt's runtime by hand for this app. The singleton component gives out a builder for an
 * activity-retained component, and that component gives out a builder for an activity component.
 * The activity component fills the preferences field of MainActivity and SplashScreen with the
 * application's default SharedPreferences. It also supplies a ViewModel factory with no Hilt keys.
 * Builder inputs such as the activity and the saved-state holder are accepted and dropped, so
 * every component depends only on the Application stored here.
 */
package injection;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.bravovan.screenlock.timepassword.keypadlock.MainActivity;
import com.bravovan.screenlock.timepassword.keypadlock.SplashScreen;

import java.util.Collections;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The app's singleton component, the part Hilt's processor would generate. hilt-android walks it
 * from the application to an activity-retained component and on to one activity component per
 * activity, which injects the default SharedPreferences and gives the default ViewModel factory.
 */
final class AppComponent implements GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    /**
     * This is the only state the component tree reads. The inner classes are non-static, so they
     * reach it through preferences().
     */
    private final Application application;

    /**
     * BaseApplication's ApplicationComponentManager creates this lazily with the application
     * itself.
     */
    AppComponent(Application application) {
        this.application = application;
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                // The holder is ignored because no binding here needs saved state. Returning this
                // lets the builder calls be chained.
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                // Each build makes a new component with its own lifecycle object. Whoever calls
                // build decides how long that component is kept.
                return new RetainedComponent();
            }
        };
    }

    private final class RetainedComponent implements ActivityRetainedComponent, GeneratedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        /**
         * getActivityRetainedLifecycle returns this same instance every time, so callbacks
         * registered on it stay tied to this one retained component.
         */
        private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder() {
                @Override
                public ActivityComponentBuilder activity(Activity activity) {
                    // The activity is not stored, because nothing in ActivityScope needs it;
                    // preferences come from the outer Application.
                    return this;
                }

                @Override
                public ActivityComponent build() {
                    // A new ActivityScope is made per build. It has no fields, so any two
                    // instances behave the same.
                    return new ActivityScope();
                }
            };
        }
    }

    private final class ActivityScope implements ActivityComponent, GeneratedComponent,
            DefaultViewModelFactories.ActivityEntryPoint, MainActivityInjector, SplashScreenInjector {
        /** No ViewModel is a Hilt one, so every ViewModel comes from the activity's own factory. */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(Collections.emptyMap(), null);
        }

        @Override
        public void injectMainActivity(MainActivity activity) {
            // The assignment writes MainActivity's field directly. That field must be public,
            // since MainActivity is in another package.
            activity.preferences = preferences();
        }

        @Override
        public void injectSplashScreen(SplashScreen activity) {
            activity.preferences = preferences();
        }
    }

    private SharedPreferences preferences() {
        // The lookup uses the application rather than an activity and runs on every injection
        // instead of being cached. Both activities get the default preferences of the same
        // context.
        return PreferenceManager.getDefaultSharedPreferences(application);
    }
}
