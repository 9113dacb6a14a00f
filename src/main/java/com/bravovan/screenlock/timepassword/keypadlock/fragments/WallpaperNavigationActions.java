/*
 * Supplies argument-free directions for two actions, actionWallpaperOne and actionWallpaperTwo.
 * Each call wraps the fixed id in a new ActionOnlyNavDirections, and callers reach both through
 * the shared FACTORY, whose constructor ignores its marker argument.
 */
package com.bravovan.screenlock.timepassword.keypadlock.fragments;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.bravovan.screenlock.timepassword.keypadlock.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public abstract class WallpaperNavigationActions {
    public static final Factory FACTORY = new Factory(null);

    public static final class Factory {
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final NavDirections actionToWallpaperOne() {
            return new ActionOnlyNavDirections(R.id.actionWallpaperOne);
        }

        public final NavDirections actionToWallpaperTwo() {
            return new ActionOnlyNavDirections(R.id.actionWallpaperTwo);
        }

        private Factory() {
        }
    }
}
