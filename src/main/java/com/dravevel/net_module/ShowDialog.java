/*
 * Builds a dialog with the message, without showing it; back presses and outside taps cannot
 * cancel it, so the caller must dismiss it.
 */
package com.dravevel.net_module;

import android.app.AlertDialog;
import android.content.Context;

public class ShowDialog {

    /** A waiting dialog with the message. */
    public static AlertDialog.Builder getDialog(Context context, String msg) {
        return new AlertDialog.Builder(context).setMessage(msg).setCancelable(false);
    }
}
