/*
 * Lets the user pick a recovery question from a spinner and type an answer. Saving writes both to
 * the inherited preferences, turns the forgot-passcode option on and returns RESULT_OK. onCreate
 * must run before onClick can work, since it inflates the layout, binds the fields and fills the
 * spinner that onClick reads.
 */
package com.bravovan.screenlock.timepassword.keypadlock;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;

public class SecurityPasscodeActivity extends BaseActivity {

    @BindView(R.id.et_security_answer)
    TextInputEditText etSecurityAnswer;
    @BindView(R.id.sp_security_question)
    AppCompatSpinner spinner;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @OnClick(R.id.ll_save)
    public void onClick(View v) {

        // Only emptiness is checked; the text is not trimmed. An answer made only of spaces is
        // therefore saved, while an empty field shows a toast and saves nothing.
        if (etSecurityAnswer.getText().toString().length() > 0) {

            String question = (String) spinner.getSelectedItem();
            // The answer is stored in lower case, so typing "Blue" or "blue" saves the same value.
            String answer = etSecurityAnswer.getText().toString().toLowerCase();
            // All three keys go into one editor and one apply call, so they are written together.
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("recovery_question", question);
            editor.putString("recovery_passcode", answer);
            editor.putBoolean("enable_forgot_passcode", true);
            editor.apply();
            // setResult is called before onBackPressed so the result is already in place if the
            // screen closes.
            setResult(Activity.RESULT_OK);
            onBackPressed();
        } else {
            Toast.makeText(this, "Please enter recovery answer!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_passcode);
        // Binding must follow setContentView, because the binding looks its views up in the layout
        // that was just inflated.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Each question string is shown in the tv_recovery_text view of layout_recovery_passcode.
        // Because the adapter holds plain strings, onClick can cast getSelectedItem to String.
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, R.layout.layout_recovery_passcode, R.id.tv_recovery_text,
                getResources().getStringArray(R.array.security_question));
        spinner.setAdapter(spinnerArrayAdapter);
        FrameLayout adContainerView = findViewById(R.id.flAdsContainer);
        showBanner(adContainerView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The Up arrow behaves like Back. super still runs afterwards, and its result is what gets
        // returned.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
