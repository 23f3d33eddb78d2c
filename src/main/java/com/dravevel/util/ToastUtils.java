/*
 * Toasts that need no activity because they use the application context; init switches all of them
 * on or off through one static flag, which is on by default.
 */
package com.dravevel.util;

import android.widget.Toast;

import com.dravevel.activity.SmartApplication;

public class ToastUtils {

    private static boolean show = true;

    /** Turns the toasts on or off. */
    public static void init(boolean isShow) {
        show = isShow;
    }

    public static void showLongToast(String msg) {
        toast(msg, Toast.LENGTH_LONG);
    }

    public static void showShortToast(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    private static void toast(String msg, int duration) {
        if (show) {
            Toast.makeText(SmartApplication.getInstance(), msg, duration).show();
        }
    }
}
