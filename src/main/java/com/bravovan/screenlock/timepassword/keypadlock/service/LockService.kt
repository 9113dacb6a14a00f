/*
 * Runs as a foreground service that keeps screen-lock receivers registered while the app is in the
 * background. onCreate posts an ongoing low-priority notification, then registers receivers for
 * screen off, the actions in AlarmActions.ALARM_ACTION and phone state changes. onStartCommand
 * opens ShutterPassChangeActivity when it is started with the boot extra and the lock is
 * activated. It returns START_STICKY so the system re-creates the service after killing it.
 * onDestroy unregisters the receivers, marks the service as not running and posts "remove lock" on
 * EventBus, and onTaskRemoved schedules a restart through an alarm.
 */
package com.bravovan.screenlock.timepassword.keypadlock.service

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.graphics.Color
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import receiver.AlarmReceiver
import receiver.PhoneStateReceiver
import receiver.ScreenOffReceiver
import com.bravovan.screenlock.timepassword.keypadlock.ShutterPassChangeActivity
import util.ServiceState
import insets.AlarmActions
import org.greenrobot.eventbus.EventBus
import com.bravovan.screenlock.timepassword.keypadlock.R

class LockService : Service() {

    private val screenOffReceiver = ScreenOffReceiver()
    private val alarmReceiver = AlarmReceiver()
    private val phoneStateReceiver = PhoneStateReceiver()

    companion object {
        @JvmField
        var isScreenLocked = false
        @JvmField
        var isTaskRemoved = false
        @JvmField
        var isBootHandled = false
    }

    private fun ensureNotificationChannel(): String {
        // Channels exist only from API 26; below that no channel is created and the builder does
        // not use the returned id.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return ""

        val manager = getSystemService(NotificationManager::class.java)!!
        val channelId = "lock_service_channel"

        // The channel is created only when absent, so repeated service starts reuse the same
        // channel.
        if (manager.getNotificationChannel(channelId) == null) {
            val channel = NotificationChannel(
                channelId,
                "Lock Service",
                NotificationManager.IMPORTANCE_NONE
            ).apply {
                lightColor = Color.BLUE
                lockscreenVisibility = Notification.VISIBILITY_SECRET
            }
            manager.createNotificationChannel(channel)
        }
        return channelId
    }

    private fun launchShutterIfActivated() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        if (prefs.getBoolean("is_screenlock_activated", false)) {
            // NEW_TASK is needed because a service has no activity task to launch into; SINGLE_TOP
            // and CLEAR_TOP reuse a running instance instead of stacking a new one.
            Intent(this, ShutterPassChangeActivity::class.java).also { intent ->
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
                startActivity(intent)
            }
        }
    }

    private fun startForegroundNotification() {
        val channelId = ensureNotificationChannel()
        val notification = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.notification_icon)
            .setContentTitle(getString(R.string.app_name))
            .setContentText("Protecting your privacy")
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setOngoing(true)
            .build()

        // From API 34 a foreground service must pass a type that matches its manifest declaration.
        // Both branches use id 102, so either path shows the same notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(
                102,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
            )
        } else {
            startForeground(102, notification)
        }
    }

    override fun onBind(intent: Intent): Nothing? = null

    override fun onCreate() {
        super.onCreate()
        startForegroundNotification()

        // A priority of 999 places this receiver early in the order of receivers for ordered
        // broadcasts.
        val screenFilter = IntentFilter(Intent.ACTION_SCREEN_OFF).apply {
            priority = 999
        }
        // ACTION_SCREEN_OFF reaches only receivers registered at runtime, so it has to be
        // registered here while the service lives.
        registerReceiver(screenOffReceiver, screenFilter)

        val alarmFilter = IntentFilter().apply {
            for (action in AlarmActions.ALARM_ACTION) {
                addAction(action)
            }
        }
        // Registered as exported so the listed actions can arrive from outside the app; from API
        // 34 runtime receivers must state this flag.
        ContextCompat.registerReceiver(this, alarmReceiver, alarmFilter, ContextCompat.RECEIVER_EXPORTED)

        val phoneFilter = IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED).apply {
            priority = 999
        }
        registerReceiver(phoneStateReceiver, phoneFilter)
    }

    override fun onDestroy() {
        super.onDestroy()
        ServiceState.setRunning(this, false)

        // Any exception from unregistering is swallowed, so onDestroy still reaches the EventBus
        // post.
        runCatching {
            unregisterReceiver(screenOffReceiver)
            unregisterReceiver(alarmReceiver)
            unregisterReceiver(phoneStateReceiver)
        }
        EventBus.getDefault().post("remove lock")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, which sticky restarts deliver, or a missing extra skips the launch; only
        // a start flagged as boot opens the lock screen.
        if (intent != null && intent.getBooleanExtra("is_boot_completed", false)) {
            launchShutterIfActivated()
        }
        return START_STICKY
    }

    // Schedules a restart of the service one second after the app's task is removed.
    override fun onTaskRemoved(rootIntent: Intent) {
        val restartIntent = Intent(applicationContext, LockService::class.java)
        // Request code 1 with FLAG_ONE_SHOT makes a pending intent that can fire once;
        // FLAG_IMMUTABLE is required when targeting API 31 and above.
        val restartPendingIntent = PendingIntent.getService(
            this,
            1,
            restartIntent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC_WAKEUP fires at now plus 1000 ms of wall-clock time and wakes the device if it is
        // asleep. set is inexact from API 19, so the restart may come later than one second.
        alarmManager.set(
            AlarmManager.RTC_WAKEUP,
            System.currentTimeMillis() + 1000,
            restartPendingIntent
        )
    }
}
