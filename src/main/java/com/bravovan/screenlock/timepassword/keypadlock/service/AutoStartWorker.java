/*
 * A WorkManager coroutine worker that starts LockService as a foreground service. It tags the
 * start intent with a boot-completed extra and reports success at once, without waiting for the
 * service to run.
 */
package com.bravovan.screenlock.timepassword.keypadlock.service;

import kotlin.coroutines.Continuation;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public final class AutoStartWorker extends CoroutineWorker {

   public AutoStartWorker(Context ctx, WorkerParameters params) {
      super(ctx, params);
   }

   @Override
   public Object doWork(Continuation continuation) {
      Intent serviceIntent = new Intent(this.getApplicationContext(), LockService.class);
      serviceIntent.putExtra("is_boot_completed", true);
      // ContextCompat calls startForegroundService on Android versions that have it and
      // startService on older ones, so this line works across API levels.
      ContextCompat.startForegroundService(this.getApplicationContext(), serviceIntent);
      return ListenableWorker.Result.success();
   }
}
