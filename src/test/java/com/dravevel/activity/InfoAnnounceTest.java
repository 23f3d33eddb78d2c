/*
 * Tests the information announcement screens: the counts on the list screen, the publish form and
 * a channel screen opened from the menu. Publishing depends on call order. openPublish taps the
 * list screen's header button and returns the intent it started for a result, and the form is
 * built from that intent. When the form finishes with code 10000, that code is handed back to the
 * list screen with receiveResult, which makes it reload. counts() flattens today's count, the
 * total and every menu row into one string, so a whole state is checked in one assertion.
 */
package com.dravevel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dravevel.TestSupport;
import com.dravevel.backend.Backend;
import com.dravevel.scenic.mlsx.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InfoAnnounceTest {

    private InfoAnnounceActivity info;

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        TestSupport.loginAs("leader", "123456");
        // Each test gets a fresh list screen built after login, and waitIdle lets its counts load
        // first.
        info = Robolectric.buildActivity(InfoAnnounceActivity.class).setup().get();
        TestSupport.waitIdle();
    }

    /** Counts and channels, publish to two channels, reload on 10000, open a channel. */
    @Test
    public void publishToTwoChannelsRaisesCountsThenOpensChannel() {
        // In the counts() format this reads today 0, total 4, then each channel's name and count
        // in menu order.
        assertEquals("0 4 [官网 2, 微博 1, LED屏 1]", counts());

        Intent publish = openPublish();
        NewInfoAnnounceActivity screen = Robolectric.buildActivity(NewInfoAnnounceActivity.class, publish).setup().get();
        ((EditText) screen.findViewById(R.id.titleET)).setText("雨天路滑");
        ((EditText) screen.findViewById(R.id.contentET)).setText("请注意安全");
        ViewGroup boxes = screen.findViewById(R.id.channelLL);
        // Ticks the boxes at index 1 and 2 of channelLL.
        boxes.getChildAt(1).performClick();
        boxes.getChildAt(2).performClick();
        // The header's right view acts as the send button.
        screen.findViewById(R.id.headerRightTV).performClick();
        TestSupport.waitIdle();
        assertTrue(screen.isFinishing());
        assertEquals(10000, shadowOf(screen).getResultCode());

        // Handing back the same intent that was started for a result lets Robolectric match it to
        // its request code, so the list screen gets 10000 and reloads.
        shadowOf(info).receiveResult(publish, 10000, null);
        TestSupport.waitIdle();
        // Today goes from 0 to 1 and the total from 4 to 5, and only the two later channels rise
        // from 1 to 2, matching the two ticked boxes.
        assertEquals("1 5 [官网 2, 微博 2, LED屏 2]", counts());

        ((RecyclerView) info.findViewById(R.id.menuRV)).getChildAt(1).performClick();
        // Menu row 1 opens the channel screen with type "wb", and the new message is first in that
        // channel's list.
        Intent open = shadowOf(info).getNextStartedActivity();
        assertEquals("wb", open.getStringExtra("type"));
        WebSiteActivity channel = Robolectric.buildActivity(WebSiteActivity.class, open).setup().get();
        TestSupport.waitIdle();
        assertEquals("微博", text(channel.findViewById(R.id.headerTitleTV)));
        ListView list = channel.findViewById(R.id.msgLV);
        assertEquals(2, list.getCount());
        assertTrue(list.getItemAtPosition(0).toString().startsWith("雨天路滑\n"));
    }

    /** An empty title or content, or no ticked channel, is refused and nothing is sent. */
    @Test
    public void emptyPublishIsRefused() {
        NewInfoAnnounceActivity screen = Robolectric.buildActivity(NewInfoAnnounceActivity.class, openPublish()).setup().get();
        View send = screen.findViewById(R.id.headerRightTV);
        View firstChannel = ((ViewGroup) screen.findViewById(R.id.channelLL)).getChildAt(0);
        ((EditText) screen.findViewById(R.id.titleET)).setText("雨天路滑");
        // The title alone is filled in, so the first send is refused for the missing content even
        // though a channel is ticked.
        firstChannel.performClick();
        send.performClick();
        assertEquals("请输入标题和内容", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.contentET)).setText("请注意安全");
        // This second tap on the same box unticks it, so the next send has title and content but
        // no channel.
        firstChannel.performClick();
        send.performClick();
        TestSupport.waitIdle();
        assertEquals("请选择发布渠道", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // The backend still holds 4 messages, so neither refused send reached it.
        assertEquals(4, Backend.data("info").getJSONArray("messages").size());
    }

    private Intent openPublish() {
        info.findViewById(R.id.headerRightTV).performClick();
        // Idling lets the click's startActivityForResult be recorded before the intent is taken
        // from it.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(info).getNextStartedActivityForResult().intent;
    }

    private String counts() {
        RecyclerView menus = info.findViewById(R.id.menuRV);
        List<String> items = new ArrayList<>();
        // Reads only rows the RecyclerView has laid out, in menu order, and the list's toString
        // adds the brackets seen in the expected strings.
        for (int i = 0; i < menus.getChildCount(); i++) {
            View item = menus.getChildAt(i);
            items.add(text(item.findViewById(R.id.menuNameTV)) + " " + text(item.findViewById(R.id.menuCountTV)));
        }
        return text(info.findViewById(R.id.todayCountTV)) + " " + text(info.findViewById(R.id.totalCountTV)) + " " + items;
    }

    private static String text(View view) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }
}
