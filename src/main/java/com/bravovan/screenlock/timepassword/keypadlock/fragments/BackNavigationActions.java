/*
 * Supplies navigation directions for the action with id actionBack, carrying no arguments; callers
 * use the shared FACTORY instance, because the factory's only public constructor takes a marker
 * argument that it ignores.
 */
package com.bravovan.screenlock.timepassword.keypadlock.fragments;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.bravovan.screenlock.timepassword.keypadlock.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public abstract class BackNavigationActions {
    public static final Factory FACTORY = new Factory(null);

    public static final class Factory {
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final NavDirections actionToBack() {
            return new ActionOnlyNavDirections(R.id.actionBack);
        }

        private Factory() {
        }
    }
}
