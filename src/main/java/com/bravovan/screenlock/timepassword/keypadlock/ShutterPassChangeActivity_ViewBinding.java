package com.bravovan.screenlock.timepassword.keypadlock;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

/**
 * Binds fields only, with no listeners. Field bg comes from id picture.
 */
public final class ShutterPassChangeActivity_ViewBinding implements Unbinder {
    private ShutterPassChangeActivity target;

    public ShutterPassChangeActivity_ViewBinding(ShutterPassChangeActivity target, View source) {
        this.target = target;

        target.bg = m1.c_2.c(source, R.id.picture, "field 'bg'", ImageView.class);
        target.tvOperatorName = m1.c_2.c(source, R.id.tv_operator_name, "field 'tvOperatorName'",
                TextView.class);
        // statusBar is bound as a plain View, with no cast.
        target.statusBar = m1.c_2.b(source, R.id.status_bar, "field 'statusBar'");
        target.ivWifi = m1.c_2.c(source, R.id.iv_wifi, "field 'ivWifi'", ImageView.class);
    }
  }
