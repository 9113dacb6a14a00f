/*
 * Connects KeypadImageSettingActivity to its inflated layout. Each of the ten digit views is
 * looked up by id, cast to ImageView and stored in the matching btn field. Those views and
 * left_button each get a click listener that forwards to target.onClick, and the activity's switch
 * on the view id decides what the click does. Lookups run from button_0 to left_button, and a
 * missing id throws at that view, so the views after it are not bound.
 */
package com.bravovan.screenlock.timepassword.keypadlock;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class KeypadImageSettingActivity_ViewBinding implements Unbinder {
    /**
     * The activity that the click listeners call. It is set before any lookup so the listeners can
     * reach it.
     */
    private KeypadImageSettingActivity target;
    /**
     * Hold each bound view alongside the activity's own fields. left_button has no field in the
     * activity, so leftButtonView is the only reference to it here.
     */
    private View button0View;
    private View button1View;
    private View button2View;
    private View button3View;
    private View button4View;
    private View button5View;
    private View button6View;
    private View button7View;
    private View button8View;
    private View button9View;
    private View leftButtonView;

    /**
     * source is the root view searched for every id. findRequiredView throws when an id is absent,
     * and the description string such as "field 'btn0' and method 'onClick'" names the binding in
     * that error. castView checks that the view is an ImageView before it is assigned.
     */
    public KeypadImageSettingActivity_ViewBinding(KeypadImageSettingActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.button_0, "field 'btn0' and method 'onClick'");
        target.btn0 = Utils.castView(view, R.id.button_0, "field 'btn0'", ImageView.class);
        button0View = view;
        // ButterKnife's debouncing listener ignores further clicks until its reset has been posted
        // to the main thread. A double tap therefore calls onClick once, and not twice with two
        // permission requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the clicked view itself, because onClick chooses the digit by that view's
                // id.
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_1, "field 'btn1' and method 'onClick'");
        target.btn1 = Utils.castView(view, R.id.button_1, "field 'btn1'", ImageView.class);
        button1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_2, "field 'btn2' and method 'onClick'");
        target.btn2 = Utils.castView(view, R.id.button_2, "field 'btn2'", ImageView.class);
        button2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_3, "field 'btn3' and method 'onClick'");
        target.btn3 = Utils.castView(view, R.id.button_3, "field 'btn3'", ImageView.class);
        button3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_4, "field 'btn4' and method 'onClick'");
        target.btn4 = Utils.castView(view, R.id.button_4, "field 'btn4'", ImageView.class);
        button4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_5, "field 'btn5' and method 'onClick'");
        target.btn5 = Utils.castView(view, R.id.button_5, "field 'btn5'", ImageView.class);
        button5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_6, "field 'btn6' and method 'onClick'");
        target.btn6 = Utils.castView(view, R.id.button_6, "field 'btn6'", ImageView.class);
        button6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_7, "field 'btn7' and method 'onClick'");
        target.btn7 = Utils.castView(view, R.id.button_7, "field 'btn7'", ImageView.class);
        button7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_8, "field 'btn8' and method 'onClick'");
        target.btn8 = Utils.castView(view, R.id.button_8, "field 'btn8'", ImageView.class);
        button8View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_9, "field 'btn9' and method 'onClick'");
        target.btn9 = Utils.castView(view, R.id.button_9, "field 'btn9'", ImageView.class);
        button9View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Only the click method is bound to left_button, so there is no castView call and the
        // description names just the method.
        view = Utils.findRequiredView(source, R.id.left_button, "method 'onClick'");
        leftButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    public void unbind() {
    }
}
