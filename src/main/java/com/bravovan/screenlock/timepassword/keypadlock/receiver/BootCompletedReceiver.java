package com.bravovan.screenlock.timepassword.keypadlock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.bravovan.screenlock.timepassword.keypadlock.service.AutoStartWorker;

public class BootCompletedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Once the device has booted, AutoStartWorker starts LockService, which shows the lock
        // screen when the lock is on.
        WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.from(AutoStartWorker.class));
    }
}
