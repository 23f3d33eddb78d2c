/*
 * Logs under the fixed tag "scenic", and t shows a short toast to the user.
 */
package com.dravevel.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class LogUtils {

    private static final String TAG = "scenic";

    public static void e(String msg) {
        // String.valueOf turns a null message into the text "null" instead of passing null to Log.
        Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    /** Shows the message to the user. */
    public static void t(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
