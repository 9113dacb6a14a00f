package com.bravovan.screenlock.timepassword.keypadlock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bravovan.screenlock.timepassword.keypadlock.HiddenMainActivity;

/**
 * The way back in once the launcher icon is hidden: dialling the code that HideAppIcon's "try"
 * button puts in the dialler cancels that call and opens HiddenMainActivity.
 */
public class OutgoingCallReceiver extends BroadcastReceiver {
    static final String SECRET_CODE = "#666#6";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (SECRET_CODE.equals(intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER))) {
            setResultData(null);
            context.startActivity(new Intent(context, HiddenMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
