/*
 * Stand-in for the User Messaging Platform (Google's consent SDK), which no registry serves (README,
 * "Stand-ins"): only the members the app calls. It has no consent server and no form: consent is not
 * required unless the stored status says it is, and then it cannot be given here.
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context);
    }

    /** Shows nothing where consent is not required; where it is, there is no form to show it with. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        boolean required = getConsentInformation(activity).getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED;
        FormError error = required ? new FormError(FormError.ErrorCode.INTERNAL_ERROR, "No consent form is available.") : null;
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(error));
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(
                new FormError(FormError.ErrorCode.INTERNAL_ERROR, "Privacy options form is not required.")));
    }
}
