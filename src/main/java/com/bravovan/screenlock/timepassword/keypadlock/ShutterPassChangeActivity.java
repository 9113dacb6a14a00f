/*
 * On create the window is allowed over the keyguard, LockService.isScreenLocked is raised, and the
 * wallpaper, status bar, clock and BlurLockView are set up from the default preferences, with this
 * activity as the keypad's listener. onResume sizes the keypad to the current timePassword length
 * and, when enabled, starts a fingerprint request that onPause cancels. Each complete entry is
 * checked against timePassword computed at that moment. A match, a correct recovery answer, a
 * fingerprint or LockService's "remove lock" event all go through unlock, which lowers the flag
 * and finishes. Enough wrong entries in a row can take a front camera picture that is saved
 * privately and announced by a notification.
 */
package com.bravovan.screenlock.timepassword.keypadlock;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.hardware.fingerprint.FingerprintManager;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.bravovan.screenlock.timepassword.keypadlock.service.LockService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import butterknife.BindView;
import butterknife.ButterKnife;
import insets.DeviceUtils;

/**
 * The lock screen. Its passcode is worked out from the settings and the current time each time an
 * entry is complete (see timePassword); the right one unlocks, a wrong one clears the entry.
 */
public class ShutterPassChangeActivity extends BaseActivity implements BlurLockView.OnPasswordInputListener {

