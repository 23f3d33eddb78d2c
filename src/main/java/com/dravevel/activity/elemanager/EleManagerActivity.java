/*
 * Shows a manager's patrol dashboard: the day's counts, guard lines on the map filtered by type,
 * and pages of event and task statistics. Each of the three date labels holds the date its own
 * section requests. Picking a date changes that label and reloads only that section; the top date
 * reloads both the counts and the lines. A swipe reloads everything, and the spinner stops once
 * the counts answer arrives. Counts and list links open the follow list or the event lists.
 */
package com.dravevel.activity.elemanager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dravevel.activity.BaseMapActivity;
import com.dravevel.activity.EleFollowListActivity;
import com.dravevel.activity.ele.ElectronManageListActivity;
import com.dravevel.scenic.mlsx.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.Consts;
import com.dravevel.view.map.MapContainer;
import com.dravevel.view.web.ProgressWebView;

/** Patrol management: the day's counts, the guards' lines by type, event and task statistics. */
public class EleManagerActivity extends BaseMapActivity {

    TextView mTitle;
    TextView mPeople;
    TextView mLuxian;
    TextView mWei;
    TextView mCollect;
    MapContainer mContainer;
    ScrollView scrollView;
    ProgressWebView eventWebView;
    TextView eventTime;
    TextView eventTopTime;
    ProgressWebView taskWebView;
    TextView taskTime;
    LinearLayout llTop;
    LinearLayout llBottom;
    ImageView mImgBtnJoinBigMap;
    SwipeRefreshLayout mSwp;
    TextView tv_line_clean;
    TextView tv_line_an;
    TextView tv_line_manage;
    TextView tv_line_total;
    LinearLayout ll_map_type;
    LinearLayout ll_jrzl;
    LinearLayout ll_sjsb;
    /** The line type shown on the map; empty for all. */
    private String lineType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it already exists when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_ele_manager);
        super.onCreate(savedInstanceState);
        // The map is set up before the first refresh, since the lines answer draws on mapView's
        // map.
        initMap(R.id.map_manager, savedInstanceState);
        mTitle.setText("巡更管理");
        // All three sections start on today. Each label's text is what its request later sends as
        // the date.
        String today = ComUtils.getNowYearNoMill();
        eventTopTime.setText(today);
        eventTime.setText(today);
        taskTime.setText(today);
        mSwp.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        refresh();
    }

    /**
     * The three loads are independent requests, and their answers can arrive in any order.
     */
    private void refresh() {
        loadDay();
        loadEvents();
        loadTasks();
    }

    private void loadDay() {
        ManagerRequest.post(this, "getManagerCount", new ManagerRequest.Back() {
            @Override
            public void onData(JSONObject answer) {
                // The spinner stops here even when answer is null; the event and task loads never
                // stop it.
                mSwp.setRefreshing(false);
                if (answer != null) {
                    JSONObject d = answer.getJSONObject("data");
                    mPeople.setText(d.getString("people"));
                    mLuxian.setText(d.getString("luxian"));
                    mWei.setText(d.getString("wei"));
                    mCollect.setText(d.getString("collect"));
                }
            }
        }, "date", eventTopTime.getText().toString());
        // The lines use the same top date, so a new top date redraws the map as well.
        loadLines();
    }

    private void loadLines() {
        ManagerRequest.post(this, "getGuardLines", new ManagerRequest.Back() {
            @Override
            public void onData(JSONObject answer) {
                if (answer != null) {
                    JSONObject d = answer.getJSONObject("data");
                    JSONObject counts = d.getJSONObject("counts");
                    // Each filter row shows its type's count, and a missing count shows as 0.
                    tv_line_an.setText("安保 " + counts.getIntValue("baoan"));
                    tv_line_clean.setText("保洁 " + counts.getIntValue("baojie"));
                    tv_line_manage.setText("管理 " + counts.getIntValue("manager"));
                    tv_line_total.setText("合计 " + counts.getIntValue("total"));
                    // The lines array and the key of each line's point list are handed to
                    // ManagerRequest.drawLines along with the map.
                    ManagerRequest.drawLines(mapView.getMap(), d.getJSONArray("lines"), "points");
                }
            }
        }, "date", eventTopTime.getText().toString(), "type", lineType);
    }

    private void loadEvents() {
        ManagerRequest.statPage(this, eventWebView, "getEventStatInfo", eventTime.getText().toString());
    }

    private void loadTasks() {
        ManagerRequest.statPage(this, taskWebView, "getTaskStatInfo", taskTime.getText().toString());
    }

    /** Shows only the lines of the row's type, or all of them when that type is shown already. */
    private void filter(View row, String type) {
        // Clicking the active type again clears the filter. From empty, baoan sets baoan; baoan
        // again returns to empty; baojie while baoan is set switches to baojie.
        lineType = type.equals(lineType) ? "" : type;
        for (int i = 0; i < ll_map_type.getChildCount(); i++) {
            View child = ll_map_type.getChildAt(i);
            // Only the clicked row is marked selected, and no row is when the filter was just
            // cleared.
            child.setSelected(child == row && !lineType.isEmpty());
        }
        // Only the lines reload; the counts keep their current values.
        loadLines();
    }

    private void openList(String type) {
        // ElectronManageListActivity treats anything other than Consts.ELEANBAO, such as collect,
        // as the collected-events list.
        startActivity(new Intent(this, ElectronManageListActivity.class).putExtra(Consts.ELELISTTYPE, type));
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.tv_ele_event_toptime:
                // The label is passed together with its reload, because each load reads its date
                // from the label's text.
                ManagerRequest.pickDate(this, eventTopTime, new Runnable() {
                    @Override
                    public void run() {
                        loadDay();
                    }
                });
                break;
            case R.id.tv_ele_event_time:
                ManagerRequest.pickDate(this, eventTime, new Runnable() {
                    @Override
                    public void run() {
                        loadEvents();
                    }
                });
                break;
            case R.id.tv_ele_task_time:
                ManagerRequest.pickDate(this, taskTime, new Runnable() {
                    @Override
                    public void run() {
                        loadTasks();
                    }
                });
                break;
            case R.id.activity_electron_manage_imgbtn_JoinBigMap:
                ManagerRequest.toggle(llTop, llBottom);
                break;
            case R.id.activity_electron_ll_people:
            case R.id.activity_electron_ll_luxian:
            case R.id.ac_electron_stv:
                // All three ids open the follow list.
                startActivity(new Intent(this, EleFollowListActivity.class));
                break;
            case R.id.activity_electron_ll_wei:
            case R.id.tv_shijian_list:
                // Both ids open the security events list.
                openList(Consts.ELEANBAO);
                break;
            case R.id.activity_electron_ll_collect:
            case R.id.tv_collect_list:
                // Both ids open the collected events list.
                openList("collect");
                break;
            case R.id.ll_baoan:
                // Each type row toggles its own line filter.
                filter(v, "baoan");
                break;
            case R.id.ll_baojie:
                filter(v, "baojie");
                break;
            case R.id.ll_manager:
                filter(v, "manager");
                break;
        }
    }
}
