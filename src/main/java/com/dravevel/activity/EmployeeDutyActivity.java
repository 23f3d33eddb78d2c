/*
 * Shows a duty roster screen where the user filters staff by department and position and sees the
 * matching members grouped under headings. initViews fills the header dropdown, then starts the
 * department request and an unfiltered member request. Choosing a department starts a position
 * request, and each department or position choice calls searchMembers, which runs the member query
 * again with both selected ids. Each of the three requests sends the current user's vcode, clears
 * and refills a shared list in its callback, then rebinds its ListView inside runOnUiThread.
 * Boolean flags track which panel is open, and opening the department or position list closes the
 * other.
 */
package com.dravevel.activity;

import android.content.ContentValues;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dravevel.adapter.DepartmentMemberAdapter;
import com.dravevel.entity.DepMemberList;
import com.dravevel.entity.Department;
import com.dravevel.entity.Member;
import com.dravevel.net.SuiNingAsynRequest;
import com.dravevel.net_module.HttpResultBean;
import com.dravevel.net_module.NetCallback;
import com.dravevel.net_module.NetModel;
import com.dravevel.scenic.mlsx.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.DateUtil;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.ToastUtils;
import com.dravevel.view.PickTimeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Receives date picker changes through onSelected. The view fields below are assigned by
 * EmployeeDutyActivity_ViewBinding and stay null until that binding runs.
 */
public class EmployeeDutyActivity extends BaseFragmentActivity implements PickTimeView.onSelectedChangeListener {

    TextView headerTitleTV;
    TextView departmentTV;
    TextView positionTV;
    View dividerView;
    ListView dropDownLV;
    ImageView dropDownIV;
    ImageView departmentIV;
    ImageView positionIV;
    ListView departmentLV;
    ListView positionLV;
    ListView departmentMemberLV;
    LinearLayout calendarLL;
    PickTimeView pickDatePV;
    ViewAnimator viewAnimator;

    /**
     * Toggle flags, each flipped by its own show or hide method. They match the views' visibility
     * only while visibility is changed through those methods.
     */
    private boolean isShowList;
    private boolean isDepartmentShow;
    private boolean isPositionShow;
    private boolean isShowCalLL;

