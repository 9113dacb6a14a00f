/*
 * Static helpers that start activities outside the app. Store links try the market scheme first
 * and fall back to the web page. Sharing always goes through a chooser. Mail goes through a mailto
 * intent and shows a toast when no app can handle it.
 */
package insets;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.bravovan.screenlock.timepassword.keypadlock.R;

/**
 * Leaves the app for the store, a share sheet or a mail app. Without an app for the store link,
 * the browser opens the store's web page.
 */
public class AppActions {
    public static void rateApp(Activity activity) {
        openStore(activity, "details?id=" + activity.getPackageName(), "apps/");
    }

    public static void moreApps(Activity activity) {
        openStore(activity, "search?q=" + Uri.encode(activity.getString(R.string.app_name)), "");
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        // The shared link always points at the store's web page, not the market scheme, so it
        // opens on devices without the store app.
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // The chooser makes the user pick a target each time, even when a default share app is
        // set.
        activity.startActivity(Intent.createChooser(intent, "Share with"));
    }

    public static void contactSupport(Activity activity, String email) {
        // ACTION_SENDTO with a mailto uri lets only mail apps resolve the intent.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " feedback");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            DeviceUtils.showToast(activity, "No mail app found.");
        }
    }

    private static void openStore(Activity activity, String query, String webFolder) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + query)));
        } catch (ActivityNotFoundException e) {
            // The fallback start is outside the try. If no app handles the web link either,
            // ActivityNotFoundException reaches the caller.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/" + webFolder + query)));
        }
    }
}
