/*
 * Builds navigation directions for the home screen's outgoing actions. Most factory methods return
 * an argument-free ActionOnlyNavDirections for a fixed action id. Only actionToChangePasscode
 * returns a ChangePasscodeAction, which carries the chosen lock type as its one argument. Callers
 * go through the single FACTORY instance.
 */
package com.bravovan.screenlock.timepassword.keypadlock.fragments;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.bravovan.screenlock.timepassword.keypadlock.R;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public abstract class HomeNavigationActions {
    public static final Factory FACTORY = new Factory(null);

    /**
     * Directions for the change-passcode action that pass lockType in the arguments Bundle. Two
     * instances are equal when their lockType values match, since the action id is the same
     * constant for every instance.
     */
    private static final class ChangePasscodeAction implements NavDirections {
        private final int lockType;
        private final int actionId = R.id.actionChangePasscode;

        public ChangePasscodeAction(int lockType) {
            this.lockType = lockType;
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on every call, so a caller may change it without touching this
            // object; the value is stored under the key "lockType".
            Bundle bundle = new Bundle();
            bundle.putInt("lockType", this.lockType);
            return bundle;
        }

        @Override
        public int getActionId() {
            return this.actionId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ChangePasscodeAction)) {
                return false;
            }
            ChangePasscodeAction changePasscodeAction = (ChangePasscodeAction) o;
            return this.lockType == changePasscodeAction.lockType;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(this.lockType);
        }

        @Override
        public String toString() {
            return "ActionHomeFragmentToChangePasscode(lockType=" + this.lockType + ')';
        }
    }

    public static final class Factory {
        /**
         * The marker argument is ignored; FACTORY passes null here, and the private constructor
         * does the rest.
         */
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final NavDirections actionToStyles() {
            return new ActionOnlyNavDirections(R.id.actionStyles);
        }

        public final NavDirections actionToChangePasscode(int lockType) {
            return new ChangePasscodeAction(lockType);
        }

        public final NavDirections actionToThemes() {
            return new ActionOnlyNavDirections(R.id.actionHomeToThemes);
        }

        public final NavDirections actionToWallpapers() {
            return new ActionOnlyNavDirections(R.id.actionWallpapers);
        }

        public final NavDirections actionToIntruderAlbum() {
            return new ActionOnlyNavDirections(R.id.actionIntruderAlbum);
        }

        public final NavDirections actionToLock() {
            return new ActionOnlyNavDirections(R.id.actionLock);
        }

        private Factory() {
        }
    }
}
