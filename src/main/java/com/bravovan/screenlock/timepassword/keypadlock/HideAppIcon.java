/*
 * Offers three actions from one onClick, told apart by view id. These are opening the phone dialer
 * with a fixed code, opening this app's details page in system settings, and switching the
 * SplashScreen component on or off. The "is_app_icon_hidden" preference records the last choice
 * and sets the switch when the screen opens; the component state itself is not read back.
 */
package com.bravovan.screenlock.timepassword.keypadlock;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class HideAppIcon extends BaseActivity {

    @BindView(R.id.sc_hide_icon)
    SwitchCompat scHideIcon;

    @Override
    public void onBackPressed() {
        closeScreen();
    }

    @OnClick({R.id.btn_try, R.id.btn_try_manage_space, R.id.ll_hide_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_try:
                // Uri.encode turns each '#' into "%23", which a tel: URI needs because '#' would
                // otherwise start a fragment. ACTION_DIAL only fills in the dialer and places no
                // call.
                Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + Uri.encode("#666#6")));
                startActivity(intent);
                return;
            case R.id.btn_try_manage_space:
                try {
                    Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    settingsIntent.setData(Uri.parse("package:" + getPackageName()));
                    startActivity(settingsIntent);
                    return;
                } catch (Exception e) {
                    startActivity(new Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS"));
                    return;
                }
            case R.id.ll_hide_icon:
                // Toggles the launcher entry by enabling or disabling the splash screen component
                PackageManager packageManager = getPackageManager();
                ComponentName componentName = new ComponentName(this, SplashScreen.class);
                // An unset flag reads as false, so the first tap disables the component.
                if (!preferences.getBoolean("is_app_icon_hidden", false)) {
                    // DONT_KILL_APP keeps the app's process running while the component state
                    // changes.
                    packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    preferences.edit().putBoolean("is_app_icon_hidden", true).apply();
                    scHideIcon.setChecked(true);
                    return;
                }
                packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                preferences.edit().putBoolean("is_app_icon_hidden", false).apply();
                scHideIcon.setChecked(false);
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_hide_app_icon);
        setSupportActionBar(findViewById(R.id.toolbar));
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The switch reflects the saved flag rather than the component's actual state.
        this.scHideIcon.setChecked(preferences.getBoolean("is_app_icon_hidden", false));
        FrameLayout flAdsContainer = findViewById(R.id.flAdsContainer);
        // The banner slot stays hidden on this screen, and cv_ad_content is passed to
        // showBanner instead.
        flAdsContainer.setVisibility(View.GONE);
        initScreen();
        showBanner(findViewById(R.id.cv_ad_content));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow leads to the same closeScreen path as the back key.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
