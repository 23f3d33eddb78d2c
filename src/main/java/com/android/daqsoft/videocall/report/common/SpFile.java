/*
 * Writes string values into a private preferences file named "videocall", opened through the
 * application singleton instead of a passed Context.
 */
package com.android.daqsoft.videocall.report.common;

import android.content.Context;

import com.dravevel.activity.SmartApplication;

/** The video-call module's own saved values. */
public class SpFile {

    public static void putString(String key, String value) {
        SmartApplication.getInstance().getSharedPreferences("videocall", Context.MODE_PRIVATE)
                .edit().putString(key, value).apply();
    }
}
