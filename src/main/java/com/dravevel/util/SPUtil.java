/*
 * Keeps string values in the one private preferences file "scenic". getString returns an empty
 * string for a missing key, so callers cannot tell it from a stored empty value. Writes use apply,
 * which saves without blocking the caller.
 */
package com.dravevel.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravevel.activity.SmartApplication;

public class SPUtil {

    private static SharedPreferences sp() {
        return SmartApplication.getInstance().getSharedPreferences("scenic", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return sp().getString(key, "");
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
