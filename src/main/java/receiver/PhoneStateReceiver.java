package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered by LockService for PHONE_STATE: a ringing or ongoing call removes the lock screen,
 * and ScreenOffReceiver does not show it again until the call has ended.
 */
public class PhoneStateReceiver extends BroadcastReceiver {
    public static boolean isCallActive = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        isCallActive = !TelephonyManager.EXTRA_STATE_IDLE.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE));
        if (isCallActive) {
            EventBus.getDefault().post("remove lock");
        }
    }
}
