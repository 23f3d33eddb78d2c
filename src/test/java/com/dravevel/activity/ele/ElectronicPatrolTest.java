/*
 * Tests the guard's patrol screen. Plan markers appear on the map in fragment 0 and task rows
 * expand on click. The own track is drawn on the map in fragment 1, and picking a date reloads
 * tasks, markers and track. The statistics WebView is fed through a javascript:setData call. A
 * one-tap alarm is stored in the backend and followed by a video meeting dialog, and two buttons
 * start the collect and list screens. The location fix comes from the amap.location system
 * property, set per test and cleared in tearDown; open sets the shared screen field the helpers
 * read. The second test covers an alarm refused without a fix and an error answer for an unknown
 * person.
 */
package com.dravevel.activity.ele;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.android.daqsoft.videocall.service.VideoMeetingService;
import com.dravevel.TestSupport;
import com.dravevel.activity.SmartApplication;
import com.dravevel.backend.Backend;
import com.dravevel.scenic.mlsx.R;
import com.dravevel.util.Consts;
import com.dravevel.util.DateUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ElectronicPatrolTest {

    private ElectronicPatrolActivity screen;

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
    }

    @After
    public void tearDown() {
        // Clearing the property keeps one test's fix from leaking into the next; the refused-alarm
        // test needs no fix at all.
        System.clearProperty("amap.location");
    }

    private ElectronicPatrolActivity open(String account) {
        TestSupport.loginAs(account, "123456");
        // Login comes before building, so the screen's first loads run for that account.
        screen = Robolectric.buildActivity(ElectronicPatrolActivity.class).setup().get();
        TestSupport.waitIdle();
        return screen;
    }

    private AMap map(int tab) {
        // Fragments are taken by index from the fragment manager: 0 holds the plan map and 1 the
        // track map.
        Fragment f = screen.getSupportFragmentManager().getFragments().get(tab);
        return ((MapView) f.getView()).getMap();
    }

    private RecyclerView rows() {
        return screen.findViewById(R.id.ac_electron_an_rv);
    }

    private String text(int row, int id) {
        // Idling lets rows rebind after a data change before a child view is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) rows().getChildAt(row).findViewById(id)).getText().toString();
    }

    private int shownChild() {
        return ((ViewAnimator) screen.findViewById(R.id.ele_va)).getDisplayedChild();
    }

    private void pick(int daysAgo) {
        screen.findViewById(R.id.tv_ele_event_toptime).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        Calendar c = Calendar.getInstance();
        // Subtracts whole days from today; Calendar.MONTH is already zero-based, as
        // DatePicker.updateDate expects, so no month offset is needed here.
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        ((DatePicker) shadowOf(picker).getView()).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitIdle();
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        TestSupport.waitIdle();
    }

    /** Plan, tasks, own track, a picked date, statistics, alarm, collect and list. */
    @Test
    public void guardPatrolsOpensMeetingAndEventScreens() {
        // Format is "latitude,longitude,address"; the alarm later stores 30.5211 and the collect
        // Intent carries 105.5702.
        System.setProperty("amap.location", "30.5211,105.5702,东门广场");
        open("guard");
        assertEquals(3, map(0).getMapScreenMarkers().size());
        assertEquals("东门", map(0).getMapScreenMarkers().get(0).getTitle());
        assertEquals(0, shownChild());
        assertEquals(3, rows().getAdapter().getItemCount());
        assertEquals("08:00", text(0, R.id.tv_task_time));
        // The first click reveals task number T301 in the row below; the second click leaves the
        // count at 3 again.
        rows().getChildAt(0).performClick();
        assertEquals("任务编号：T301", text(1, R.id.tv_task_id));
        rows().getChildAt(0).performClick();
        assertEquals(3, rows().getAdapter().getItemCount());

        ((ViewGroup) screen.findViewById(R.id.ele_tl_1)).getChildAt(1).performClick();
        TestSupport.waitIdle();
        assertEquals(3, map(1).getPolylines().get(0).getPoints().size());

        // Yesterday has 2 tasks and 2 markers, and its track starts at latitude 30.5247.
        pick(1);
        assertEquals(2, rows().getAdapter().getItemCount());
        assertEquals("西门", text(0, R.id.tv_task_point));
        assertEquals(2, map(0).getMapScreenMarkers().size());
        assertEquals(30.5247, map(1).getPolylines().get(0).getPoints().get(0).latitude, 0);
        // Twenty days back has no data: the animator shows child 1, markers are cleared, and the
        // track polyline stays with no points.
        pick(20);
        assertEquals(1, shownChild());
        assertEquals(0, map(0).getMapScreenMarkers().size());
        assertTrue(map(1).getPolylines().get(0).getPoints().isEmpty());

        ShadowWebView web = shadowOf((android.webkit.WebView) screen.findViewById(R.id.webView_ele_an));
        assertEquals(Consts.STATISTICS_HTML_URL, web.getLastLoadedUrl());
        // Page-finished is invoked by hand so the screen's handler pushes its data into the page
        // as a javascript URL.
        web.getWebViewClient().onPageFinished(screen.findViewById(R.id.webView_ele_an), Consts.STATISTICS_HTML_URL);
        TestSupport.waitIdle();
        String js = web.getLastLoadedUrl();
        assertTrue(js, js.startsWith("javascript:setData("));
        // "javascript:setData(" is 19 characters, so substring(19, length - 1) leaves just the
        // JSON argument without the closing parenthesis.
        JSONObject info = JSONObject.parseObject(js.substring(19, js.length() - 1)).getJSONObject("data");
        // The month is compared to the current yyyy-MM, and unfinished must be 2.
        assertEquals(DateUtil.formatDate(new Date(), "yyyy-MM"), info.getString("month"));
        assertEquals(2, info.getIntValue("unfinished"));

        click(R.id.tv_onepolice);
        // The stored alarm carries the guard's personId and the latitude and address from the
        // property.
        JSONObject alarm = Backend.data("patrol").getJSONArray("alarms").getJSONObject(0);
        assertEquals("p3", alarm.getString("personId"));
        assertEquals("30.5211", alarm.getString("latitude"));
        assertEquals("东门广场", alarm.getString("address"));
        assertEquals("紧急报警成功", ShadowToast.getTextOfLatestToast());
        AlertDialog meeting = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("应急视频会商", shadowOf(meeting).getTitle().toString());
        // The positive button enters the meeting; the test-side VideoMeetingService keeps the one
        // it entered, whose id is asserted.
        meeting.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("10086", VideoMeetingService.entered.getId());

        click(R.id.tv_colect);
        // The collect Intent carries the fix's longitude and address, which EleColoctActivity
        // shows and stores.
        Intent collect = shadowOf(screen).getNextStartedActivity();
        assertEquals(EleColoctActivity.class.getName(), collect.getComponent().getClassName());
        assertEquals("105.5702", collect.getStringExtra("longitude"));
        assertEquals("东门广场", collect.getStringExtra("address"));
        click(R.id.tv_elelist);
        Intent list = shadowOf(screen).getNextStartedActivity();
        assertEquals(ElectronManageListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(Consts.ELEANBAO, list.getStringExtra(Consts.ELELISTTYPE));
    }

    /** An alarm without a fix and answers for an unknown person are refused with their message. */
    @Test
    public void refusedAlarmAndFailedAnswers() {
        open("guard");
        click(R.id.tv_onepolice);
        // With no property set there is no fix: a toast, no meeting dialog showing, and no alarm
        // stored.
        assertEquals("未获取到位置，无法报警", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(Backend.data("patrol").getJSONArray("alarms").isEmpty());

        assertEquals(0, shownChild());
        // PersonId "p9" is unknown to the backend, so the reload after a pick returns an error
        // whose message is toasted, and the empty child is shown.
        SmartApplication.getInstance().getCurrentUser().setPersonId("p9");
        pick(1);
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shownChild());
    }
}
