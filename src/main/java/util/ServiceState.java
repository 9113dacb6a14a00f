package util;

import android.content.Context;

import androidx.preference.PreferenceManager;

/**
 * Keeps LockService's running flag in the default preferences.
 */
public final class ServiceState {
    private ServiceState() {
    }

    public static void setRunning(Context context, boolean running) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("is_lock_service_running", running).apply();
    }
}
