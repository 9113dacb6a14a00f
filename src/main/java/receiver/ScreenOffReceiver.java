package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.preference.PreferenceManager;

import com.bravovan.screenlock.timepassword.keypadlock.ShutterPassChangeActivity;

/**
 * Registered by LockService for SCREEN_OFF: with the lock on, the lock screen is shown, so it is
 * what the user sees when the screen comes back on. During a call it stays away.
 */
public class ScreenOffReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_SCREEN_OFF.equals(intent.getAction()) || PhoneStateReceiver.isCallActive) {
            return;
        }
        if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("is_screenlock_activated", false)) {
            Intent lockIntent = new Intent(context, ShutterPassChangeActivity.class);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(lockIntent);
        }
    }
}