    /**
     * Both lists always start with a choose-all entry whose value is empty, so list index i
     * matches row i of the adapter built from their names.
     */
    private List<Department> departments;
    private List<Department> positions;
    private ArrayAdapter<String> departmentAdapter;
    private ArrayAdapter<String> positionAdapter;
    /**
     * Member groups built from the keys of the response's data object; cleared and refilled on
     * every member query.
     */
    private List<DepMemberList> depMemberLists;
    private DepartmentMemberAdapter departmentMemberAdapter;
    /**
     * A null or empty id means no filter, because initMembers leaves out any parameter for which
     * TextUtils.isEmpty holds.
     */
    private String selectedDepId;
    private String selectedPositionId;
    /**
     * Created once in initViews and then changed in place by onSelected, so the object returned by
     * getSelectedDate follows the picker.
     */
    private Date selectedDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews runs after super.onCreate and uses the bound view fields, so they must be set
        // by then.
        setContentView(R.layout.activity_employee_duty);
        super.onCreate(savedInstanceState);
        initViews();
    }


    private void initViews() {
        headerTitleTV.setText("员工值班安排");
        List<String> data = new ArrayList<>();
        // The shared lists are created here, before any request starts, because each response
        // callback clears and fills them.
        depMemberLists = new ArrayList<>();
        departments = new ArrayList<>();
        positions = new ArrayList<>();

        data.add("员工值班安排");
        data.add("我的值班安排");

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                R.layout.dropdown_list_item, data);
        dropDownLV.setAdapter(adapter);
        // Row 0 only closes the dropdown. Row 1 closes it and opens DutyActivity, passing type 1
        // in the bundle through ComUtils.hrefActivity.
        dropDownLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    case 0:
                        dropDownLV.setVisibility(View.GONE);
                        break;
                    case 1:
                        dropDownLV.setVisibility(View.GONE);
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        ComUtils.hrefActivity(EmployeeDutyActivity.this, new DutyActivity(), bundle);
                        break;
                }
            }
        });

        initDepartments();

        // Both ids are null on the first query, so only vcode is sent and members are requested
        // without a department or position filter.
        initMembers(null, null);

        selectedDate = new Date();

        //初始化时间选择控件
        initDatePicker();
    }


    /**
     * Requests the department list once. The NetCallback parses the result as Department objects,
     * and the callback puts a choose-all entry in front of them.
     */
    private void initDepartments() {
        String url = "https://duty.example/api/rest/appcommon/getDepartment";
        SuiNingAsynRequest request = new SuiNingAsynRequest(url,
                "GET", new NetCallback(Department.class) {

            @Override
            public void onResponse(HttpResultBean result) {
                departments.clear();
                List<Department> deps = result.getDatas();
                // The choose-all entry comes first with an empty value, which initMembers treats
                // as no department filter. If datas is null, the list holds only this entry.
                Department depAll = new Department();
                depAll.setName(getResources().getString(R.string.choose_all));
                depAll.setValue("");
                departments.add(depAll);
                if (deps != null) {
                    for (Department dep : deps) {
                        departments.add(dep);
                    }
                }
                // The adapter and listener are set on the UI thread. The names array is built in
                // list order, so row i maps to departments.get(i).
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String[] deps = new String[departments.size()];
                        for (int n = 0; n < departments.size(); n++) {
                            deps[n] = departments.get(n).getName();
                        }

                        LogUtils.i("deps==" + Arrays.toString(deps));

                        departmentAdapter = new ArrayAdapter<>(EmployeeDutyActivity.this,
                                R.layout.dropdown_list_item, deps);
                        departmentLV.setAdapter(departmentAdapter);
                        departmentLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                // Calling selectDepartment from a row click flips isDepartmentShow
                                // again, which closes the open list.
                                selectDepartment();
                                // Choosing all restores the plain label, and any other row shows
                                // its name. Example: with two server departments the list holds
                                // three entries, and tapping row 2 picks the second server
                                // department.
                                if (getResources().getString(R.string.choose_all).equals(departments.get(i).getName())) {
                                    departmentTV.setText("部门");
                                } else {
                                    departmentTV.setText(departments.get(i).getName());
                                }
                                // A new department makes the old position choice invalid, so its
                                // label and id are reset before positions are reloaded and members
                                // are queried again.
                                positionTV.setText("职位");
                                selectedPositionId = "";
                                selectedDepId = departments.get(i).getValue();
                                // initPositions runs asynchronously, so searchMembers queries with
                                // the empty position id before the new position list arrives.
                                initPositions(departments.get(i));
                                searchMembers();
                            }
                        });
                    }
                });
            }
        }, this) {
            @Override
            public ContentValues getRequestValues() {
                // values belongs to the request object; every request in this activity adds the
                // current user's vcode to it.
                values.put("vcode", SmartApplication.getInstance().getCurrentUser().getVcode());
                return values;
            }

        };
        NetModel.getInstance().ascyRequestData(request);
    }

    /**
     * Loads the positions of the given department. It is called on each department row click, and
     * each response replaces the positions list and rebuilds positionAdapter.
     */
    private void initPositions(final Department department) {
        String url = "https://duty.example/api/rest/appcommon/getPosition";
        SuiNingAsynRequest request = new SuiNingAsynRequest(url,
                "GET", new NetCallback(Department.class) {

            @Override
            public void onResponse(HttpResultBean result) {
                positions.clear();
                List<Department> pos = result.getDatas();
                Department depAll = new Department();
                depAll.setName(getResources().getString(R.string.choose_all));
                depAll.setValue("");
                positions.add(depAll);
                if (pos != null) {
                    for (Department dep : pos) {
                        positions.add(dep);
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String[] poss = new String[positions.size()];
                        for (int n = 0; n < positions.size(); n++) {
                            poss[n] = positions.get(n).getName();
                        }
                        LogUtils.i("poss===" + Arrays.toString(poss));

                        positionAdapter = new ArrayAdapter<>(EmployeeDutyActivity.this,
                                R.layout.dropdown_list_item, poss);
                        positionLV.setAdapter(positionAdapter);
                        positionLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                // Row clicks need positionLV to be visible, and selectPosition
                                // only shows it once a department id is set.
                                selectPosition();
                                // Unlike the department list, picking the choose-all row here
                                // shows its text as the label.
                                positionTV.setText(positions.get(i).getName());
                                selectedPositionId = positions.get(i).getValue();
                                searchMembers();
                            }
                        });
                    }
                });
            }
        }, this) {
            @Override
            public ContentValues getRequestValues() {
                values.put("vcode", SmartApplication.getInstance().getCurrentUser().getVcode());
                // For the choose-all department, deptId is sent with its empty value rather than
                // left out, unlike in initMembers.
                values.put("deptId", department.getValue());
                return values;
            }

        };
        NetModel.getInstance().ascyRequestData(request);
    }


    /**
     * Queries duty info filtered by optional department and position ids. The response's data
     * object maps each key to an array of members, and each key with its parsed array becomes one
     * DepMemberList group. A missing data object yields no groups.
     */
    private void initMembers(final String deptId, final String positionId) {
        String url = "https://duty.example/api/rest/dutyArrange/getDutyInfoByCondition";
        SuiNingAsynRequest request = new SuiNingAsynRequest(url,
                "GET", new NetCallback() {

            @Override
            public void onResponse(JSONObject object) {
                LogUtils.i("datadddd===" + object);
                JSONObject data = object.getJSONObject("data");
                DepMemberList depMemberList;
                depMemberLists.clear();
                if (data != null) {
                    Set<String> keys = data.keySet();
                    for (String key : keys) {
                        List<Member> members = JSON.parseArray(data.getJSONArray(key).toJSONString(), Member.class);
                        // A key whose parsed list is null adds no group.
                        if (members != null) {
                            depMemberList = new DepMemberList(key, members);
                            depMemberLists.add(depMemberList);
                        }
                    }
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // With no groups the ViewAnimator shows child 1. Otherwise a new adapter
                        // is bound and child 0 is shown.
                        if (depMemberLists.size() <= 0) {
                            viewAnimator.setDisplayedChild(1);
                        } else {
                            departmentMemberAdapter = new DepartmentMemberAdapter(EmployeeDutyActivity.this,
                                    R.layout.department_view_item, depMemberLists);
                            departmentMemberLV.setAdapter(departmentMemberAdapter);
                            viewAnimator.setDisplayedChild(0);
                        }

                    }
                });

            }
        }, this) {
            @Override
            public ContentValues getRequestValues() {
                values.put("vcode", SmartApplication.getInstance().getCurrentUser().getVcode());
                // Null or empty ids are left out, so the first call and any choose-all selection
                // query without that filter.
                if (!TextUtils.isEmpty(deptId)) {
                    values.put("deptId", deptId);
                }
                if (!TextUtils.isEmpty(positionId)) {
                    values.put("positionId", positionId);
                }
                return values;
            }

        };
        NetModel.getInstance().ascyRequestData(request);
    }

    /**
     * Registers this activity so picker changes reach onSelected.
     */
    private void initDatePicker() {
        pickDatePV.setViewType(1);
        pickDatePV.setOnSelectedChangeListener(this);
    }

    /**
     * Toggles the calendar panel. cancelDatepicker and saveDatepicker both close it and reset the
     * flag, so the next toggle opens it.
     */
    public void showOrHideDatepicker() {
        isShowCalLL = !isShowCalLL;
        if (isShowCalLL) {
            calendarLL.setVisibility(View.VISIBLE);
        } else {
            calendarLL.setVisibility(View.GONE);
        }
    }

    public void cancelDatepicker() {
        isShowCalLL = false;
        calendarLL.setVisibility(View.GONE);
    }

    /**
     * selectedDate already holds the picked time from onSelected, so saving only closes the panel
     * and passes the date, formatted as year, month and day, to LogUtils.t.
     */
    public void saveDatepicker() {
        calendarLL.setVisibility(View.GONE);
        isShowCalLL = false;
        LogUtils.t(this, DateUtil.formatDate(selectedDate, "yyyy年MM月dd日"));
    }

    /**
     * Bound to both the header title and the arrow icon. The flag sets the list's visibility and
     * which arrow image is shown.
     */
    public void showOrHideList() {
        isShowList = !isShowList;
        if (isShowList) {
            dropDownLV.setVisibility(View.VISIBLE);
            dropDownIV.setImageResource(R.mipmap.user_zhiban_leader_bt_icon_xiala_selected);
        } else {
            dropDownLV.setVisibility(View.GONE);
            dropDownIV.setImageResource(R.mipmap.user_zhiban_leader_bt_icon_xiala);
        }
    }

    /**
     * Closes the position list first so it cannot stay open beside the department list, then
     * toggles the department list together with the divider and its arrow image.
     */
    public void selectDepartment() {
        positionIV.setImageResource(R.mipmap.user_zhiban_leader_icon_xiala);
        positionLV.setVisibility(View.GONE);
        isPositionShow = false;

        isDepartmentShow = !isDepartmentShow;
        if (isDepartmentShow) {
            dividerView.setVisibility(View.VISIBLE);
            departmentLV.setVisibility(View.VISIBLE);
            departmentIV.setImageResource(R.mipmap.user_zhiban_leader_icon_xiala_selected);
        } else {
            dividerView.setVisibility(View.GONE);
            departmentLV.setVisibility(View.GONE);
            departmentIV.setImageResource(R.mipmap.user_zhiban_leader_icon_xiala);
        }
    }

    public void selectPosition() {
        // Positions depend on a department, so until a non-empty department id is chosen the list
        // stays shut and a toast asks for a department first.
        if (EmptyUtils.isEmpty(selectedDepId)) {
            ToastUtils.showLongToast("请先选择部门");
        } else {
            departmentLV.setVisibility(View.GONE);
            departmentIV.setImageResource(R.mipmap.user_zhiban_leader_icon_xiala);
            isDepartmentShow = false;

            isPositionShow = !isPositionShow;
            if (isPositionShow) {
                dividerView.setVisibility(View.VISIBLE);
                positionLV.setVisibility(View.VISIBLE);
                positionIV.setImageResource(R.mipmap.user_zhiban_leader_icon_xiala_selected);
            } else {
                dividerView.setVisibility(View.GONE);
                positionLV.setVisibility(View.GONE);
                positionIV.setImageResource(R.mipmap.user_zhiban_leader_icon_xiala);
            }
        }
    }


    private void searchMembers() {
        // Always queries with both current selections; a department change has cleared the position.
        initMembers(selectedDepId, selectedPositionId);
    }

    public void back() {
        finish();
    }

    /**
     * Writes the picked time in milliseconds into the existing selectedDate object instead of
     * replacing it.
     */
    @Override
    public void onSelected(PickTimeView pickTimeView, long selected) {
        selectedDate.setTime(selected);
    }

    public Date getSelectedDate() {
        return selectedDate;
    }
}
