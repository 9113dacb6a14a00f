package com.bravovan.screenlock.timepassword.keypadlock;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;

public class SecurityPasscodeActivity_ViewBinding implements Unbinder {
    private SecurityPasscodeActivity target;
    private View llSaveView;

    /**
     * Binds the question spinner, the answer field and the toolbar. ll_save triggers the save
     * handler.
     */
    public SecurityPasscodeActivity_ViewBinding(final SecurityPasscodeActivity target, View source) {
        this.target = target;

        target.toolbar = m1.c_2.c(source, R.id.toolbar, "field 'toolbar'",
                Toolbar.class);
        target.spinner = m1.c_2.c(source, R.id.sp_security_question, "field 'spinner'",
                AppCompatSpinner.class);
        target.etSecurityAnswer = m1.c_2.c(source, R.id.et_security_answer, "field 'etSecurityAnswer'",
                TextInputEditText.class);
        llSaveView = m1.c_2.b(source, R.id.ll_save, "method 'onClick'");
        llSaveView.setOnClickListener(new m1.b_2() {
            @Override
            public void b(View v) {
                // A tap on ll_save is forwarded to SecurityPasscodeActivity.onClick.
                target.onClick(v);
            }
        });
    }
  }
