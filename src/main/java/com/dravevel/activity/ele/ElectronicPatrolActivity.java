/*
 * Runs the electronic patrol screen: a two-tab map area for the planned route and the user's own
 * route, a web page of task completion statistics, and a non-scrolling list of upcoming patrol
 * points. The presenter built in initPresenter fetches data and calls back through the view
 * methods here. Those methods hand markers, polylines and centring requests to the two map
 * fragments, whose fields stay null until initTopTag runs. A date picker refetches tasks and the
 * plan route for a chosen day. Location updates arrive every two seconds and keep the latest
 * latitude, longitude and address for the presenter and the collect screen.
 */
package com.dravevel.activity.ele;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.OnClick;
import cn.qqtheme.framework.picker.DatePicker;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.android.daqsoft.videocall.report.common.ShowDialog;
import com.android.daqsoft.videocall.report.entity.Meeting;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.ele.bean.ElePlanEty;
import com.dravevel.activity.ele.bean.EleTaskMeBean;
import com.dravevel.activity.ele.contact.EleContact;
import com.dravevel.activity.ele.fragment.EleMeMapFragment;
import com.dravevel.activity.ele.fragment.ElePlanMapFragment;
import com.dravevel.activity.ele.pre.ElePre;
import com.dravevel.adapter.expandrecycleview.ExpandAdapter;
import com.dravevel.adapter.expandrecycleview.Leve0Item;
import com.dravevel.adapter.expandrecycleview.Leve1Item;
import com.dravevel.base.BaseActivity;
import com.dravevel.entity.EleTaskFuture;
import com.dravevel.net.RequestData;
import com.dravevel.scenic.mlsx.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.Consts;
import com.dravevel.util.DateUtil;
import com.dravevel.util.LogUtils;
import com.dravevel.util.ToastUtils;
import com.dravevel.view.web.MyWebViewClient;
import com.dravevel.view.web.ProgressWebView;
import com.dravevel.view.web.WebUtils;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * @desrciption 电子巡更、
 */
public class ElectronicPatrolActivity extends BaseActivity<EleContact.presenter> implements EleContact.view, AMapLocationListener {


