/*
 * Environmental-monitoring screen. A station tab loads the station list for its type and the first
 * station is shown; showing a station then loads its time series for the selected period. One
 * request helper serves both endpoints, and its UI-thread callback tells them apart by segment
 * name. Shared state is the stations array, the current index and the period tab. The period tab's
 * tag supplies the period parameter, just as a station tab's tag supplies the type.
 */
package com.dravevel.activity;

import android.content.ContentValues;
import android.os.Bundle;
import android.support.constraint.Guideline;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.net.RequestData;
import com.dravevel.net.SuiNingAsynRequest;
import com.dravevel.net_module.NetCallback;
import com.dravevel.net_module.NetErrorHandle;
import com.dravevel.net_module.NetModel;
import com.dravevel.scenic.mlsx.R;
import com.dravevel.util.ToastUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

/** Weather and water stations: a station's latest values and its series by hours, day or month. */
public class EnvironmentalMonitoringActivity extends BaseFragmentActivity {

    TextView mWeatherStationTv;
    Guideline guideline;
    TextView mWaterStationTv;
    View mDivideLine1;
    TextView mWeatherRealTimeTv;
    View mDivideLine2;
    View mDivideLine10;
    TextView mPMTextTv;
    View mDivideLine11;
    LinearLayout mTimeSelectedLl;
    ImageView headerBackIV;
    TextView headerTitleTV;
    TextView headerRightTV;
    TextView mNextTv;
    TextView tvHours;
    TextView tvDay;
    TextView tvMonth;
    RecyclerView rvData;
    TextView mDayTv;
    LineChart lineChart;
    TextView tvUnit;

    /**
     * Replaced wholesale by each getEnvStations answer. index points into it.
     */
    private JSONArray stations = new JSONArray();
    /**
     * Position of the shown station in stations. Only showStation changes it.
     */
    private int index;
    /**
     * The selected period tab, starting as the hours tab. Its String tag is sent as the period
     * parameter.
     */
    private TextView period;
    private BaseQuickAdapter<JSONObject, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_environmental_monitoring);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        headerTitleTV.setText("环境监测");
        rvData.setLayoutManager(new LinearLayoutManager(this));
        // Created in initView because that hook runs after view binding. Each row shows one item
        // of the series list.
        adapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_env_data, null) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                helper.setText(R.id.tv_env_time, item.getString("time")).setText(R.id.tv_env_value, item.getString("value"));
            }
        };
        rvData.setAdapter(adapter);
        // Default period set before the first station loads, so loadSeries always has a tab to
        // read a tag from.
        period = tvHours;
        // Starts on the weather tab. Its tag supplies the station type.
        loadStations(mWeatherStationTv);
    }

    /**
     * Click handler for the header, station, next and period views. Any id not listed falls to
     * default and is cast to a TextView period tab, so only period tabs should reach that branch.
     */
    void click(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.mWeatherStationTv:
            case R.id.mWaterStationTv:
                loadStations(view);
                break;
            case R.id.mNextTv:
                // Wraps round: with 3 stations and index 2, (2 + 1) % 3 gives 0. The emptiness
                // guard also keeps the modulo away from a size of 0.
                if (!stations.isEmpty()) showStation((index + 1) % stations.size());
                break;
            default:
                period = (TextView) view;
                loadSeries();
        }
    }

    private void loadStations(View tab) {
        // Exactly one station tab ends up selected.
        mWeatherStationTv.setSelected(tab == mWeatherStationTv);
        mWaterStationTv.setSelected(tab == mWaterStationTv);
        // The tab's tag must be a String, or this cast throws.
        request("getEnvStations", "type", (String) tab.getTag());
    }

    private void showStation(int i) {
        index = i;
        JSONObject station = stations.getJSONObject(i);
        mWeatherRealTimeTv.setText(station.getString("name") + "  " + station.getString("time"));
        StringBuilder values = new StringBuilder();
        // Each latest entry adds name, a space, value and unit, then two spaces. trim drops the
        // trailing pair, giving e.g. "PM2.5 35μg  Temp 20℃".
        for (Object o : station.getJSONArray("latest")) {
            JSONObject v = (JSONObject) o;
            values.append(v.getString("name")).append(' ').append(v.getString("value")).append(v.getString("unit")).append("  ");
        }
        mPMTextTv.setText(values.toString().trim());
        // A newly shown station reloads its series with the current period.
        loadSeries();
    }

    private void loadSeries() {
        // Tabs are marked before the guard, so the chosen period shows as selected even when there
        // is no station to query.
        for (TextView tab : new TextView[]{tvHours, tvDay, tvMonth}) tab.setSelected(tab == period);
        if (stations == null || stations.isEmpty()) return;
        // index always lies within stations here: a new non-empty list resets it through
        // showStation(0), and an empty list stops at the guard.
        request("getEnvSeries", "stationId", stations.getJSONObject(index).getString("id"), "period", (String) period.getTag());
    }

    private void showSeries(JSONObject series) {
        mDayTv.setText(series.getString("period"));
        tvUnit.setText(series.getString("item") + "(" + series.getString("unit") + ")");
        List<JSONObject> rows = series.getJSONArray("list").toJavaList(JSONObject.class);
        adapter.setNewData(rows);
        List<Entry> entries = new ArrayList<>();
        // X is the row position (0, 1, 2…), not the time. getFloatValue gives 0 for a missing
        // value, so the chart has one point per list row.
        for (int i = 0; i < rows.size(); i++) entries.add(new Entry(i, rows.get(i).getFloatValue("value")));
        LineDataSet set = new LineDataSet(entries, series.getString("item"));
        set.setColor(getResources().getColor(R.color.main));
        lineChart.setData(new LineData(set));
        // Redraws the chart with the new data set.
        lineChart.invalidate();
    }

    /**
     * keyValues come in name/value pairs, e.g. ("type", "1") adds type=1. Each pair is added after
     * the vcode.
     */
    private void request(final String segment, final String... keyValues) {
        NetModel.getInstance().ascyRequestData(new SuiNingAsynRequest(RequestData.BASE_URL + "environment/" + segment, "GET", new NetCallback() {
            @Override
            public void onResponse(final JSONObject result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The segment decides which view the answer updates. Every other segment
                        // is read as a station list under "datas".
                        if (segment.equals("getEnvSeries")) {
                            showSeries(result.getJSONObject("data"));
                        } else {
                            stations = result.getJSONArray("datas");
                            // An empty list leaves the previous station text and series on screen.
                            if (!stations.isEmpty()) showStation(0);
                        }
                    }
                });
            }
        }, new NetErrorHandle() {
            @Override
            public void commonHandler(final String msg, int type) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShortToast(msg);
                    }
                });
            }
        }, this) {
            @Override
            public ContentValues getRequestValues() {
                // Every request carries the current user's vcode before its own pairs.
                values.put("vcode", SmartApplication.getInstance().getCurrentUser().getVcode());
                for (int i = 0; i < keyValues.length; i += 2) values.put(keyValues[i], keyValues[i + 1]);
                return values;
            }
        });
    }
}
