/*
 * Covers the manager-side screens. The dashboard shows day counts, line filters that toggle
 * polylines, statistics WebViews fed by javascript:setData for today and a picked date, list
 * launches, and swipe refresh. The follow list shows today's patrols with planned and walked
 * lines, and opens a detail whose map layer toggles. A collected event's detail goes through
 * assignment, then a read-only view, then a handled result. Confirming without a handler is
 * refused, and an unknown id shows the error state. setUp adds collected event e91 dated today, so
 * the day's collect count starts at 1. The shared helpers click, pick and pageData return the
 * started Intent, set a date from a 1-based month, and fire page-finished to return the injected
 * call.
 */
package com.dravevel.activity.elemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.dravevel.TestSupport;
import com.dravevel.activity.EleFollowDetailActivity;
import com.dravevel.activity.EleFollowListActivity;
import com.dravevel.activity.ele.ElectronManageListActivity;
import com.dravevel.backend.Backend;
import com.dravevel.scenic.mlsx.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.Consts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class PatrolManagementTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        collectToday("e91");
    }

    private static void collectToday(String id) {
        // fastjson accepts the single-quoted JSON; the time is ComUtils.getNowYearNoMill() plus "
        // 09:00", so the event counts as today's, with status 0.
        Backend.data("event").getJSONArray("events").add(JSONObject.parseObject("{'id':'" + id
                + "','kind':'collect','title':'路灯损坏','type':'1','location':'东门','personId':'p3','status':0,'time':'"
                + ComUtils.getNowYearNoMill() + " 09:00'}"));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        TestSupport.waitIdle();
        // Returns the next Intent the activity started, or null when the click started none.
        return shadowOf(a).getNextStartedActivity();
    }

    /** Picks the date in the shown date picker. */
    static void pick(int year, int month, int day) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) shadowOf(dialog).getView()).updateDate(year, month - 1, day);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitIdle();
    }

    private static String pageData(WebView web) {
        // Fires page-finished by hand; the screen answers by loading a javascript:setData URL,
        // which is returned as the page's data.
        shadowOf(web).getWebViewClient().onPageFinished(web, Consts.STATISTICS_HTML_URL);
        TestSupport.waitIdle();
        return shadowOf(web).getLastLoadedUrl();
    }

    /** The day's counts, the line filters, a picked date's statistics, the lists, refresh. */
    @Test
    public void dashboardShowsTheDayFiltersLinesAndOpensLists() throws Exception {
        EleManagerActivity a = Robolectric.buildActivity(EleManagerActivity.class).setup().get();
        TestSupport.waitIdle();
        // The collect count of 1 is e91 from setUp.
        assertEquals("4", text(a, R.id.ac_Electron_tv_people));
        assertEquals("4", text(a, R.id.ac_Electron_tv_luxian));
        assertEquals("0", text(a, R.id.ac_Electron_tv_wei));
        assertEquals("1", text(a, R.id.ac_Electron_tv_collect));
        assertEquals("安保 2", text(a, R.id.tv_line_an));
        assertEquals("合计 4", text(a, R.id.tv_line_total));
        AMap map = ((MapView) a.findViewById(R.id.map_manager)).getMap();
        // All four lines are drawn; ll_baoan narrows to the 2 security lines, ll_baojie to one
        // single-point line, and a second ll_baojie click toggles back to all 4.
        assertEquals(4, map.getPolylines().size());
        click(a, R.id.ll_baoan);
        assertEquals(2, map.getPolylines().size());
        click(a, R.id.ll_baojie);
        assertEquals(1, map.getPolylines().size());
        assertEquals(1, map.getPolylines().get(0).getPoints().size());
        click(a, R.id.ll_baojie);
        assertEquals(4, map.getPolylines().size());
        click(a, R.id.ll_manager);
        // ll_manager leaves one polyline with no points.
        assertEquals(0, map.getPolylines().get(0).getPoints().size());
        assertEquals(1, map.getPolylines().size());
        assertTrue(!a.isFinishing());

        String today = pageData(a.eventWebView);
        // Today's page data includes e91 in "collect":1.
        assertTrue(today, today.startsWith("javascript:setData(") && today.contains("\"collect\":1"));
        click(a, R.id.tv_ele_event_time);
        pick(2024, 5, 1);
        assertEquals("2024-05-01", text(a, R.id.tv_ele_event_time));
        String picked = pageData(a.eventWebView);
        // The picked date's event data must carry that date, one security event and one handled;
        // the task WebView then reports 18 tasks with 8 done.
        assertTrue(picked, picked.contains("\"date\":\"2024-05-01\"") && picked.contains("\"anbao\":1") && picked.contains("\"handled\":1"));
        String tasks = pageData(a.taskWebView);
        assertTrue(tasks, tasks.contains("\"tasks\":18") && tasks.contains("\"done\":8"));

        // click returns each started Intent: the collect list gets "collect" as its type, then the
        // event list and the follow list.
        assertEquals("collect", click(a, R.id.activity_electron_ll_collect).getStringExtra(Consts.ELELISTTYPE));
        assertEquals(ElectronManageListActivity.class.getName(), click(a, R.id.tv_shijian_list).getComponent().getClassName());
        assertEquals(EleFollowListActivity.class.getName(), click(a, R.id.ac_electron_stv).getComponent().getClassName());

        collectToday("e92");
        // SwipeRefreshLayout offers only a setter for its listener, so reflection reads the
        // private mListener to trigger refresh as a swipe would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(a.mSwp)).onRefresh();
        TestSupport.waitIdle();
        // After e92 is added and refresh runs, the collect count reads 2.
        assertEquals("2", text(a, R.id.ac_Electron_tv_collect));
    }

    /** Today's patrols, planned and walked lines, a row's detail and its map layer. */
    @Test
    public void trackingListOpensAPatrolWhoseMapSwitchesLayer() {
        EleFollowListActivity list = Robolectric.buildActivity(EleFollowListActivity.class).setup().get();
        TestSupport.waitIdle();
        assertEquals("采集 1", text(list, R.id.tv_collect_list));
        RecyclerView rv = list.findViewById(R.id.ac_electron_an_rv);
        assertEquals(4, rv.getAdapter().getItemCount());
        // Row text is patrol number, name, line and status separated by two spaces.
        assertEquals("XG0101  张巡山  东线  巡更中", ((TextView) rv.getChildAt(0)).getText().toString());
        AMap map = ((MapView) list.findViewById(R.id.map_follow)).getMap();
        // The first tab's line has 3 points; tab child 1 switches to a line of 2 points.
        assertEquals(3, map.getPolylines().get(0).getPoints().size());
        ((ViewGroup) list.findViewById(R.id.tl_1)).getChildAt(1).performClick();
        assertEquals(2, map.getPolylines().get(0).getPoints().size());

        rv.getChildAt(0).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        // The row passes its patrol number as "number", which the detail shows as its header.
        assertEquals("XG0101", detail.getStringExtra("number"));
        EleFollowDetailActivity d = Robolectric.buildActivity(EleFollowDetailActivity.class, detail).setup().get();
        TestSupport.waitIdle();
        assertEquals("XG0101", text(d, R.id.headerTitleTV));
        AMap layer = ((MapView) d.findViewById(R.id.mapMV)).getMap();
        assertEquals(1, layer.getPolylines().size());
        assertEquals(2, layer.getPolylines().get(0).getPoints().size());
        rv.getChildAt(1).performClick();
        EleFollowDetailActivity other = Robolectric.buildActivity(EleFollowDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        TestSupport.waitIdle();
        // The second row's detail draws 3 points, so each detail loads its own patrol's line.
        assertEquals(3, ((MapView) other.findViewById(R.id.mapMV)).getMap().getPolylines().get(0).getPoints().size());
        // Each click on controllerLL toggles the map between satellite and normal.
        click(d, R.id.controllerLL);
        assertEquals(AMap.MAP_TYPE_SATELLITE, layer.getMapType());
        click(d, R.id.controllerLL);
        assertEquals(AMap.MAP_TYPE_NORMAL, layer.getMapType());
    }

    private static JSONObject e3() {
        // Third seeded event; the assignment tests treat it as e3, the event behind list row 0.
        return Backend.data("event").getJSONArray("events").getJSONObject(2);
    }

    private static EleTodayCollectXqActivity open(Intent intent) {
        EleTodayCollectXqActivity a = Robolectric.buildActivity(EleTodayCollectXqActivity.class, intent).setup().get();
        TestSupport.waitIdle();
        return a;
    }

    /** A collected row opens the event; it is assigned, then shows read-only, then its result. */
    @Test
    public void collectedEventIsAssignedThenReadOnlyThenShowsResult() {
        TestSupport.loginAs("leader", "123456");
        Activity list = Robolectric.buildActivity(ElectronManageListActivity.class,
                new Intent().putExtra(Consts.ELELISTTYPE, "collect")).setup().get();
        TestSupport.waitIdle();
        ((RecyclerView) list.findViewById(R.id.ele_list_rv)).getChildAt(0).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(EleTodayCollectXqActivity.class.getName(), detail.getComponent().getClassName());
        // Before assignment the detail shows the unassigned label, the type and collector lines,
        // and one image.
        EleTodayCollectXqActivity a = open(detail);
        assertEquals("栈道垃圾堆积", text(a, R.id.ac_ele_total_collect_xq_tv2));
        assertEquals("未分配", text(a, R.id.ac_ele_total_collect_xq_tv1));
        assertEquals("类型：环境卫生", text(a, R.id.ac_ele_total_collect_xq_tv5));
        assertEquals("采集人：张巡山", text(a, R.id.ac_ele_total_collect_xq_tv4));
        assertEquals(1, a.mRv.getAdapter().getItemCount());

        click(a, R.id.ac_ele_total_collect_xq_tv8);
        // Handler dialog item 1 shows that person's phone and is later stored as handler p4.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("13800000004", text(a, R.id.ac_ele_total_collect_xq_tv9));
        click(a, R.id.ac_ele_total_collect_xq_tv10);
        pick(2024, 5, 3);
        click(a, R.id.ac_ele_total_collect_xq_tv11);
        // The second picked date is stored as endTime; the first is shown as the deadline's start.
        pick(2024, 5, 4);
        a.mEtContent.setText("今日清运");
        click(a, R.id.ac_ele_total_collect_xq_tvqueding);
        assertEquals("分配成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        // Assignment stores status -1, and the reopened detail shows it with the unhandled label.
        assertEquals(-1, e3().getIntValue("status"));
        assertEquals("p4", e3().getJSONObject("handler").getString("personId"));
        assertEquals("2024-05-04", e3().getString("endTime"));
        assertEquals("今日清运", e3().getString("instructions"));

        // Reopening the same Intent reloads from the backend: the selection area, bottom bar and
        // handled section are hidden, and the handler and deadline lines are shown.
        a = open(detail);
        assertEquals("未处理", text(a, R.id.ac_ele_total_collect_xq_tv1));
        assertEquals(View.GONE, a.mLlCanSected.getVisibility());
        assertEquals(View.GONE, a.mLlBottom.getVisibility());
        assertEquals(View.GONE, a.mLlYichuli.getVisibility());
        assertEquals("处理人：刘守卫 13800000004", text(a, R.id.ele_tv_chuliname));
        assertEquals("处理期限：2024-05-03 至 2024-05-04", text(a, R.id.ac_ele_total_dataline));

        ((RecyclerView) list.findViewById(R.id.ele_list_rv)).getChildAt(1).performClick();
        // Row 1 is a handled event, which shows its handling time and one result image and hides
        // mll_img.
        a = open(shadowOf(list).getNextStartedActivity());
        assertEquals("已处理", text(a, R.id.ac_ele_total_collect_xq_tv1));
        assertEquals("处理时间：2024-05-05 09:40", text(a, R.id.ac_ele_chulitime));
        assertEquals(1, a.mShowRv.getAdapter().getItemCount());
        assertEquals(View.GONE, a.mll_img.getVisibility());
    }

    /** Confirming without a handler is refused and sends nothing; an unknown event shows the error state. */
    @Test
    public void assignmentWithoutHandlerIsRefused() {
        EleTodayCollectXqActivity a = open(new Intent().putExtra(Consts.EleId, "e3"));
        // With no handler chosen, confirm toasts and leaves e3 at status 0 with no instructions.
        click(a, R.id.ac_ele_total_collect_xq_tvqueding);
        assertEquals("请选择处理人", ShadowToast.getTextOfLatestToast());
        assertEquals(0, e3().getIntValue("status"));
        assertTrue(e3().getString("instructions") == null);

        // Unknown id e404 puts the state view's child 0 on the retry message and hides child 1.
        a = open(new Intent().putExtra(Consts.EleId, "e404"));
        assertEquals("加载失败，点击重试", ((TextView) a.mStateView.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, a.mStateView.getChildAt(1).getVisibility());
    }
}
