/*
 * Shows the signed-in user's "My" page: the header, name, department, duty and avatar, plus entry
 * rows that open other activities. initView first sets the task row label and icon from the user
 * type. It then starts getData, which asks the server for personal info and fills the text views
 * on the UI thread. It also runs initMeau, which shows the task row only for a role carrying a
 * "dzxg" permission. The jump methods are click targets bound by MeFragment_ViewBinding. infoJo
 * caches the last profile response and is passed to the user-info screen; that screen's result
 * triggers a reload.
 */
package com.dravevel.fragment;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dravevel.activity.DutyActivity;
import com.dravevel.activity.SettingActivity;
import com.dravevel.activity.SigninActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.UserInfoActivity;
import com.dravevel.activity.mine.HistoryActivity;
import com.dravevel.activity.mine.TaskActivity;
import com.dravevel.entity.RolePermission;
import com.dravevel.net.SuiNingAsynRequest;
import com.dravevel.net_module.NetCallback;
import com.dravevel.net_module.NetModel;
import com.dravevel.scenic.mlsx.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.Consts;
import com.dravevel.util.ImgUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.view.webfile.BaseWebFileActivity;

import java.util.List;
import java.util.Map;

/**
 *
 * 手机端“我的”界面
 *
 */

public class MeFragment extends BaseV4Fragment {

