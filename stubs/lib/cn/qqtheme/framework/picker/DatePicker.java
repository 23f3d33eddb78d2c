// Stand-in for AndroidPicker (cn.qqtheme.framework), not served: only the members this app calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.view.Window;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker {
    public static final int YEAR_MONTH_DAY = 0;

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    private final Activity activity;
    private int gravity;
    private int width;
    private long rangeStart = Long.MIN_VALUE;
    private long rangeEnd = Long.MAX_VALUE;
    private int selYear, selMonth, selDay;
    private OnYearMonthDayPickListener listener;

    /**
     * The mode is ignored here, so every picker picks year, month and day; the AndroidPicker class
     * uses it to choose which wheels appear.
     */
    public DatePicker(Activity activity, int mode) {
        this.activity = activity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public int getScreenWidthPixels() {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setRangeStart(int year, int month, int day) {
        rangeStart = millis(year, month, day);
    }

    public void setRangeEnd(int year, int month, int day) {
        rangeEnd = millis(year, month, day);
    }

    public void setSelectedItem(int year, int month, int day) {
        selYear = year;
        selMonth = month;
        selDay = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    private static long millis(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    /**
     * Shows the platform DatePicker inside an AlertDialog rather than the library's wheel popup;
     * width and gravity are applied to the dialog window only after show(), and cancel reports
     * nothing.
     */
    public void show() {
        final android.widget.DatePicker dp = new android.widget.DatePicker(activity);
        if (rangeStart != Long.MIN_VALUE) dp.setMinDate(rangeStart);
        if (rangeEnd != Long.MAX_VALUE) dp.setMaxDate(rangeEnd);
        if (selYear > 0) dp.updateDate(selYear, selMonth - 1, selDay);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(dp)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onDatePicked(String.format(Locale.US, "%04d", dp.getYear()),
                                    String.format(Locale.US, "%02d", dp.getMonth() + 1),
                                    String.format(Locale.US, "%02d", dp.getDayOfMonth()));
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.show();
        Window w = dialog.getWindow();
        if (w != null) {
            if (gravity != 0) w.setGravity(gravity);
            if (width > 0) w.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
