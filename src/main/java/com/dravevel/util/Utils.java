/*
 * Hides the soft keyboard through the application's input method manager, so no view is needed; it
 * acts only while isActive reports an active input.
 */
package com.dravevel.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.dravevel.activity.SmartApplication;

public class Utils {

    public static void hideInputWindow() {
        InputMethodManager imm = (InputMethodManager) SmartApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