    /**
     * Two-segment tab bar whose titles come from mTitles; the selected position is used directly
     * as the index into fragments.
     */
    @BindView(R.id.ele_tl_1)
    SegmentTabLayout mSegTabLayout;
    @BindView(R.id.webView_ele_an)
    ProgressWebView webViewEleAn;
    @BindView(R.id.ac_electron_an_rv)
    RecyclerView mRv;
    @BindView(R.id.ll_bottom)
    LinearLayout mll_bottom;
    @BindView(R.id.ll_ele_top)
    LinearLayout mll_top;
    @BindView(R.id.scroll_ele_an)
    ScrollView scrollView;
    @BindView(R.id.headerTitleTV)
    TextView headerTitleTV;
    @BindView(R.id.tv_onepolice)
    TextView mTvOnePolice;
    @BindView(R.id.tv_ele_event_toptime)
    TextView mTvDate;
    /**
     * Switched between child 0 and child 1 by setVisiToday.
     */
    @BindView(R.id.ele_va)
    ViewAnimator mEleVa;
    /**
     * The order of these titles must match the order in which addFragment fills fragments, plan
     * first, since a tab position picks the fragment at the same index.
     */
    private String[] mTitles = {"计划轨迹", "我的轨迹"};
    private ArrayList<Fragment> fragments;
    private ElePlanMapFragment elePlanMapFragment;
    private EleMeMapFragment eleMeMapFragment;
    /**
     * Date preselected when the picker opens: it starts at today and follows every pick. The month
     * is 1-based (1 to 12), unlike Calendar.MONTH.
     */
    private int eventYearTop;
    private int eventMonthTop;
    private int eventDayTop;
    /**
     * Last picked date joined as year-month-day from the picker's strings; it stays empty until
     * the first pick.
     */
    private String eventDateTop = "";
    private AMapLocationClient mlocationClient;
    /**
     * Latest position as text, written by onLocationChanged. These stay empty strings until the
     * first successful fix, so getLat, getLnt, getAdress and the collect screen can receive "".
     */
    private String latitude = "";
    private String longitude = "";
    private String adress = "";
    private AMapLocationClientOption mLocationOption = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_electronic_patrol;
    }

    @Override
    protected void initUIandEvent() {

    }

    @Override
    public void initView() {
        checkSelfPermissions();
        // Calendar.MONTH counts from 0, so the +1 gives 1 to 12; in March it returns 2 and
        // eventMonthTop becomes 3.
        Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
        eventYearTop = ca.get(Calendar.YEAR);
        eventMonthTop = ca.get(Calendar.MONTH) + 1;
        eventDayTop = ca.get(Calendar.DAY_OF_MONTH);
        mTvDate.setText("查询历史日期");
        mTvOnePolice.setVisibility(View.GONE);
        getLocation();
        // Vertical scrolling is turned off in the list itself, so drags are not consumed by it and
        // the list moves only with the views around it, such as the scroll view that scrollTotop
        // scrolls.
        mRv.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        headerTitleTV.setText("电子巡更");
        // Initial load: the plan route request uses the value ComUtils gives for now, and the task
        // request passes "1" with an empty date. A picked date later passes an empty first
        // argument and the date instead.
        presenter.getPlanTrajectory(ComUtils.getNowYearNoMill());
        // Creates both map fragments; addPlanMarker, centerPlanMap, centerMeMap, setMeTrajectory
        // and clearMap dereference them.
        initTopTag();
        getTaskCompleteInfo();
        mTvDate.setVisibility(View.GONE);
        presenter.getTaskFuture("1","");
    }


    @Override
    public EleContact.presenter initPresenter() {
        return new ElePre(this);
    }

    /**
     * Sets the tab titles, builds a fresh fragment list with both maps and shows the plan tab.
     * Selecting a tab shows the fragment at that index; reselecting the current tab does nothing.
     */
    @Override
    public void initTopTag() {
        //设置页面数据
        mSegTabLayout.setTabData(mTitles);
        //实例化fragment
        fragments = new ArrayList<>();
        //实例化地图
        addFragment();
        //添加到管理器
        switchFragment(0);
        //设置tag点击回调
        mSegTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        switchFragment(0);
                        break;
                    case 1:
                        switchFragment(1);
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    @Override
    public void addPlanMarker(ElePlanEty eletryEty) {
        elePlanMapFragment.addMarkersToMap(eletryEty);
    }

    @Override
    public void centerPlanMap() {
        elePlanMapFragment.centerMap();
    }

    @Override
    public void centerMeMap() {
        eleMeMapFragment.centerMap();
    }


    /**
     * initTopTag creates a new list just before calling this, so the list ends up holding exactly
     * these two fragments.
     */
    public void addFragment() {
        elePlanMapFragment = new ElePlanMapFragment();
        eleMeMapFragment = new EleMeMapFragment();
        //添加到管理器
        fragments.add(elePlanMapFragment);
        fragments.add(eleMeMapFragment);
    }


    /**
     * Shows the fragment at index and hides the others in one transaction. The chosen fragment is
     * added to fl_container on its first selection and only shown afterwards, so each map is
     * created once and keeps its state. Fragments never added are skipped when hiding. Example: a
     * call with 0 adds the plan map; tab 1 then adds the own-route map and hides the plan map;
     * going back to 0 shows the plan map and hides the other.
     */
    public void switchFragment(int index) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == index) {
                if (fragment.isAdded()) {
                    fragmentTransaction.show(fragment);
                } else {
                    fragmentTransaction.add(R.id.fl_container, fragment);
                }
            } else {
                if (fragment.isAdded()) {
                    fragmentTransaction.hide(fragment);
                }
            }
        }
        // commit schedules the transaction on the main thread rather than applying it at once.
        fragmentTransaction.commit();
    }

    @OnClick({R.id.tv_onepolice, R.id.tv_ele_event_toptime, R.id.tv_colect, R.id.tv_elelist,R.id.headerBackIV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.tv_onepolice:
                presenter.policeNow();
                break;
            // The selectable range runs from a fixed start date up to today, so future dates
            // cannot be picked.
            case R.id.tv_ele_event_toptime: {
                DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH_DAY);
                picker.setGravity(Gravity.BOTTOM);
                //设置可以选择的年份，今天及以前
                Calendar ca = Calendar.getInstance();//得到一个Calendar的实例

                picker.setWidth(picker.getScreenWidthPixels());
                picker.setRangeStart(2016, 10, 14);//默认范围开始的年月日
                picker.setRangeEnd(ca.get(Calendar.YEAR), ca.get(Calendar.MONTH) + 1, ca.get(Calendar.DAY_OF_MONTH));//默认范围结束的年月日
                //设置本地默认的年月日
                picker.setSelectedItem(eventYearTop, eventMonthTop, eventDayTop);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        LogUtils.e(year + "-" + month + "-" + day);
                        // Parsed back into the preselection fields so that reopening the picker
                        // starts on this date.
                        eventYearTop = Integer.parseInt(year);
                        eventMonthTop = Integer.parseInt(month);
                        eventDayTop = Integer.parseInt(day);
                        // The text is joined from the picker's strings as given, so its digit
                        // padding follows the picker's output.
                        eventDateTop = year + "-" + month + "-" + day;
                        mTvDate.setText(eventDateTop);
                        //获取所选日期的任务列表和计划轨迹
                        presenter.getTaskFuture("", eventDateTop);
                        presenter.getPlanTrajectory(eventDateTop);

                    }
                });
                picker.show();


                break;
            }
            // Passes the last stored position, which is empty strings if no fix has arrived yet.
            case R.id.tv_colect: {
                Bundle bundle = new Bundle();
                bundle.putString("latitude", latitude);
                bundle.putString("longitude", longitude);
                bundle.putString("address", adress);
                ComUtils.hrefActivity(this, new EleColoctActivity(), bundle);
                break;
            }
            case R.id.tv_elelist: {
                Bundle bundle = new Bundle();
                bundle.putString(Consts.ELELISTTYPE, Consts.ELEANBAO);
                ComUtils.hrefActivity(this, new ElectronManageListActivity(), bundle);
                break;
            }
        }
    }

    @Override
    protected void deInitUIandEvent() {

    }

    /**
     * Loads the statistics page into the web view. Only once the page-finished callback fires does
     * RequestData fetch completion data for the current user and the current month, formatted as
     * yyyy-MM, with the web view passed along.
     */
    @Override
    public void getTaskCompleteInfo() {
        WebUtils.setWebInfo(webViewEleAn, Consts.STATISTICS_HTML_URL);
        webViewEleAn.setWebViewClient(MyWebViewClient.getInstance(new MyWebViewClient.OnWebviewPageFinished() {
            @Override
            public void onFinished() {
                RequestData.getTaskCompleteInfo(SmartApplication.getInstance().getCurrentUser().getPersonId(), DateUtil.formatDate(
                        new Date(), "yyyy-MM"), webViewEleAn);
            }
        }));
    }

    /**
     * Turns each response entry into a top-level row of plan time and point name. Each row holds
     * one child with point name, plan time and task id, and a new adapter is installed. Example:
     * two entries give two expandable rows with one child each. An empty list installs an empty
     * adapter. Any exception, such as from a null data list, is printed and leaves the previous
     * adapter in place.
     */
    @Override
    public void setTaskFuture(EleTaskFuture eteac) {
        try {
            ArrayList<MultiItemEntity> res = new ArrayList<>();
            for (int i = 0; i < eteac.getDatas().size(); i++) {
                Leve0Item leve0Item = new Leve0Item(eteac.getDatas().get(i).getPlanTime(), eteac.getDatas().get(i).getPointName());
                leve0Item.addSubItem(new Leve1Item(eteac.getDatas().get(i).getPointName(), eteac.getDatas().get(i).getPlanTime(),eteac.getDatas().get(i).getTaskId()));
                res.add(leve0Item);
            }
            ExpandAdapter adapter = new ExpandAdapter(res, this);
            mRv.setAdapter(adapter);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * true shows child 0 of the animator, false shows child 1.
     */
    @Override
    public void setVisiToday(boolean isVi) {
        if (isVi)
            mEleVa.setDisplayedChild(0);
        else mEleVa.setDisplayedChild(1);
    }

    @Override
    public void setMeTrajectory(EleTaskMeBean eleTaskMeBean) {
        eleMeMapFragment.addPolylinessoild(eleTaskMeBean);
    }

    @Override
    public void dismisBottomAndTop() {
        mll_bottom.setVisibility(View.GONE);
        mll_top.setVisibility(View.GONE);
    }

    @Override
    public void showBottomAndTop() {
        mll_bottom.setVisibility(View.VISIBLE);
        mll_top.setVisibility(View.VISIBLE);
    }

    /**
     * Fills location with the scroll view's position on screen, not the activity's.
     */
    @Override
    public void getLocationOnScreen(int[] location) {
        scrollView.getLocationOnScreen(location);
    }

    public ScrollView getScrollView() {
        return scrollView;
    }

    @Override
    public void scrollTotop() {
        // Posting defers the scroll until queued layout work has run, so content set just before
        // is measured. FOCUS_UP then scrolls to the very top.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

    @Override
    public String getLat() {
        return latitude;
    }

    @Override
    public String getLnt() {
        return longitude;
    }

    @Override
    public String getAdress() {
        return adress;
    }
    @Override
    public void showDialog() {
        showLoadingDialog("请稍后...");
    }
    @Override
    public void dismisDialog() {
        dismissLoadingDialog();
    }

    /**
     * Confirms the alarm with a toast, then builds a meeting from string resources with fixed type
     * and operation codes and opens the dialog to enter it.
     */
    @Override
    public void showMettint() {
        ToastUtils.showShortToast("紧急报警成功");
        Meeting conf = new Meeting();
        conf.setName(getString(R.string.meeting_title));
        conf.setAgoraType("1");
        conf.setOperation("2");
        conf.setId(getString(R.string.meeting_id));
        conf.setHostName(getString(R.string.meeting_name));
        new ShowDialog().EnterMeetingDialog(this, conf);
    }

    @Override
    public void clearMap() {
        elePlanMapFragment.clearMap();
    }

    /**
     * Starts continuous high-accuracy updates every 2000 ms, with this activity as the listener.
     * They keep running until onDestroy stops and destroys the client.
     */
    public void getLocation() {
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(2000);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView has created the client.
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The numbers are turned into strings by concatenation, which is the form getLat and
        // getLnt hand out. A fix with an error code keeps the last good position.
        if (aMapLocation.getErrorCode() != 0) return;
        latitude = aMapLocation.getLatitude() + "";//获取纬度
        longitude = aMapLocation.getLongitude() + "";//获取经度
        adress = aMapLocation.getAddress();
    }
}
