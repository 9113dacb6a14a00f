package com.bravovan.screenlock.timepassword.keypadlock.fragments;

import kotlin.jvm.internal.DefaultConstructorMarker;

import res.ViewIds;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * Navigation directions with no arguments. Each call returns a new object that holds only an
 * action id.
 */
public abstract class NavigationActions {
    /**
     * The only instance used; the public constructor just forwards to the private one.
     */
    public static final Factory FACTORY = new Factory((DefaultConstructorMarker) null);

    public static final class Factory {
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final NavDirections actionToHome() {
            return new ActionOnlyNavDirections(ViewIds.actionHome);
        }

        public final NavDirections actionToSettings() {
            return new ActionOnlyNavDirections(ViewIds.actionSettings);
        }

        public final NavDirections actionToPasscode() {
            return new ActionOnlyNavDirections(ViewIds.actionPasscode);
        }

        public final NavDirections actionToThemes() {
            return new ActionOnlyNavDirections(ViewIds.actionThemes);
        }

        public final NavDirections actionToAbout() {
            return new ActionOnlyNavDirections(ViewIds.actionAbout);
        }

        private Factory() {
        }
    }
}
