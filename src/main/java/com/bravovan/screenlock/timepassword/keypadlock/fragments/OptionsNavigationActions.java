/*
 * Supplies argument-free directions for two actions, actionFirst and actionSecond. Each wraps a
 * fixed id in a new ActionOnlyNavDirections, and callers reach both through FACTORY, built with
 * the constructor that ignores its marker argument.
 */
package com.bravovan.screenlock.timepassword.keypadlock.fragments;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.bravovan.screenlock.timepassword.keypadlock.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public abstract class OptionsNavigationActions {
    public static final Factory FACTORY = new Factory(null);

    public static final class Factory {
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final NavDirections actionToFirst() {
            return new ActionOnlyNavDirections(R.id.actionFirst);
        }

        public final NavDirections actionToSecond() {
            return new ActionOnlyNavDirections(R.id.actionSecond);
        }

        private Factory() {
        }
    }
}
