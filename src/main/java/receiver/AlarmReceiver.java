package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered by LockService for the clock apps' alarm broadcasts (AlarmActions.ALARM_ACTION): a
 * ringing alarm removes the lock screen so that the alarm can be seen and stopped.
 */
public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().post("remove lock");
    }
}