    /**
     * Becomes true when any code in the role map's "top" list contains "dzxg"; it decides whether
     * mLL_task is visible.
     */
    private boolean isDzxg = false;
    /**
     * These view fields are assigned by MeFragment_ViewBinding and are null before binding and
     * after unbind.
     */
    LinearLayout mLL_task;
    TextView mTvTask;
    ImageView mImgTask;
    TextView headerTitleTV;
    TextView departmentTV;
    TextView typeTV;
    ImageView headerBackIV;
    ImageView headIV;
    TextView nameTV;
    LinearLayout ll_report;
    /**
     * Profile data: an empty object until the first response replaces it with that response's
     * "data" member.
     */
    private JSONObject infoJo;
    /**
     * App user type of the current user; initView reads it, and jumpToTask compares it against
     * Consts.GuidType again.
     */
    private String userType;

    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.me_fragment_layout, null);
    }

    /**
     * Uses the bound view fields directly, so the views must be bound before this runs or the
     * first setImageResource fails on null.
     */
    @Override
    public void initView(View view) {
        userType = SmartApplication.getInstance().getCurrentUser().getAppUserType();
        // The same GuidType test is repeated in jumpToTask, so the label "巡检轨迹" always leads to
        // HistoryActivity and "今日任务" to TaskActivity.
        if(userType.equals(Consts.GuidType)){
            mImgTask.setImageResource(R.mipmap.icon_task_ji);
            mTvTask.setText("巡检轨迹");
        }else {
            mImgTask.setImageResource(R.drawable.task);
            mTvTask.setText("今日任务");
        }

        //应急上报入口始终显示
        ll_report.setVisibility(View.VISIBLE);
        headerTitleTV.setText("我的");
        headerBackIV.setVisibility(View.INVISIBLE);
        // Starting with an empty object lets setPhone and jumpToUserInfo work before the network
        // response arrives.
        infoJo = new JSONObject();
        getData();
        initMeau();
    }

    /**
     * The match is a substring test: a "top" entry with code "dzxg_task" counts, as does one with
     * plain "dzxg". With no "top" key or no matching code, the row is hidden with GONE and takes
     * no space.
     */
    private void initMeau() {
        //拥有 dzxg 权限时才显示任务模块
        Map<String, List<RolePermission>> childrenMap = SmartApplication.getInstance().getRoleMap();
        if (childrenMap.containsKey("top"))
        {
            List<RolePermission> arry = childrenMap.get("top");
            for (int i = 0; i < arry.size(); i++) {
                RolePermission bean = arry.get(i);
                if (bean.getCode().contains("dzxg")) {
                    isDzxg = true;
                }
            }
        }
        if (isDzxg) {
            mLL_task.setVisibility(View.VISIBLE);
        } else {
            mLL_task.setVisibility(View.GONE);
        }
    }

    /**
     * Sends a GET with the current user's personId. The callback overwrites infoJo with the
     * response's "data" object and copies four fields into the header views.
     */
    private void getData() {
        SuiNingAsynRequest asy = new SuiNingAsynRequest("http://api.example/api/rest/personalInfo/getPersonalInfo", "GET",
                new NetCallback() {
                    @Override
                    public void onResponse(JSONObject result) {
                        infoJo = result.getJSONObject("data");
                        LogUtils.i(infoJo.toJSONString());
                        // The values are read into final locals so the Runnable below can capture
                        // them after this callback returns.
                        final String headPortrait = infoJo.getString("headPortrait");
                        final String department = infoJo.getString("department");
                        final String duty = infoJo.getString("duty");
                        final String name = infoJo.getString("name");
                        // A response that comes after the fragment left its activity is dropped.
                        Activity activity = getActivity();
                        if (activity == null) return;
                        // Text views are touched only inside runOnUiThread, so they update on the
                        // main thread whichever thread delivers the response.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Empty or missing values leave the current text in place, except
                                // duty, which falls back to the position stored on the current
                                // user.
                                if (!TextUtils.isEmpty(department))
                                    departmentTV.setText(department);
                                if (!TextUtils.isEmpty(duty))
                                    typeTV.setText(duty);
                                else {
                                    typeTV.setText(SmartApplication.getInstance().getCurrentUser().getPosition());
                                }
                                if (!TextUtils.isEmpty(name))
                                    nameTV.setText(name);
                                // The avatar URL is drawn as a circle, with the default head image
                                // given as the placeholder resource.
                                if (!TextUtils.isEmpty(headPortrait))
                                    ImgUtils.showImageViewToCircle(getActivity(), R.mipmap.user_signin_list_image_head_default_120, headPortrait, headIV);
                            }
                        });

                    }
                }, getActivity()) {

            // Adds personId to the request's values before it is sent.
            @Override
            public ContentValues getRequestValues() {
                values.put("personId", SmartApplication.getInstance().getCurrentUser().getPersonId());
                return values;
            }
        };
        NetModel.getInstance().ascyRequestData(asy);

    }

    public void jumpToSignin() {
        Intent intent = new Intent(getActivity(), SigninActivity.class);
        startActivity(intent);
    }

    /**
     * For a guide-type user this opens HistoryActivity. Otherwise it opens TaskActivity with a
     * "taskdate" extra set from ComUtils.getNowYearNoMill.
     */
    public void jumpToTask(){
        if(userType.equals(Consts.GuidType)){
            Intent intent = new Intent(getActivity(), HistoryActivity.class);
            startActivity(intent);
        }else{
            Bundle mbundle = new Bundle();
            mbundle.putString("taskdate", ComUtils.getNowYearNoMill());
            ComUtils.hrefActivity(getActivity(), new TaskActivity(), mbundle);
        }

    }

    public void jumpToDuty() {
        Intent intent = new Intent(getActivity(), DutyActivity.class);
        startActivity(intent);
    }

    /**
     * 上报
     */
    public void jumpToReport() {
        // BaseWebFileActivity receives the page address under "urlKey" and the header text under
        // "title". jumpToReportCha below uses the same keys for the query page.
        Intent mIntent = new Intent(getActivity(), BaseWebFileActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("urlKey", "http://emer.example/emer/event.html");
        mBundle.putString("title", "应急上报");
        mIntent.putExtras(mBundle);
        startActivity(mIntent);
    }

    /**
     * 查询
     */
    public void jumpToReportCha() {
        Intent mIntent = new Intent(getActivity(), BaseWebFileActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("urlKey", "http://emer.example/emer/event_query.html");
        mBundle.putString("title", "应急查询");
        mIntent.putExtras(mBundle);
        startActivity(mIntent);
    }

    /**
     * Edits only the cached infoJo; the next getData response replaces the whole object, so this
     * value lasts only until then.
     */
    public void setPhone(String phone) {
        infoJo.put("phone", phone);
    }


    public void jumpToUserInfo() {
        Intent intent = new Intent(getActivity(), UserInfoActivity.class);
        // Passes the current cached profile, including any phone set through setPhone, to the
        // user-info screen.
        intent.putExtra("infoJo", infoJo);
        startActivityForResult(intent, 1);
    }

    public void jumpToSetting() {
        Intent intent = new Intent(getActivity(), SettingActivity.class);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one jumpToUserInfo uses. Any result from that screen, whatever its
        // resultCode, reloads the profile so edits show up here.
        if (requestCode == 1) {
            getData();
        }
    }

}
