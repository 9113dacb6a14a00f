/*
 * Connects the six color rows of ColorSelectionActivity. For each id it finds the required view,
 * casts it to TextView, assigns the matching activity field, keeps the view in a field of the
 * binding and sets a click listener that forwards to onClick. Construction must happen after the
 * layout is set, since a missing or wrongly typed view stops it with an exception.
 */
package com.bravovan.screenlock.timepassword.keypadlock;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ColorSelectionActivity_ViewBinding implements Unbinder {
    private ColorSelectionActivity target;
    private View clockColorView;
    private View batteryView;
    private View myNameView;
    private View networkView;
    private View slidingTextView;
    private View keypadView;

    /**
     * The activity parameter is final so the anonymous listeners can capture it and call its
     * onClick with the clicked view, whose id selects the row.
     */
    public ColorSelectionActivity_ViewBinding(final ColorSelectionActivity colorSelectionActivity, View view) {
        this.target = colorSelectionActivity;
        // findRequiredView throws IllegalStateException naming this field and method when the id
        // is absent from the layout.
        View clockColor = Utils.findRequiredView(view, R.id.tv_clock_color, "field 'tvClockColor' and method 'onClick'");
        // castView throws IllegalStateException if the view is not a TextView, so the field is
        // either set or binding fails.
        colorSelectionActivity.tvClockColor = Utils.castView(clockColor, R.id.tv_clock_color, "field 'tvClockColor'", TextView.class);
        this.clockColorView = clockColor;
        // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
        // thread has run, so a quick double tap opens only one picker.
        clockColor.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                colorSelectionActivity.onClick(view);
            }
        });
        View battery = Utils.findRequiredView(view, R.id.tv_battery, "field 'tvBatteryColor' and method 'onClick'");
        colorSelectionActivity.tvBatteryColor = Utils.castView(battery, R.id.tv_battery, "field 'tvBatteryColor'", TextView.class);
        this.batteryView = battery;
        battery.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                colorSelectionActivity.onClick(view);
            }
        });
        // The network row follows the same pattern; the ids here must match the @BindView and
        // @OnClick declarations in the activity.
        View network = Utils.findRequiredView(view, R.id.tv_network, "field 'tvNetwork' and method 'onClick'");
        colorSelectionActivity.tvNetwork = Utils.castView(network, R.id.tv_network, "field 'tvNetwork'", TextView.class);
        this.networkView = network;
        network.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                colorSelectionActivity.onClick(view);
            }
        });
        View myName = Utils.findRequiredView(view, R.id.tv_my_name, "field 'tvMyName' and method 'onClick'");
        colorSelectionActivity.tvMyName = Utils.castView(myName, R.id.tv_my_name, "field 'tvMyName'", TextView.class);
        this.myNameView = myName;
        myName.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                colorSelectionActivity.onClick(view);
            }
        });
        View slidingText = Utils.findRequiredView(view, R.id.tv_sliding_text, "field 'tvSlidingText' and method 'onClick'");
        colorSelectionActivity.tvSlidingText = Utils.castView(slidingText, R.id.tv_sliding_text, "field 'tvSlidingText'", TextView.class);
        this.slidingTextView = slidingText;
        slidingText.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                colorSelectionActivity.onClick(view);
            }
        });
        View keypad = Utils.findRequiredView(view, R.id.tv_keypad, "field 'tvKeypad' and method 'onClick'");
        colorSelectionActivity.tvKeypad = Utils.castView(keypad, R.id.tv_keypad, "field 'tvKeypad'", TextView.class);
        this.keypadView = keypad;
        keypad.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                colorSelectionActivity.onClick(view);
            }
        });
    }

    public void unbind() {
    }
}
