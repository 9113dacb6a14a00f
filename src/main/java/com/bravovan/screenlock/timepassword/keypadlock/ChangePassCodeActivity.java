/*
 * Collects a new numeric passcode in two rounds on a BlurLockView. Once both entries match, it
 * stores the code in shared preferences together with the chosen lock type and activation flags,
 * starts LockService in the foreground and returns RESULT_OK. The "lockType" intent extra fixes
 * the code length before any input arrives. onPasswordComplete drives the flow, with firstPasscode
 * as its only state between rounds. An EventBus "finish" message can close the screen while it is
 * resumed.
 */
package com.bravovan.screenlock.timepassword.keypadlock;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.bravovan.screenlock.timepassword.keypadlock.service.LockService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangePassCodeActivity extends BaseActivity implements BlurLockView.OnPasswordInputListener {

    @BindView(R.id.blurlockview)
    BlurLockView blurLockView;
    @BindView(R.id.iv_wallpaper)
    ImageView ivWallpaper;
    /**
     * Null until the first complete entry. After a mismatch it keeps the first value, so each
     * later entry is compared with that same first code.
     */
    String firstPasscode;
    private int lockType;

    @Override
    public void onBackPressed() {
        closeScreen();
    }

    @Override
    public void onInput(String pass) {
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_change_pass_code);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        this.blurLockView.setType(PasswordType.NUMBER, false);
        // Must be assigned before any input, because onPasswordComplete writes through this field.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing extra reads as 1, which falls to the default branch and gives a 2-digit code;
        // only 4 gives a 4-digit one.
        this.lockType = getIntent().getIntExtra("lockType", 1);
        applyLockType(lockType);
        this.blurLockView.setLeftButton("");
        this.blurLockView.setBlurRadius(1);
        this.blurLockView.setTitle("Enter New Passcode");
        this.blurLockView.setRightButton("Cancel");
        this.blurLockView.refresh();
        this.blurLockView.setOnPasswordInputListener(this);
        this.blurLockView.setTypeface(Typeface.createFromAsset(getAssets(), "san_francisco_thin.ttf"));
        initScreen();
    }

    @Override
    public void onPasswordError(String pass) {
        Log.e("something going on", "passcode error");
    }

    @Override
    public void onPasswordComplete(String pass) {
        // The first entry is kept; the second one must match it before it is saved
        if (TextUtils.isEmpty(firstPasscode)) {
            blurLockView.setTitle("Re-Enter New Passcode");
            firstPasscode = pass;

        } else {

            // The comparison ignores case; for the entries of a NUMBER keypad this is the same as
            // an exact match.
            if (firstPasscode.equalsIgnoreCase(pass)) {
                // The three edits are applied separately; each apply() updates the in-memory
                // preferences at once and writes to disk in the background.
                preferences.edit().putString("passcode", pass).apply();
                preferences.edit().putInt("lock_type", lockType).apply();
                preferences.edit().putBoolean("is_screenlock_activated", true).putBoolean("is_reverse_modifier_enabled", false).apply();
                // On API 26 and higher this uses startForegroundService, and the started service
                // must then call startForeground itself.
                ContextCompat.startForegroundService(this, new Intent(this, LockService.class));
                setResult(RESULT_OK);
                // Closes through onBackPressed, which calls closeScreen, after the result is set
                // so the caller receives RESULT_OK.
                onBackPressed();
            } else {
                Toast.makeText(this, "Passcode mismatch", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Sets the code length from the lock type: 4 for type 4 and 2 otherwise. The correct-password
     * string set with it has the same length.
     */
    private void applyLockType(int lockType) {
        switch (lockType) {
            case 4:
                this.blurLockView.setPasswordLength(4);
                this.blurLockView.setCorrectPassword("abcd");
                return;
            default:
                this.blurLockView.setPasswordLength(2);
                this.blurLockView.setCorrectPassword("ab");
                return;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String data) {
        if ("finish".equalsIgnoreCase(data)) {
            onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so "finish" events reach the screen only while
        // it is in the foreground, and the bus no longer holds it once it is paused.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

}
