/*
 * Shows a tabbed complaint screen whose tabs come from the permission list stored under "ykts" in
 * the application's role map. Each entry becomes one tab titled by its name and one
 * ComplaintTobeFragment built from the page type extra and the entry's code. While the activity
 * runs, a timer posts a refresh event on the default EventBus every 60 seconds, and callers can
 * show or hide a dot on a tab by its index.
 */
package com.dravevel.complaint;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.complaint.entity.ComplaintEventbus;
import com.dravevel.entity.RolePermission;
import com.dravevel.entity.TabEntity;
import com.dravevel.scenic.mlsx.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.LogUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc 投诉管理
 */
public class ComplaintManagementActivity extends BaseFragmentActivity{

    TextView headerTitleTV;
    CommonTabLayout mTab;
    FrameLayout mFlContent;
    private String mPageType = "";
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate and before initViews, which writes to
        // headerTitleTV and mTab; those fields come from the view binding, which searches the
        // window and needs this layout present.
        setContentView(R.layout.activity_complaint_management);
        super.onCreate(savedInstanceState);
        initViews();
        // interval emits at once and then every 60 seconds on RxJava's computation scheduler, so
        // the first refresh fires immediately and posts happen off the main thread; the disposable
        // goes to addDisposable before the first tick.
        Observable.interval(0,60, TimeUnit.SECONDS).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        }).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                ComplaintEventbus complaintEventbus = new ComplaintEventbus(false);
                complaintEventbus.setRefreshTime(true);
                EventBus.getDefault().post(complaintEventbus);
            }
        });
    }

    private void initViews() {
        mPageType = getIntent().getStringExtra("mPageType");
        headerTitleTV.setText(getResources().getString(R.string.complaint_manager_title));
        Map<String, List<RolePermission>> roleMap = SmartApplication.getInstance().getRoleMap();
        List<RolePermission> rolePermissions = null;
        if (roleMap.containsKey("ykts")){
            rolePermissions = roleMap.get("ykts");
        }
        // The message asks for processing states to be configured in the back end; it is logged
        // whether the list is missing or empty, and no tabs are created in either case.
        if (!EmptyUtils.isNotEmpty(rolePermissions)){
            LogUtils.t(this,"请到后台配置处理状态!");
        }else {
            if (rolePermissions.size()>0){
                // Tabs and fragments are added in the same order, so tab i shows fragment i, and
                // the index given to setDot or hideDot means the i-th permission.
                for (int i = 0; i < rolePermissions.size(); i++) {
                    mTabEntities.add(new TabEntity(rolePermissions.get(i).getName(),0,0));
                    mFragments.add(ComplaintTobeFragment.getInstance(mPageType,rolePermissions.get(i).getCode()));
                }
                // The tab layout swaps the fragments into the fl_content container;
                // setCurrentTab(0) selects the first permission's tab.
                mTab.setTabData(mTabEntities,this,R.id.fl_content,mFragments);
                mTab.setCurrentTab(0);
            }else {
                LogUtils.t(this,"请到后台配置处理状态!");
            }
        }
    }

    public void back() {
        finish();
    }

    /**
     * Returns the "mPageType" intent extra read in initViews, or null when the intent lacked it.
     */
    public String getmPageType() {
        return mPageType;
    }

    public void setDot(int i) {
        mTab.showDot(i);
    }

    public void hideDot(int i) {
        mTab.hideMsg(i);
    }
}
