// Stand-in for the video-meeting service (a host app, not rebuilt): records the meeting it is handed.
package com.android.daqsoft.videocall.service;

import android.content.Context;

import com.android.daqsoft.videocall.report.entity.Meeting;

public class VideoMeetingService {
    public static Meeting entered;

    public static void enter(Context context, Meeting meeting) {
        entered = meeting;
    }
}
