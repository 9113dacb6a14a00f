/*
 * Fills four ShutterPassChangeActivity view fields from source in the constructor and sets them
 * back to null in unbind. After unbinding, the activity no longer references those views.
 */
package com.bravovan.screenlock.timepassword.keypadlock;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class ShutterPassChangeActivity_ViewBinding implements Unbinder {
    private ShutterPassChangeActivity target;

    public ShutterPassChangeActivity_ViewBinding(ShutterPassChangeActivity target, View source) {
        this.target = target;

        // The id picture fills the field bg. statusBar is taken as a plain View, with no class
        // check.
        target.bg = Utils.findRequiredViewAsType(source, R.id.picture, "field 'bg'", ImageView.class);
        target.tvOperatorName = Utils.findRequiredViewAsType(source, R.id.tv_operator_name, "field 'tvOperatorName'",
                TextView.class);
        target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
        target.ivWifi = Utils.findRequiredViewAsType(source, R.id.iv_wifi, "field 'ivWifi'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is copied into a local before this.target is nulled, so its fields can still
        // be cleared on the following lines.
        ShutterPassChangeActivity target = this.target;
        this.target = null;
        target.bg = null;
        target.tvOperatorName = null;
        target.statusBar = null;
        target.ivWifi = null;
    }
  }
