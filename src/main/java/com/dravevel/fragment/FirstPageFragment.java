/*
 * Builds the home screen: when the view is created it fills the header with the app name and
 * today's date, turns the current user's "top" role permissions into a four-column menu, and
 * starts a refresh. The static MODULES and ICONS maps, filled together by module(), decide which
 * permission codes become menu items and which activity a tap opens. Each refresh sends two
 * independent GET requests, for weather and for notices. Their callbacks arrive on OkHttp's
 * thread, and post moves them to the UI thread before they touch any view.
 */
package com.dravevel.fragment;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dravevel.activity.EleFollowListActivity;
import com.dravevel.activity.EnvironmentalMonitoringActivity;
import com.dravevel.activity.DutyActivity;
import com.dravevel.activity.InfoAnnounceActivity;
import com.dravevel.activity.MonitorSearchActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.ele.ElectronicPatrolActivity;
import com.dravevel.activity.ele.ScenicMapActivity;
import com.dravevel.activity.elemanager.EleManagerActivity;
import com.dravevel.adapter.MenuAdapter;
import com.dravevel.complaint.ComplaintManagementActivity;
import com.dravevel.entity.Menu;
import com.dravevel.entity.RolePermission;
import com.dravevel.net.RequestData;
import com.dravevel.net.SuiNingAsynRequest;
import com.dravevel.net_module.NetCallback;
import com.dravevel.net_module.NetModel;
import com.dravevel.scenic.mlsx.R;
import com.dravevel.util.Consts;
import com.dravevel.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The home page: date, weather, notices and the menu of the modules that role "top" permits. */
public class FirstPageFragment extends BaseV4Fragment implements MenuAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Keyed by permission code. module() puts each key into both maps at once, so a code found in
     * MODULES always has an icon in ICONS, and the unboxing in initView never meets null.
     */
    private static final Map<String, Class<? extends Activity>> MODULES = new HashMap<>();
    private static final Map<String, Integer> ICONS = new HashMap<>();

    static {
        module("dzxg", ElectronicPatrolActivity.class, R.mipmap.menu_dzxg);
        module("xggl", EleManagerActivity.class, R.mipmap.menu_xggl);
        module("xggz", EleFollowListActivity.class, R.mipmap.menu_xggz);
        module("xxfb", InfoAnnounceActivity.class, R.mipmap.menu_xxfb);
        module("ykts", ComplaintManagementActivity.class, R.mipmap.menu_ykts);
        module("zbap", DutyActivity.class, R.mipmap.menu_zbap);
        module("spjk", MonitorSearchActivity.class, R.mipmap.menu_spjk);
        module("hjjc", EnvironmentalMonitoringActivity.class, R.mipmap.menu_hjjc);
        module("jqdt", ScenicMapActivity.class, R.mipmap.menu_jqdt);
    }

    ImageView headerBackIV;
    TextView headerTitleTV;
    TextView headerRightTV;
    SwipeRefreshLayout sl_refresh;
    ViewFlipper noticeVF;
    TextView dateTV;
    TextView cityNameTV;
    LinearLayout bgRL;
    RecyclerView menuRV;
    ScrollView scrollView;
    TextView head_tv_qlty;
    TextView head_tv_hum;
    TextView head_tvweather_first;
    TextView head_tvweather_second;
    TextView head_tvweather_thread;
    TextView head_tv_tmp_second;
    TextView head_tv_tmp_thread;
    TextView head_tv_tmp_first;
    ImageView head_img_first;
    ImageView head_img_second;
    ImageView head_img_thread;

    private final List<Menu> menus = new ArrayList<>();

    private static void module(String code, Class<? extends Activity> screen, int icon) {
        MODULES.put(code, screen);
        ICONS.put(code, icon);
    }

    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_first_page, null);
    }

    @Override
    public void initView(View view) {
        headerTitleTV.setText(R.string.app_name);
        headerBackIV.setVisibility(View.INVISIBLE);
        // DateUtil formats in Locale.CHINA, so EEEE gives the weekday's full Chinese name after
        // the date.
        dateTV.setText(DateUtil.formatDate(new Date(), "yyyy年MM月dd日 EEEE"));
        // A missing "top" entry leaves the menu empty instead of failing.
        List<RolePermission> top = SmartApplication.getInstance().getRoleMap().get("top");
        if (top != null) {
            for (RolePermission permission : top) {
                // Permissions whose code has no registered module are dropped; a code the role
                // lists twice would appear twice.
                if (MODULES.containsKey(permission.getCode())) {
                    Menu menu = new Menu();
                    menu.setName(permission.getName());
                    menu.setCode(permission.getCode());
                    menu.setImageResource(ICONS.get(permission.getCode()));
                    menus.add(menu);
                }
            }
        }
        // Four items per row: with seven permitted modules that is one full row and a second row
        // of three.
        menuRV.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        MenuAdapter adapter = new MenuAdapter(getActivity(), menus, R.layout.menu_item, 0);
        adapter.setItemClickListener(this);
        menuRV.setAdapter(adapter);
        sl_refresh.setOnRefreshListener(this);
        onRefresh();
    }

    @Override
    public void onItemClick(int pos) {
        String code = menus.get(pos).getCode();
        Intent intent = new Intent(getActivity(), MODULES.get(code));
        if ("ykts".equals(code)) {
            // Users whose appUserType is "appUserType1" open the complaint screen as dispatcher,
            // all others as handler, through the "mPageType" extra; this needs a current user.
            boolean leader = "appUserType1".equals(SmartApplication.getInstance().getCurrentUser().getAppUserType());
            intent.putExtra("mPageType", leader ? Consts.COMPLAINT_DISPATCHER : Consts.COMPLAINT_HANDLER);
        }
        startActivity(intent);
    }

    /** Reloads the weather and the notices. */
    @Override
    public void onRefresh() {
        // Only the weather answer ends the refresh indicator; the notice request runs alongside it
        // and leaves the indicator alone.
        request("weather/getWeather", new NetCallback() {
            @Override
            public void onResponse(final JSONObject result) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        sl_refresh.setRefreshing(false);
                        // fastjson gives null for a missing "data" object, and showWeather then
                        // returns early, so the previous weather stays on screen.
                        showWeather(result.getJSONObject("data"));
                    }
                });
            }
        });
        request("notice/getNoticeList", new NetCallback() {
            @Override
            public void onResponse(final JSONObject result) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        showNotices(result.getJSONArray("datas"));
                    }
                });
            }
        });
    }

    private void showWeather(JSONObject weather) {
        if (weather == null) {
            return;
        }
        cityNameTV.setText(weather.getString("city"));
        head_tv_qlty.setText("空气质量：" + weather.getString("quality"));
        head_tv_hum.setText("湿度：" + weather.getString("humidity"));
        JSONArray days = weather.getJSONArray("days");
        TextView[] texts = {head_tvweather_first, head_tvweather_second, head_tvweather_thread};
        TextView[] temperatures = {head_tv_tmp_first, head_tv_tmp_second, head_tv_tmp_thread};
        ImageView[] icons = {head_img_first, head_img_second, head_img_thread};
        // Fills at most three day slots: with a two-day answer i runs 0 and 1, and the third slot
        // keeps what it showed before.
        for (int i = 0; i < texts.length && i < days.size(); i++) {
            String text = days.getJSONObject(i).getString("weather");
            texts[i].setText(text);
            temperatures[i].setText(days.getJSONObject(i).getString("tmp"));
            // The icon depends on the characters in the day's text: "雨" picks rain, otherwise "云"
            // or "阴" picks cloudy, and anything else gives sunny, so rain wins when several occur.
            icons[i].setImageResource(text.contains("雨") ? R.mipmap.weather_rain
                    : text.contains("云") || text.contains("阴") ? R.mipmap.weather_cloudy : R.mipmap.weather_sunny);
        }
    }

    private void showNotices(JSONArray notices) {
        // Stops and clears first, so each refresh replaces the notices instead of adding to them.
        noticeVF.stopFlipping();
        noticeVF.removeAllViews();
        for (int i = 0; notices != null && i < notices.size(); i++) {
            TextView notice = new TextView(getActivity());
            notice.setText(notices.getJSONObject(i).getString("title"));
            noticeVF.addView(notice);
        }
        // Flipping starts only with two or more notices; a single notice stays fixed, and none
        // leaves the flipper empty.
        if (noticeVF.getChildCount() > 1) {
            noticeVF.startFlipping();
        }
    }

    private void post(Runnable ui) {
        // A callback that arrives after the fragment is detached finds no activity, and its update
        // is dropped.
        if (getActivity() != null) {
            getActivity().runOnUiThread(ui);
        }
    }

    private void request(String path, NetCallback callback) {
        NetModel.getInstance().ascyRequestData(new SuiNingAsynRequest(RequestData.BASE_URL + path, "GET", callback, getActivity()) {
            @Override
            public ContentValues getRequestValues() {
                // This override adds the current user's vcode to every request made here;
                // buildRequest reads it once, as query parameters, because these requests are
                // GETs.
                values.put("vcode", SmartApplication.getInstance().getCurrentUser().getVcode());
                return values;
            }
        });
    }
}
