/*
 * Binds the two views of ChangePassCodeActivity by id and later releases them. The constructor
 * looks up each required view, checks its type and assigns it to the activity field; unbind clears
 * both fields and the target reference.
 */
package com.bravovan.screenlock.timepassword.keypadlock;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChangePassCodeActivity_ViewBinding implements Unbinder {
    private ChangePassCodeActivity target;

    public ChangePassCodeActivity_ViewBinding(ChangePassCodeActivity changePassCodeActivity, View view) {
        this.target = changePassCodeActivity;
        changePassCodeActivity.ivWallpaper = Utils.findRequiredViewAsType(view, R.id.iv_wallpaper, "field 'ivWallpaper'", ImageView.class);
        changePassCodeActivity.blurLockView = Utils.findRequiredViewAsType(view, R.id.blurlockview, "field 'blurLockView'", BlurLockView.class);
    }

    @Override
    public void unbind() {
        // After unbind, both activity fields are null and must not be used.
        target.ivWallpaper = null;
        target.blurLockView = null;
        target = null;
    }

}
