package insets;

import android.app.Activity;
import android.provider.Settings;

public class PermissionHelper {
    /** Whether the app may draw over other apps, which the lock screen needs. */
    public static boolean isGranted(Activity activity) {
        return Settings.canDrawOverlays(activity);
    }
}
