/*
 * Patrol-tracking screen. onCreate wires the header, the list and a two-tab segment, then loads a
 * statistics web page and posts getFollowList for today's date. The answer fills three counters
 * and the shared patrols array, which both the list adapter and drawLines read. Switching tab
 * redraws that same array on the map as plan or track lines. Tapping a row opens the detail screen
 * with that patrol's number.
 */
package com.dravevel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.elemanager.ManagerRequest;
import com.dravevel.scenic.mlsx.R;
import com.dravevel.util.ComUtils;
import com.dravevel.view.map.MapContainer;
import com.dravevel.view.web.ProgressWebView;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

/** Patrol tracking: today's patrols in a list and on the map (planned or walked), their statistics. */
public class EleFollowListActivity extends BaseMapActivity {

    TextView headerTitleTV;
    MapContainer mapcontainer;
    ScrollView scrollView;
    RecyclerView mRv;
    TextView mTvcollectList;
    TextView mTvShijian;
    TextView mTvJinj;
    ImageView mImgBtnJoinBigMap;
    ProgressWebView webViewEleAn;
    SegmentTabLayout mSegTabLayout;
    LinearLayout llTop;
    LinearLayout llBottom;
    /**
     * Starts empty so drawLines can run from a tab switch before the answer arrives. Each answer
     * replaces it rather than merging into it.
     */
    private JSONArray patrols = new JSONArray();
    /**
     * Items are the JSONObjects of patrols. Each row joins number, name, route and state with two
     * spaces, e.g. "3  East  Route A  done".
     */
    private final BaseQuickAdapter<Object, BaseViewHolder> adapter = new BaseQuickAdapter<Object, BaseViewHolder>(R.layout.item_follow, null) {
        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            JSONObject p = (JSONObject) item;
            helper.setText(R.id.tv_follow, p.getString("number") + "  " + p.getString("name") + "  "
                    + p.getString("route") + "  " + p.getString("state"));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before super.onCreate, because the base class binds views there.
        setContentView(R.layout.activity_ele_follow_list);
        super.onCreate(savedInstanceState);
        // Needs the layout in place to find the map view, and it must run before any drawLines
        // call reads mapView.
        initMap(R.id.map_follow, savedInstanceState);
        headerTitleTV.setText("巡更跟踪");
        findViewById(R.id.headerBackIV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mImgBtnJoinBigMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ManagerRequest.toggle(llTop, llBottom);
            }
        });
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // Takes the number from the adapter's item at the tapped position, so it always
                // matches the row as currently displayed.
                startActivity(new Intent(EleFollowListActivity.this, EleFollowDetailActivity.class)
                        .putExtra("number", ((JSONObject) adapter.getItem(position)).getString("number")));
            }
        });
        mSegTabLayout.setTabData(new String[]{"计划路线", "实际轨迹"});
        mSegTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Any tab change redraws from the current patrols. Reselecting the current tab
                // does nothing.
                drawLines();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // One date string feeds both requests, so the statistics page and the list cover the same
        // day.
        String today = ComUtils.getNowYearNoMill();
        ManagerRequest.statPage(this, webViewEleAn, "getTaskStatInfo", today);
        ManagerRequest.post(this, "getFollowList", new ManagerRequest.Back() {
            @Override
            public void onData(JSONObject answer) {
                // A null answer leaves the counters, list and map as they were.
                if (answer != null) {
                    JSONObject d = answer.getJSONObject("data");
                    // getIntValue yields 0 for a missing count, so that counter shows 0 rather
                    // than failing.
                    mTvcollectList.setText("采集 " + d.getIntValue("collect"));
                    mTvShijian.setText("事件 " + d.getIntValue("event"));
                    mTvJinj.setText("报警 " + d.getIntValue("alarm"));
                    patrols = d.getJSONArray("patrols");
                    adapter.setNewData(patrols);
                    drawLines();
                }
            }
        }, "date", today);
    }

    private void drawLines() {
        // Tab 0 draws "plan" and any other tab draws "track". The map and the current patrols are
        // passed on every call.
        ManagerRequest.drawLines(mapView.getMap(), patrols, mSegTabLayout.getCurrentTab() == 0 ? "plan" : "track");
    }
}
