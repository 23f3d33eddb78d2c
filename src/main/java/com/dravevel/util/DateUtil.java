package com.dravevel.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static Date parse(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Cells of a month grid whose weeks start on Sunday: the days before the 1st
     * (firstDayOfWeek is Calendar's, 1 = Sunday) and the month's days, filled up to whole weeks.
     */
    public static int getTotalDays(int firstDayOfWeek, int daysInMonth) {
        int cells = firstDayOfWeek - 1 + daysInMonth;
        return (cells + 6) / 7 * 7;
    }
}
