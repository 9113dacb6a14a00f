package insets;

/**
 * Broadcast actions that the common clock apps send when an alarm starts ringing.
 */
public final class AlarmActions {
    public static final String[] ALARM_ACTION = {
            "com.android.deskclock.ALARM_ALERT",
            "com.android.alarmclock.ALARM_ALERT",
            "com.samsung.sec.android.clockpackage.alarm.ALARM_ALERT",
            "com.htc.android.worldclock.ALARM_ALERT",
            "com.sonyericsson.alarm.ALARM_ALERT",
            "com.motorola.blur.alarmclock.ALARM_ALERT",
            "zte.com.cn.alarmclock.ALARM_ALERT"
    };

    private AlarmActions() {
    }
}
