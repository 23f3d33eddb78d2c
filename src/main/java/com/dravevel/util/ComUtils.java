/*
 * Small activity helpers: start a screen from an example instance, give today's date as text, and
 * hide the soft keyboard.
 */
package com.dravevel.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Date;

public class ComUtils {

    /** Opens the screen of the given activity's class with the bundle as its extras. */
    public static void hrefActivity(Context context, Activity target, Bundle bundle) {
        // Only target's class is used, so any instance of that activity class serves; no new-task
        // flag is added, so context should be an Activity.
        Intent intent = new Intent(context, target.getClass());
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /** Today as yyyy-MM-dd. */
    public static String getNowYearNoMill() {
        return DateUtil.formatDate(new Date(), "yyyy-MM-dd");
    }

    public static void hideWindow(Activity activity) {
        View focus = activity.getCurrentFocus();
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
