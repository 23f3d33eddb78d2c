/*
 * Lays out a month as a grid of day cells in a vertical LinearLayout: a title, a fixed weekday
 * header starting at Sunday, then rows of seven cells that init builds from a DutyDay list. init
 * builds the cells for the list's length and then calls setData, which fills their texts, colours
 * and selection. setData alone can refresh the marks as long as its list has at least as many days
 * as there are cells. A click reports the cell position and the DutyDay at that position in the
 * list last passed to setData.
 */
package com.dravevel.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravevel.entity.DutyDay;
import com.dravevel.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A month title, a row of weekdays from Sunday and one cell per DutyDay, seven a row. Duty days
 * carry "值", the selected day is highlighted, days of other months are grey.
 */
public class CustomCalendar extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(int position, DutyDay dutyDay);
    }

    private final TextView title;
    /**
     * Day cells in list order; index i sits in week row i / 7, column i % 7.
     */
    private final List<TextView> cells = new ArrayList<>();
    private List<DutyDay> days;
    private OnItemClickListener listener;

    public CustomCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 12, 0, 12);
        addView(title);
        // The weekday row becomes child 1 after the title, which is why init keeps the first two
        // children.
        LinearLayout week = row();
        for (char c : "日一二三四五六".toCharArray()) {
            cell(week).setText(String.valueOf(c));
        }
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row);
        return row;
    }

    private TextView cell(LinearLayout parent) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 12, 0, 12);
        parent.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return tv;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Builds the cells for the days and shows them. */
    public void init(Date month, List<DutyDay> dutyDays) {
        // Drops every week row from a previous call but keeps the title and the weekday header,
        // children 0 and 1.
        removeViews(2, getChildCount() - 2);
        cells.clear();
        LinearLayout row = null;
        for (int i = 0; i < dutyDays.size(); i++) {
            // Starts a new row every seventh day, e.g. days 0 to 6 fill the first week row and 7
            // to 13 the next.
            if (i % 7 == 0) {
                row = row();
            }
            final int position = i;
            TextView tv = cell(row);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Reads days at click time, so it reports the DutyDay of the latest
                        // setData, not of the list init was given.
                        listener.onItemClick(position, days.get(position));
                    }
                }
            });
            cells.add(tv);
        }
        setData(month, dutyDays);
    }

    /** Shows the month and the marks of the days. */
    public void setData(Date month, List<DutyDay> dutyDays) {
        days = dutyDays;
        String shown = DateUtil.formatDate(month, "yyyy-MM");
        title.setText(DateUtil.formatDate(month, "yyyy年MM月"));
        Calendar c = Calendar.getInstance();
        for (int i = 0; i < cells.size(); i++) {
            DutyDay day = dutyDays.get(i);
            TextView tv = cells.get(i);
            c.setTime(day.getDate());
            tv.setText(c.get(Calendar.DAY_OF_MONTH) + (day.isOnDuty() ? "\n值" : ""));
            // A day outside the shown year and month is light grey even when on duty; otherwise it
            // is blue if on duty and dark grey if not. The duty mark in the text is added whatever
            // the month.
            tv.setTextColor(!shown.equals(DateUtil.formatDate(day.getDate(), "yyyy-MM")) ? Color.LTGRAY
                    : day.isOnDuty() ? Color.rgb(0x1E, 0x88, 0xE5) : Color.DKGRAY);
            tv.setSelected(day.isSelect());
            // The selected day gets a pale yellow background, and every other day a transparent
            // one.
            tv.setBackgroundColor(day.isSelect() ? Color.rgb(0xFF, 0xE0, 0x82) : Color.TRANSPARENT);
        }
    }
}
