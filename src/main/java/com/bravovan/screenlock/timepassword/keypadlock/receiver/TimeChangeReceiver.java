/*
 * Clears LockService's shared static isScreenLocked flag whenever this receiver gets a broadcast,
 * whatever the intent holds, so the service next sees the screen as unlocked.
 */
package com.bravovan.screenlock.timepassword.keypadlock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bravovan.screenlock.timepassword.keypadlock.service.LockService;

public class TimeChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LockService.isScreenLocked = false;
    }
}
