/*
 * ButterKnife.bind(this) in SecurityPasscodeActivity.onCreate finds this binding by class name. It
 * fills the toolbar, spinner and answer fields, then routes clicks on ll_save to the activity's
 * onClick.
 */
package com.bravovan.screenlock.timepassword.keypadlock;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

public class SecurityPasscodeActivity_ViewBinding implements Unbinder {
    private SecurityPasscodeActivity target;
    private View llSaveView;

    public SecurityPasscodeActivity_ViewBinding(final SecurityPasscodeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, with the description string in its
        // message, if the id is missing or the view is of the wrong class.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
                Toolbar.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.sp_security_question, "field 'spinner'",
                AppCompatSpinner.class);
        target.etSecurityAnswer = Utils.findRequiredViewAsType(source, R.id.et_security_answer, "field 'etSecurityAnswer'",
                TextInputEditText.class);
        // ll_save gets no activity field; its View is kept only here so the listener can be
        // attached.
        llSaveView = Utils.findRequiredView(source, R.id.ll_save, "method 'onClick'");
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a quick double tap saves only once.
        llSaveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    public void unbind() {
    }
  }
