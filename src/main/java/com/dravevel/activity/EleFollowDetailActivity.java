/*
 * Shows on a map the recorded tracks of one patrol, chosen by the "number" extra that also becomes
 * the title. initView prepares the map before requesting the follow list, so aMap exists when the
 * response is drawn. Only patrols whose number matches are passed on for drawing. The lifecycle
 * overrides forward each activity event to the MapView, which relies on them to create, pause,
 * resume, save and release its map.
 */
package com.dravevel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.dravevel.activity.elemanager.ManagerRequest;
import com.dravevel.scenic.mlsx.R;
import com.dravevel.util.ComUtils;

public class EleFollowDetailActivity extends BaseFragmentActivity {

    TextView headerTitleTV;
    MapView mapMV;
    private AMap aMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ele_follow_detail);
        super.onCreate(savedInstanceState);
        initView(savedInstanceState);
    }

    private void initView(Bundle savedInstanceState) {

        Intent intent = getIntent();
        String number = intent.getStringExtra("number");
        // Without a number, the title keeps the text from the layout.
        if (!TextUtils.isEmpty(number)) {
            headerTitleTV.setText(number);
        }

        initMap(savedInstanceState);
        ManagerRequest.post(this, "getFollowList", new ManagerRequest.Back() {
            @Override
            public void onData(JSONObject answer) {
                // A null answer draws nothing.
                if (answer == null) return;
                JSONArray shown = new JSONArray();
                // Reduces data.patrols to the entries whose number equals the extra; when none
                // match, an empty array is drawn.
                for (Object patrol : answer.getJSONObject("data").getJSONArray("patrols")) {
                    if (((JSONObject) patrol).getString("number").equals(number)) shown.add(patrol);
                }
                ManagerRequest.drawLines(aMap, shown, "track");
            }
        }, "date", ComUtils.getNowYearNoMill());
    }

    /**
     * 初始化地图
     *
     * @param savedInstanceState
     */
    private void initMap(Bundle savedInstanceState) {
        mapMV.onCreate(savedInstanceState);

        // The map is fetched from the view once and then reused.
        if (aMap == null) {
            aMap = mapMV.getMap();
        }

        aMap.getUiSettings().setLogoBottomMargin(-50);// 隐藏高德logo

        CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(16);  //设置默认地图显示比例尺为16
        aMap.moveCamera(cameraUpdate);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapMV.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapMV.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapMV != null) {
            mapMV.onDestroy();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The map saves its own state into this bundle, which onCreate later passes back through
        // initMap to mapMV.onCreate.
        mapMV.onSaveInstanceState(bundle);
    }

    public void back() {
        finish();
    }

    /** Switches the map between the normal and the satellite layer. */
    public void controllerClick() {
        aMap.setMapType(aMap.getMapType() == AMap.MAP_TYPE_SATELLITE ? AMap.MAP_TYPE_NORMAL : AMap.MAP_TYPE_SATELLITE);
    }
}
