/*
 * Builds a two-button dialog for one meeting. Only the positive button acts: it passes the same
 * activity and meeting to VideoMeetingService.enter. The negative button gets a null listener, so
 * it simply closes the dialog.
 */
package com.android.daqsoft.videocall.report.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.android.daqsoft.videocall.report.entity.Meeting;
import com.android.daqsoft.videocall.service.VideoMeetingService;

public class ShowDialog {

    /** Shows the meeting's name, id and host; entering hands it to the video-meeting service. */
    public void EnterMeetingDialog(final Activity activity, final Meeting meeting) {
        new AlertDialog.Builder(activity)
                .setTitle(meeting.getName())
                .setMessage("会议号：" + meeting.getId() + "\n主持人：" + meeting.getHostName())
                .setPositiveButton("进入会议", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Runs when the positive button is clicked. The activity and meeting
                        // parameters are final so this anonymous listener can capture them.
                        VideoMeetingService.enter(activity, meeting);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
