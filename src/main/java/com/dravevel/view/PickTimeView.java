/*
 * Shows year (2000 to 2099), month and day number wheels side by side, starting at today's date,
 * and turns every wheel change into one Calendar time. onValueChange is the single listener of all
 * three wheels and recomputes the day range for the chosen month before reading the day.
 * setViewType(3) hides the day wheel, but its value still goes into the reported time.
 */
package com.dravevel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/** Year, month and day wheels; reports each change as a time in milliseconds. */
public class PickTimeView extends LinearLayout implements NumberPicker.OnValueChangeListener {

    public interface onSelectedChangeListener {
        void onSelected(PickTimeView view, long timeMillis);
    }

    private final Calendar calendar = Calendar.getInstance();
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private onSelectedChangeListener listener;

    public PickTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        year = wheel(2000, 2099, calendar.get(Calendar.YEAR));
        month = wheel(1, 12, calendar.get(Calendar.MONTH) + 1);
        day = wheel(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    private NumberPicker wheel(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setOnValueChangedListener(this);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** 1: year, month and day; 3: year and month. */
    public void setViewType(int type) {
        day.setVisibility(type == 3 ? GONE : VISIBLE);
    }

    public void setOnSelectedChangeListener(onSelectedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Day 1 first so that month lengths cannot roll the date over: from 31 January, setting
        // February with day 31 would land in March. The reported millis keep the time of day the
        // Calendar got at construction.
        calendar.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.DAY_OF_MONTH, day.getValue());
        if (listener != null) {
            listener.onSelected(this, calendar.getTimeInMillis());
        }
    }
}