    /**
     * Bound by ButterKnife.bind in onCreate; it is also the view BlurLockView blurs.
     */
    @BindView(R.id.picture)
    ImageView bg;
    @BindView(R.id.tv_operator_name)
    TextView tvOperatorName;
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.iv_wifi)
    ImageView ivWifi;

    private BlurLockView blurLockView;
    /**
     * Created in onCreate and released in onDestroy.
     */
    private ToneGenerator toneGenerator;
    /**
     * Set only while a fingerprint request runs, between onResume and onPause.
     */
    private CancellationSignal fingerprintSignal;
    /**
     * Wrong entries since the threshold was last reached; reset to 0 only when the threshold is
     * hit.
     */
    private int wrongAttempts;

    @Override
    public void onBackPressed() {
        // Back does not get past the lock.
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // API 27 and later use the activity methods; older versions use the equivalent window
        // flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        setContentView(R.layout.activity_shutter_pass_change);
        // Must follow setContentView and come before showWallpaper and showStatusBar, which use
        // the bound views.
        ButterKnife.bind(this);
        // Set true here and false only in unlock.
        LockService.isScreenLocked = true;
        showWallpaper();
        showStatusBar();
        TextClock clock = findViewById(R.id.clock);
        // Both formats get the same pattern, so the clock follows this setting whatever the system
        // 24-hour choice is; timePassword reads the same key for its hour.
        String format = preferences.getBoolean("is_screenlock_clock_24hour", false) ? "HH:mm" : "hh:mm";
        clock.setFormat12Hour(format);
        clock.setFormat24Hour(format);
        clock.setTextColor(textColor("clock_text_color"));

        blurLockView = findViewById(R.id.blurlockview);
        blurLockView.setType(PasswordType.NUMBER, false);
        blurLockView.setTitle("Enter Passcode");
        blurLockView.setRightButton("Delete");
        if (preferences.getBoolean("enable_forgot_passcode", false)) {
            blurLockView.setLeftButton("Forgot?");
            blurLockView.setOnLeftButtonClickListener(v -> askRecoveryQuestion());
        }
        blurLockView.setBlurredView(bg);
        blurLockView.setTypeface(Typeface.createFromAsset(getAssets(), "san_francisco_thin.ttf"));
        blurLockView.setTextColor(textColor("sliding_text_color"));
        // Must come after setTextColor: refresh colours the keys from keypad_text_color, while
        // setTextColor colours only the labels.
        blurLockView.refresh();
        blurLockView.setOnPasswordInputListener(this);
        // A beep source on the system stream at volume 50 of 100.
        toneGenerator = new ToneGenerator(AudioManager.STREAM_SYSTEM, 50);
        EventBus.getDefault().register(this);
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a stored value that is not a colour; the
     * default is white.
     */
    private int textColor(String key) {
        return Color.parseColor(preferences.getString(key, "#ffffff"));
    }

    /**
     * Source 1 is a picture from the gallery, stored as a file path; source 0 is one of the
     * pictures in the assets' bg folder, the first one until another is chosen.
     */
    private void showWallpaper() {
        if (preferences.getInt("wallpaper_select_from", 0) == 1) {
            DeviceUtils.loadImage(bg, preferences.getString("gallery_wallpaper_url", ""));
            return;
        }
        String[] wallpapers;
        try {
            // If listing fails the array is empty, and unless a name was stored nothing is loaded.
            wallpapers = getAssets().list("bg");
        } catch (IOException e) {
            wallpapers = new String[0];
        }
        String name = preferences.getString("selected_wallpaper_assets_url",
                wallpapers.length > 0 ? wallpapers[0] : null);
        if (name != null) {
            DeviceUtils.loadAssetImage(bg, "bg/" + name);
        }
    }

    private void showStatusBar() {
        tvOperatorName.setText(((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getNetworkOperatorName());
        tvOperatorName.setTextColor(textColor("network_name_text_color"));
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkCapabilities network = connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
        // The Wi-Fi icon shows only when the active network's capabilities report Wi-Fi; no
        // capabilities or any other transport hides it.
        ivWifi.setVisibility(network != null && network.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                ? View.VISIBLE : View.GONE);
        TextView battery = findViewById(R.id.tv_battery);
        // Battery level as a percentage, e.g. "80%".
        battery.setText(((BatteryManager) getSystemService(BATTERY_SERVICE))
                .getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) + "%");
        battery.setTextColor(textColor("battery_text_color"));
    }

    /**
     * The passcode for now. lock_type 0: the time (HHmm); 1: PIN and time; 2: PIN and hour;
     * 3: PIN and minute; 4: the PIN alone; 5: PIN and day of the month. The hour follows the lock
     * screen's clock, and with the reverse modifier each part is reversed on its own: PIN 12 at
     * 10:20 with type 1 gives 21 + 0201.
     */
    String timePassword() {
        // A single Date so the hour, minute and day all come from the same instant.
        Date now = new Date();
        String pin = preferences.getString("passcode", "");
        // "hh" gives a 12-hour value with a leading zero, so 13:05 gives "01"; "HH" gives "13".
        String hour = format(preferences.getBoolean("is_screenlock_clock_24hour", false) ? "HH" : "hh", now);
        // Type 1 and any unlisted value fall through to default, the PIN followed by HHmm.
        switch (preferences.getInt("lock_type", 0)) {
            case 0:
                // Type 0 reverses HHmm as one part: 10:20 gives "1020", or "0201" reversed.
                return part(hour + format("mm", now));
            case 2:
                return part(pin) + part(hour);
            case 3:
                return part(pin) + part(format("mm", now));
            case 4:
                return part(pin);
            case 5:
                return part(pin) + part(format("dd", now));
            default:
                return part(pin) + part(hour + format("mm", now));
        }
    }

    private static String format(String pattern, Date date) {
        // Locale.US keeps the digits ASCII whatever the device locale is.
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    private String part(String text) {
        return preferences.getBoolean("is_reverse_modifier_enabled", false)
                ? new StringBuilder(text).reverse().toString() : text;
    }

    @Override
    public void onInput(String pass) {
        // Sound and vibration default to on and run for every digit added or removed.
        if (preferences.getBoolean("is_sound_enable", true)) {
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 50);
        }
        if (preferences.getBoolean("is_vibration_enable", true)) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(50);
        }
    }

    @Override
    public void onPasswordError(String pass) {
    }

    @Override
    public void onPasswordComplete(String pass) {
        // The passcode is recomputed at completion, so with type 3 and PIN 12 an entry started at
        // 10:59 as 1259 fails if it completes at 11:00, when the passcode is 1200.
        if (pass.equals(timePassword())) {
            unlock();
            return;
        }
        blurLockView.setTitle("Wrong Passcode");
        // "attempts" holds the chosen option's index plus 3; unset, it is the first option, 3.
        if (++wrongAttempts >= preferences.getInt("attempts", 0) % 3 + 3) {
            wrongAttempts = 0;
            // Without the option or the camera permission no picture is taken, but the counter is
            // still reset.
            if (preferences.getBoolean("selfie_intruder", false) && ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                takeIntruderSelfie();
            }
        }
    }

    private void unlock() {
        LockService.isScreenLocked = false;
        finish();
    }

    private void takeIntruderSelfie() {
        // Only the first front-facing camera is tried, and the loop ends after it whether or not
        // the picture succeeded.
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                Camera camera = null;
                try {
                    camera = Camera.open(id);
                    // A picture needs a running preview, here into a texture nobody shows.
                    camera.setPreviewTexture(new SurfaceTexture(0));
                    camera.startPreview();
                    // The JPEG callback runs later; it releases the camera before saving, so the
                    // camera is freed even if saving fails.
                    camera.takePicture(null, null, (data, taken) -> {
                        taken.release();
                        saveIntruderPicture(data);
                    });
                } catch (IOException | RuntimeException e) {
                    if (camera != null) {
                        camera.release();
                    }
                }
                return;
            }
        }
    }

    /**
     * Keeps the picture in the folder the intruder album lists, and tells the owner with a
     * notification that opens the album.
     */
    private void saveIntruderPicture(byte[] data) {
        // An app-private folder; the millisecond time in the name keeps successive pictures apart.
        File file = new File(getDir("intruder", MODE_PRIVATE), "intruder_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            // If the write fails, no notification is sent.
            return;
        }
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and later a notification needs its channel to exist before notify.
            manager.createNotificationChannel(new NotificationChannel("intruder_channel", "Intruder selfie",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The extra marks the launch as coming from this notification; SINGLE_TOP lets a
        // MainActivity already on top receive it.
        Intent intent = new Intent(this, MainActivity.class).putExtra("intruder_album", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent album = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // The fixed id 103 makes each new picture's notification replace the previous one.
        manager.notify(103, new NotificationCompat.Builder(this, "intruder_channel")
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle("Intruder detected")
                .setContentText("A wrong passcode was entered. Tap to see who it was.")
                .setContentIntent(album)
                .setAutoCancel(true)
                .build());
    }

    private void askRecoveryQuestion() {
        EditText answer = new EditText(this);
        new AlertDialog.Builder(this)
                .setTitle(preferences.getString("recovery_question", ""))
                .setView(answer)
                .setPositiveButton("Unlock", (dialog, which) -> {
                    // The answer was stored lower-cased.
                    if (answer.getText().toString().toLowerCase(Locale.getDefault())
                            .equals(preferences.getString("recovery_passcode", null))) {
                        unlock();
                    } else {
                        Toast.makeText(this, "Wrong answer", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The length follows the lock type, which may have changed while the screen was away.
        blurLockView.setPasswordLength(timePassword().length());
        FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);
        if (preferences.getBoolean("enable_fingerprint", false) && fingerprintManager != null) {
            fingerprintSignal = new CancellationSignal();
            // No crypto object and no flags; only success is handled, so failures leave the keypad
            // as the way in.
            fingerprintManager.authenticate(null, fingerprintSignal, 0, new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    unlock();
                }
            }, null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the sensor request while the screen is away; onResume starts a new one.
        if (fingerprintSignal != null) {
            fingerprintSignal.cancel();
            fingerprintSignal = null;
        }
    }

    /**
     * Delivered on the main thread, so unlock and finish run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String data) {
        // LockService posts it when it stops: the lock is off.
        if ("remove lock".equals(data)) {
            unlock();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate, so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
        toneGenerator.release();
        super.onDestroy();
    }
}
