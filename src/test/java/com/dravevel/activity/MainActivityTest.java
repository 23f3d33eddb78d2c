/*
 * Tests the main screen: the home page at fragment index 0 and the me page at index 1. open logs
 * in as the given account and builds MainActivity from the intent that login returned. It replaces
 * main, so views and started intents read afterwards belong to the latest login. click taps a
 * view, drains the main looper and returns the activity the tap started. The menus, profile text
 * and task entry being checked differ by account, so each part of a test opens the account it
 * needs before checking.
 */
package com.dravevel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.MapView;
import com.dravevel.TestSupport;
import com.dravevel.activity.ele.ElectronicPatrolActivity;
import com.dravevel.activity.ele.ScenicMapActivity;
import com.dravevel.activity.elemanager.EleManagerActivity;
import com.dravevel.activity.mine.HistoryActivity;
import com.dravevel.activity.mine.TaskActivity;
import com.dravevel.backend.Backend;
import com.dravevel.complaint.ComplaintManagementActivity;
import com.dravevel.fragment.FirstPageFragment;
import com.dravevel.scenic.mlsx.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.Consts;
import com.dravevel.util.DateUtil;
import com.dravevel.view.webfile.BaseWebFileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Replaced on each open call, and click reads started activities from this current instance.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
    }

    private View open(String account) {
        main = Robolectric.buildActivity(MainActivity.class, TestSupport.loginAs(account, "123456")).setup().get();
        TestSupport.waitIdle();
        // Fragment 0 is the home page, and its view is returned for lookups by id.
        return main.getSupportFragmentManager().getFragments().get(0).getView();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private Intent click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the tap started nothing, so callers that read the component would
        // throw.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Date, weather, notices and a menu of just the user's "top" codes, each opening its module. */
    @Test
    public void homeShowsWeatherNoticesAndOpensEachModule() {
        View home = open("leader");
        // The date label uses the current clock, so the expected text is formatted from now in the
        // same pattern rather than fixed.
        assertEquals(DateUtil.formatDate(new Date(), "yyyy年MM月dd日 EEEE"), text(home, R.id.dateTV));
        assertEquals("山城", text(home, R.id.cityNameTV));
        assertEquals("小雨", text(home, R.id.head_tvweather_thread));
        assertEquals("11~20℃", text(home, R.id.head_tv_tmp_second));
        assertEquals(2, ((ViewFlipper) home.findViewById(R.id.noticeVF)).getChildCount());
        RecyclerView menu = home.findViewById(R.id.menuRV);
        // The leader's menu in order: the item count must equal this array's length, and position
        // i must open modules[i].
        Class<?>[] modules = {ElectronicPatrolActivity.class, EleManagerActivity.class, EleFollowListActivity.class,
                InfoAnnounceActivity.class, ComplaintManagementActivity.class, DutyActivity.class,
                MonitorSearchActivity.class, EnvironmentalMonitoringActivity.class, ScenicMapActivity.class};
        assertEquals(modules.length, menu.getAdapter().getItemCount());
        for (int i = 0; i < modules.length; i++) {
            // Needs a view holder bound at each position; findViewHolderForAdapterPosition gives
            // null for a position that is not laid out.
            Intent opened = click(menu.findViewHolderForAdapterPosition(i).itemView);
            assertEquals(modules[i].getName(), opened.getComponent().getClassName());
            if (modules[i] == ComplaintManagementActivity.class) {
                assertEquals(Consts.COMPLAINT_DISPATCHER, opened.getStringExtra("mPageType"));
            }
        }

        // Adds a third notice straight to the backend data, then onRefresh on the home fragment
        // reloads it, so the flipper goes from 2 children to 3.
        JSONObject notice = new JSONObject();
        notice.put("vcode", "mlsx");
        notice.put("title", "新通知");
        Backend.data("home").getJSONArray("notices").add(notice);
        ((FirstPageFragment) main.getSupportFragmentManager().getFragments().get(0)).onRefresh();
        TestSupport.waitIdle();
        assertEquals(3, ((ViewFlipper) home.findViewById(R.id.noticeVF)).getChildCount());

        // The guard's menu has only 3 items, and its third opens the scenic map.
        RecyclerView guardMenu = open("guard").findViewById(R.id.menuRV);
        assertEquals(3, guardMenu.getAdapter().getItemCount());
        assertEquals(ScenicMapActivity.class.getName(),
                click(guardMenu.findViewHolderForAdapterPosition(2).itemView).getComponent().getClassName());
    }

    /** The me page's profile, its task entry by user type and "dzxg", and each entry's screen. */
    @Test
    public void mePageShowsProfileAndOpensItsScreens() {
        open("staff");
        View me = main.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals("今日任务", text(me, R.id.me_tv_task));
        // For this staff account the task entry keeps its label but is hidden.
        assertEquals(View.GONE, me.findViewById(R.id.ll_task).getVisibility());

        open("guard");
        // Switches to the me page through its tab before reading fragment 1.
        click(main.findViewById(R.id.tab_me));
        me = main.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals("张巡山", text(me, R.id.nameTV));
        assertEquals("安保部", text(me, R.id.departmentTV));
        assertEquals("巡更员", text(me, R.id.typeTV));
        // For the guard the task entry is relabelled and opens the history screen, whose track is
        // a polyline of 3 points.
        assertEquals("巡检轨迹", text(me, R.id.me_tv_task));
        // The history screen is built from the intent the tap returned.
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, click(me.findViewById(R.id.ll_task))).setup().get();
        TestSupport.waitIdle();
        MapView map = (MapView) history.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals(3, map.getMap().getPolylines().get(0).getPoints().size());
        assertEquals(SigninActivity.class.getName(), click(me.findViewById(R.id.signinLL)).getComponent().getClassName());
        assertEquals(DutyActivity.class.getName(), click(me.findViewById(R.id.dutyLL)).getComponent().getClassName());
        Intent report = click(me.findViewById(R.id.iv_report));
        assertEquals(BaseWebFileActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("http://emer.example/emer/event.html", report.getStringExtra("urlKey"));
        assertEquals("应急查询", click(me.findViewById(R.id.iv_query)).getStringExtra("title"));
        assertEquals(SettingActivity.class.getName(), click(me.findViewById(R.id.settingLL)).getComponent().getClassName());

        // After the user info screen opens, the record at index 2 of the backend's users is
        // edited. A cancelled result still makes the me page reload, and its department then shows
        // the new value.
        Intent info = click(me.findViewById(R.id.userInfoLL));
        Activity infoScreen = Robolectric.buildActivity(UserInfoActivity.class, info).setup().get();
        assertEquals("电话：13800000003", text(infoScreen.getWindow().getDecorView(), R.id.infoPhoneTV));
        Backend.data("users").getJSONArray("users").getJSONObject(2).put("department", "巡更二队");
        shadowOf(main).receiveResult(info, Activity.RESULT_CANCELED, null);
        TestSupport.waitIdle();
        assertEquals("巡更二队", text(me, R.id.departmentTV));

        open("leader");
        me = main.getSupportFragmentManager().getFragments().get(1).getView();
        Intent task = click(me.findViewById(R.id.ll_task));
        assertEquals(TaskActivity.class.getName(), task.getComponent().getClassName());
        // For the leader the task entry opens the task list with today's value from
        // ComUtils.getNowYearNoMill under "taskdate", and the list shows one task.
        assertEquals(ComUtils.getNowYearNoMill(), task.getStringExtra("taskdate"));
        TaskActivity tasks = Robolectric.buildActivity(TaskActivity.class, task).setup().get();
        TestSupport.waitIdle();
        assertEquals(1, ((RecyclerView) tasks.findViewById(R.id.taskRV)).getAdapter().getItemCount());
    }

    /** The sign-in screen shows that the user has not signed in today, then the time of the sign-in. */
    @Test
    public void signinShowsTheTimeOfTodaysSignin() {
        TestSupport.loginAs("guard", "123456");
        SigninActivity signin = Robolectric.buildActivity(SigninActivity.class).setup().get();
        TestSupport.waitIdle();
        assertEquals("今日未签到", text(signin.getWindow().getDecorView(), R.id.signinTimeTV));
        signin.findViewById(R.id.signinBtn).performClick();
        TestSupport.waitIdle();
        // Only the prefix is checked, because the time shown depends on the clock.
        assertTrue(text(signin.getWindow().getDecorView(), R.id.signinTimeTV).startsWith("今日签到时间："));
    }
}
