package com.dravevel.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class CommonUtils {

    /** Hands the video to the device's player. */
    public static void goToVideoPlayer(Context context, String url, boolean live, String title) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        intent.putExtra(Intent.EXTRA_TITLE, title);
        // Throws ActivityNotFoundException if no app can take the intent.
        context.startActivity(intent);
    }
}
