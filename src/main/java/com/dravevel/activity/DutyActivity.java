/*
 * Shows a month calendar of duty days for one person and, below it, the duty entries of a single
 * chosen day. onCreate binds the views and calls initViews. initViews sets up the header according
 * to the user type, then requests the month's duty dates through initCalenderView and the chosen
 * day's entries through getDutyInfoByDate. initCalendar turns the returned dates into grid cells
 * held in data, and the calendar's item listener later rewrites those cells to mark the tapped
 * one. The date picker only stores a time in selectedDate; saveDatepicker then reloads the
 * calendar for that month. Both network callbacks pass their results to the UI thread before
 * touching any view.
 */
package com.dravevel.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dravevel.adapter.DutyInfoAdapter;
import com.dravevel.entity.DutyDay;
import com.dravevel.entity.DutyInfo;
import com.dravevel.net.SuiNingAsynRequest;
import com.dravevel.net_module.HttpResultBean;
import com.dravevel.net_module.NetCallback;
import com.dravevel.net_module.NetModel;
import com.dravevel.scenic.mlsx.R;
import com.dravevel.util.DateUtil;
import com.dravevel.util.LogUtils;
import com.dravevel.view.CustomCalendar;
import com.dravevel.view.PickTimeView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 值班安排
 */
public class DutyActivity extends BaseFragmentActivity
        implements PickTimeView.onSelectedChangeListener {
    TextView headerTitleTV;
    ListView dropDownLV;
    JSONArray ja = null;
    ListView dutyList;
    LinearLayout llDutyList;
    private List<DutyInfo> dutyInfoList = new ArrayList<>();
    private DutyInfoAdapter adapter = null;
    /**
     * Comes from the "type" extra and defaults to 0; only the value 1 changes the header. Picking
     * the first drop-down item sets it back to 0.
     */
    private int type = 0;
    RelativeLayout headerNormalRL;
    RelativeLayout headerLeaderRL;
    TextView headerTitleTV2;
    ImageView dropDownIV;
    LinearLayout calendarLL;
    /**
     * Toggled by showOrHideList; it starts false, so the first tap opens the drop-down list.
     */
    private boolean isShowList;
    PickTimeView pickDatePV;
    CustomCalendar dutyCC;
    /**
     * date is the month the calendar shows, stored as a copy in initCalendar. selectedDate is the
     * picker's value, which onSelected changes in place.
     */
    private Date date, selectedDate;
    /**
     * Grid cells of the shown month. Each initCalenderView call replaces this with a new list, and
     * initCalendar fills it.
     */
    private List<DutyDay> data;
    private boolean isShowCalLL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate, so every bound field is
        // already filled when initViews runs.
        setContentView(R.layout.activity_duty);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", 0);
        initViews();
    }

    private void initViews() {

        llDutyList.setVisibility(View.GONE);
        // A user whose type equals "appUserType1" gets the plain header when type is 1, and
        // otherwise the header with a drop-down that can switch to staff duty. Every other user
        // sees the plain header.
        if ("appUserType1".equals(SmartApplication.getInstance().getCurrentUser().getAppUserType())) {
            if (1 == type) {
                headerNormalRL.setVisibility(RelativeLayout.VISIBLE);
                headerTitleTV.setText("值班安排");
            } else {

                headerLeaderRL.setVisibility(RelativeLayout.VISIBLE);
                headerTitleTV2.setText("我的值班安排");
                List<String> itemList = new ArrayList<>();
                itemList.add("我的值班安排");
                itemList.add("员工值班安排");
                // 创建ArrayAdapter
                ArrayAdapter adapterDropDown = new ArrayAdapter<>(this, R.layout.dropdown_list_item, itemList);
                dropDownLV.setAdapter(adapterDropDown);
                dropDownLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            // The first item only hides the list and relabels the header; this
                            // screen stays open.
                            case 0:
                                dropDownLV.setVisibility(View.GONE);
                                headerTitleTV2.setText("我的值班安排");
                                type = 0;
                                break;
                            // The second item opens the staff view and finishes this screen, so
                            // Back does not return here.
                            case 1:
                                dropDownLV.setVisibility(View.GONE);
                                startActivity(new Intent(DutyActivity.this, EmployeeDutyActivity.class));
                                finish();
                                break;
                        }
                    }
                });
            }
        } else {
            headerNormalRL.setVisibility(RelativeLayout.VISIBLE);
            headerTitleTV.setText("我的值班安排");
        }


        Intent intent = getIntent();
        String personId = intent.getStringExtra("personId");
        String dutyDate = intent.getStringExtra("dutyDate");

        date = new Date();
        // Without both extras, the calendar shows the current month for the signed-in user. With
        // both, it shows the yyyy-MM month in dutyDate for the given person.
        if (personId == null || dutyDate == null) {
            initCalenderView(date, SmartApplication.getInstance().getCurrentUser().getPersonId()); // 初始获取值班日历控件的数据
        } else {
            initCalenderView(DateUtil.parse(dutyDate, "yyyy-MM"), personId); // 初始获取值班日历控件的数据
        }

        // Kept as a separate Date so the picker can change it without moving the shown month.
        selectedDate = new Date();
        initDatePicker();
        // The day list always starts with today's entries, even when the calendar opened on
        // another month.
        getDutyInfoByDate(date);
    }

    /**
     * 初始化选择值班日期的日历
     */
    private void initDatePicker() {

        pickDatePV.setViewType(3);
        pickDatePV.setOnSelectedChangeListener(this);
        dutyCC.setOnItemClickListener(new CustomCalendar.OnItemClickListener() {
            @Override
            public void onItemClick(int position, DutyDay dutyDay) {
                LogUtils.e("dutyDay" + dutyDay.toString());
                // Cells equal to the tapped day are marked selected and every other cell is
                // cleared. The grid is then redrawn for the same month, and the tapped day's duty
                // entries are loaded.
                for (int j = 0; j < data.size(); j++) {
                    if (data.get(j).equals(dutyDay)) {
                        data.get(j).setSelect(true);
                        LogUtils.e("选中----" + data.get(j).toString());
                    } else {
                        data.get(j).setSelect(false);
                    }
                }
                dutyCC.setData(date, data);
                getDutyInfoByDate(dutyDay.getDate());
            }
        });
    }

    /**
     * 初始获取值班日历控件的数据
     *
     * @param date
     * @param personId
     */
    private void initCalenderView(final Date date, final String personId) {
        // A fresh list is set before the request; the callback fills it on the UI thread through
        // initCalendar.
        data = new ArrayList<>();
        NetModel.getInstance().ascyRequestData(new SuiNingAsynRequest("http://duty.example/api/rest/dutyManager/getPersonWorksByMonth", "GET", new NetCallback() {
            @Override
            public void onResponse(JSONObject json) {
                LogUtils.i("data1===" + json);
                // Each object in "datas" is matched against the grid by its "dutyTime" string in
                // initCalendar.
                final JSONArray ja = json.getJSONArray("datas");
                DutyActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initCalendar(date, ja);
                    }
                });
            }
        }, this) {
            @Override
            public ContentValues getRequestValues() {
                // date是Date类型,需要转换成String类型
                values.put("vcode", SmartApplication.getInstance().getCurrentUser().getVcode());
                values.put("personId", personId);
                // Only the year and month are sent, so any day within a month requests the same
                // data.
                values.put("date", DateUtil.formatDate(date, "yyyy-MM"));
                return values;
            }
        });
    }

    /**
     * 用于初始化值班日历
     *
     * @param date
     * @param dutyDays 值班日
     */
    private void initCalendar(Date date, JSONArray dutyDays) {
        // A copy is kept, so later changes to the caller's Date, such as selectedDate from the
        // picker, do not move the shown month.
        this.date = new Date(date.getTime());

        data.clear();

        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.DAY_OF_MONTH, 1);

        int totalCell = DateUtil.getTotalDays(c.get(Calendar.DAY_OF_WEEK),
                c.getActualMaximum(Calendar.DAY_OF_MONTH));
        LogUtils.i(c.get(Calendar.DAY_OF_WEEK) + "");
        // The grid starts on the Sunday on or before the first of the month. DAY_OF_WEEK is 1 for
        // Sunday, so a month that starts on a Wednesday (4) begins the grid 3 days earlier, and a
        // month that starts on a Sunday begins on the first itself.
        Date firstDate = new Date(c.getTimeInMillis() - (c.get(Calendar.DAY_OF_WEEK) - 1) * 86400000L);

        LogUtils.i("dutyDays===" + dutyDays.toJSONString());
        // Cell i lies i whole days after firstDate. The cell count comes from
        // DateUtil.getTotalDays, given the first weekday and the month length.
        for (int i = 0; i < totalCell; i++) {
            DutyDay dutyDay = new DutyDay();
            Date cur = new Date(firstDate.getTime() + i * 24L * 60L * 60L * 1000L);
            dutyDay.setDate(cur);

            boolean onDuty = false;
            // A cell is a duty day when its yyyy-MM-dd text equals any entry's dutyTime; an empty
            // array leaves every cell off duty.
            for (int j = 0; j < dutyDays.size(); j++) {
                if (DateUtil.formatDate(dutyDay.getDate(), "yyyy-MM-dd")
                        .equals(dutyDays.getJSONObject(j).getString("dutyTime"))) {
                    onDuty = true;
                    break;
                }
            }
            dutyDay.setOnDuty(onDuty);
            data.add(dutyDay);
        }

        // init receives the requested date itself, while setData in the item listener later uses
        // the stored copy.
        dutyCC.init(date, data);
    }

    /**
     * 页面数据获取。
     */
    public void getDutyInfoByDate(final Date date) {
        NetModel.getInstance().ascyRequestData(new SuiNingAsynRequest("http://duty.example/api/rest/appcommon/getDutyInfoByDate", "GET", new NetCallback(DutyInfo.class) {
            @Override
            public void onResponse(HttpResultBean httpResultBean) {
                LogUtils.e(httpResultBean.toString());
                final List<DutyInfo> datas = httpResultBean.getDatas();
                DutyActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If the result is null, the cleared list stays and the section is hidden.
                        // Otherwise the server's list replaces it and a new adapter is built for
                        // it.
                        dutyInfoList.clear();
                        if (datas != null) dutyInfoList = datas;
                        if (dutyInfoList.size() > 0) {
                            llDutyList.setVisibility(View.VISIBLE);
                            adapter = new DutyInfoAdapter(DutyActivity.this, dutyInfoList);
                            dutyList.setAdapter(adapter);
                        } else {
                            llDutyList.setVisibility(View.GONE);
                        }
                    }
                });

            }
        }, this) {
            @Override
            public ContentValues getRequestValues() {
                // date是Date类型,需要转换成String类型
                values.put("vcode", SmartApplication.getInstance().getCurrentUser().getVcode());
                // Unlike the month request, this one sends the full day and no personId.
                values.put("date", DateUtil.formatDate(date, "yyyy-MM-dd"));
                return values;
            }
        });
    }

    public void back() {
        onBackPressed();
    }

    public void showOrHideList() {
        isShowList = !isShowList;
        if (isShowList) {
            dropDownLV.setVisibility(ListView.VISIBLE);
            dropDownIV.setImageResource(R.mipmap.user_zhiban_leader_bt_icon_xiala_selected);
        } else {
            dropDownLV.setVisibility(ListView.GONE);
            dropDownIV.setImageResource(R.mipmap.user_zhiban_leader_bt_icon_xiala);
        }
    }

    public void showOrHideDatepicker() {

        // Toggles the picker panel. cancelDatepicker and saveDatepicker reset the flag to false,
        // so the next tap opens the panel again.
        isShowCalLL = !isShowCalLL;
        if (isShowCalLL) {
            calendarLL.setVisibility(LinearLayout.VISIBLE);
        } else {
            calendarLL.setVisibility(LinearLayout.GONE);
        }
    }

    public void cancelDatepicker() {
        isShowCalLL = false;
        calendarLL.setVisibility(LinearLayout.GONE);
    }

    public void saveDatepicker() {
        calendarLL.setVisibility(LinearLayout.GONE);
        isShowCalLL = false;
        // Reloads the picked month for the signed-in user, even if the screen was opened for
        // another personId. The day list below is not refreshed here.
        initCalenderView(selectedDate, SmartApplication.getInstance().getCurrentUser().getPersonId());
    }


    @Override
    public void onSelected(PickTimeView pickTimeView, long selectTime) {
        // Only stores the pick; nothing reloads until saveDatepicker runs.
        selectedDate.setTime(selectTime);
    }
}
