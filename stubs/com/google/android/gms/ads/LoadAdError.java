/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves (README, "Stand-ins"): only the members
 * the app calls. No ad is ever filled, so every load ends in its failure callback.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** Hands a load's callback the answer every request gets here, on the main thread as the SDK does. */
    public static void noFill(Consumer<LoadAdError> callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.accept(new LoadAdError(3, "No fill.", "com.google.android.gms.ads")));
    }
}
