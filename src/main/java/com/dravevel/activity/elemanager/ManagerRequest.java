/*
 * Builds POST requests to the manager endpoints on the shared OkHttp client and hands each JSON
 * answer back on the UI thread through Back. Failures and non-zero codes arrive as null. post
 * turns key/value strings into a form body and delegates to send, which the detail screen also
 * calls directly with a multipart body. The other static helpers serve the manager screens:
 * statPage feeds a statistics web page, pickDate fills a date view, drawLines puts patrol lines on
 * an AMap, and toggle flips visibility.
 */
package com.dravevel.activity.elemanager;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.PolylineOptions;
import com.dravevel.net.RequestData;
import com.dravevel.net_module.NetCallback;
import com.dravevel.net_module.NetModel;
import com.dravevel.util.Consts;
import com.dravevel.view.web.MyWebViewClient;
import com.dravevel.view.web.WebUtils;

import java.io.IOException;
import java.util.Calendar;

import cn.qqtheme.framework.picker.DatePicker;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The patrol management requests and what its screens share: date picking, the guards' lines. */
public class ManagerRequest {

    public interface Back {
        /** The answer on the main thread; null when none came or it was refused. */
        void onData(JSONObject answer);
    }

    /**
     * keyValues alternates keys and values, so ("id", "7") sends id=7. An odd count fails with an
     * index error on the last key.
     */
    public static void post(Activity activity, String name, Back back, String... keyValues) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keyValues.length; i += 2) {
            form.add(keyValues[i], keyValues[i + 1]);
        }
        send(activity, name, form.build(), back);
    }

    public static void send(final Activity activity, String name, RequestBody body, final Back back) {
        // The endpoint name is appended to the manager path; for example, "getCollectDetail" posts
        // to BASE_URL + "manager/getCollectDetail".
        Request request = new Request.Builder().url(RequestData.BASE_URL + "manager/" + name).post(body).build();
        NetModel.getInstance().getClient().newCall(request).enqueue(new NetCallback() {
            @Override
            public void onResponse(final JSONObject result) {
                // The answer is moved to the activity's UI thread, so a Back may touch views
                // directly.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Code 0 passes the whole JSON and any other code passes null, so callers
                        // cannot tell a refusal from a network failure.
                        back.onData(result.getIntValue("code") == 0 ? result : null);
                    }
                });
            }

            @Override
            public void onFailure(Call call, IOException e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        back.onData(null);
                    }
                });
            }
        });
    }

    /** Loads the statistics page; once it has loaded, hands it the answer of name for the date. */
    public static void statPage(final Activity activity, final WebView web, final String name, final String date) {
        // The client is set before the page is loaded, so the finished callback is registered in
        // time. The data request goes out only after the page has finished, so setData is called
        // on a loaded page.
        web.setWebViewClient(MyWebViewClient.getInstance(new MyWebViewClient.OnWebviewPageFinished() {
            @Override
            public void onFinished() {
                post(activity, name, new Back() {
                    @Override
                    public void onData(JSONObject answer) {
                        if (answer != null) {
                            // The whole answer is written into the call as a JSON literal
                            // argument. A null answer leaves the page without data.
                            web.loadUrl("javascript:setData(" + answer.toJSONString() + ")");
                        }
                    }
                }, "date", date);
            }
        }));
        WebUtils.setWebInfo(web, Consts.STATISTICS_HTML_URL);
    }

    /** Puts the picked date (yyyy-MM-dd) into the view, then runs then. */
    public static void pickDate(Activity activity, final TextView view, final Runnable then) {
        DatePicker picker = new DatePicker(activity, DatePicker.YEAR_MONTH_DAY);
        Calendar c = Calendar.getInstance();
        // Calendar months start at 0 while the picker counts from 1, so January (0) is passed as
        // 1. The picker opens on today.
        picker.setSelectedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                view.setText(year + "-" + month + "-" + day);
                then.run();
            }
        });
        picker.show();
    }

    /** Draws the points ([[lat, lng], ...]) under key of each line in its type's colour, all in view. */
    public static void drawLines(AMap map, JSONArray lines, String key) {
        // Clearing removes earlier lines and any other overlays before the new lines are drawn.
        map.clear();
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        boolean any = false;
        for (int i = 0; i < lines.size(); i++) {
            JSONObject line = lines.getJSONObject(i);
            String type = line.getString("type");
            // Lines are 8 wide, and the colour constant depends on type: one for "baoan", one for
            // "baojie", and a third for any other or missing type.
            PolylineOptions options = new PolylineOptions().width(8)
                    .color("baoan".equals(type) ? 0xFFE53935 : "baojie".equals(type) ? 0xFF43A047 : 0xFF1E88E5);
            for (Object o : line.getJSONArray(key)) {
                // Each point is a two-element array, with index 0 as latitude and index 1 as
                // longitude.
                LatLng at = new LatLng(((JSONArray) o).getDoubleValue(0), ((JSONArray) o).getDoubleValue(1));
                options.add(at);
                bounds.include(at);
                any = true;
            }
            map.addPolyline(options);
        }
        // The camera moves only when at least one point exists, fitting all points of all lines
        // with 40 px padding. With no points it stays where it was.
        if (any) {
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 40));
        }
    }

    /** Shows the hidden views and hides the shown ones. */
    public static void toggle(View... views) {
        for (View v : views) {
            // Each view flips on its own: VISIBLE becomes GONE, and GONE or INVISIBLE becomes
            // VISIBLE.
            v.setVisibility(v.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }
}
