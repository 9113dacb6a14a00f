/*
 * Builds the directions for the image preview action, passing a file string as its one argument.
 * The factory checks the string for null, and ImagePreviewAction checks it again, so a null file
 * fails before any Bundle is built. Callers reach the factory through the shared FACTORY instance.
 */
package com.bravovan.screenlock.timepassword.keypadlock.fragments;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.bravovan.screenlock.timepassword.keypadlock.R;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public abstract class ImagePreviewNavigationActions {
    public static final Factory FACTORY = new Factory(null);

    /**
     * Value-style directions: equality and hash code depend only on file, because actionId is the
     * same constant for every instance.
     */
    private static final class ImagePreviewAction implements NavDirections {
        private final String file;
        private final int actionId;

        public ImagePreviewAction(String file) {
            Intrinsics.checkNotNullParameter(file, "file");
            this.file = file;
            this.actionId = R.id.actionImagePreview;
        }

        @Override
        public Bundle getArguments() {
            // Puts file under the key "file" in a fresh Bundle on each call.
            Bundle bundle = new Bundle();
            bundle.putString("file", this.file);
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
            if (!(o instanceof ImagePreviewAction)) {
                return false;
            }
            ImagePreviewAction imagePreviewAction = (ImagePreviewAction) o;
            if (!Intrinsics.areEqual(this.file, imagePreviewAction.file)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // file cannot be null once the constructor's check has passed, so this call cannot
            // throw.
            return this.file.hashCode();
        }

        @Override
        public String toString() {
            return "ActionIntruderAlbumFragmentToImagePreview(file=" + this.file + ')';
        }
    }

    public static final class Factory {
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final NavDirections actionToImagePreview(String file) {
            // Fails with a NullPointerException-style error for null here, before any directions
            // object exists.
            Intrinsics.checkNotNullParameter(file, "file");
            return new ImagePreviewAction(file);
        }

        private Factory() {
        }
    }
}
