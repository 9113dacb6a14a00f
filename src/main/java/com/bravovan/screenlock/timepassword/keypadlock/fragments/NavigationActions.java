/*
 * Gives argument-free directions for five top-level actions: home, settings, passcode, themes and
 * about. Each method wraps a fixed action id in a new ActionOnlyNavDirections, so every call
 * returns a new object; callers use the shared FACTORY.
 */
package com.bravovan.screenlock.timepassword.keypadlock.fragments;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.bravovan.screenlock.timepassword.keypadlock.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public abstract class NavigationActions {
    public static final Factory FACTORY = new Factory(null);

    public static final class Factory {
        /**
         * This is the only public constructor. Its marker argument is ignored and FACTORY passes
         * null, so outside code needs no instance of its own.
         */
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final NavDirections actionToHome() {
            return new ActionOnlyNavDirections(R.id.actionHome);
        }

        public final NavDirections actionToSettings() {
            return new ActionOnlyNavDirections(R.id.actionSettings);
        }

        public final NavDirections actionToPasscode() {
            return new ActionOnlyNavDirections(R.id.actionPasscode);
        }

        public final NavDirections actionToThemes() {
            return new ActionOnlyNavDirections(R.id.actionThemes);
        }

        public final NavDirections actionToAbout() {
            return new ActionOnlyNavDirections(R.id.actionAbout);
        }

        private Factory() {
        }
    }
}
