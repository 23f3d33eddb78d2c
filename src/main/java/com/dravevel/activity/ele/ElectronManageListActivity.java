/*
 * Lists either security events or collected events for the current user, depending on the
 * ELELISTTYPE extra, and opens a row's detail screen. The list type decides three things together:
 * the header title, the type sent with the list request, and which detail activity a tap opens.
 * The list loads once in onCreate and is replaced on the UI thread when the answer arrives. The
 * toastErrors helper here is also used by the collection screen to report failures.
 */
package com.dravevel.activity.ele;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.elemanager.EleTodayCollectXqActivity;
import com.dravevel.entity.User;
import com.dravevel.net.RequestData;
import com.dravevel.net.SuiNingAsynRequest;
import com.dravevel.net_module.HttpResultBean;
import com.dravevel.net_module.NetCallback;
import com.dravevel.net_module.NetErrorHandle;
import com.dravevel.net_module.NetModel;
import com.dravevel.scenic.mlsx.R;
import com.dravevel.util.Consts;
import com.dravevel.util.ToastUtils;

import java.util.List;

/** The security events (list type Consts.ELEANBAO) or the collected events; a row opens its detail. */
public class ElectronManageListActivity extends Activity {

    /**
     * The adapter starts with no data, so the list stays empty until the request below answers.
     */
    private final BaseQuickAdapter<JSONObject, BaseViewHolder> adapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_ele_event, null) {
        @Override
        protected void convert(BaseViewHolder helper, JSONObject item) {
            // getIntValue gives 0 for a missing status. Rows show handled for 1, unhandled for -1,
            // and unassigned for 0 or any other value.
            int status = item.getIntValue("status");
            helper.setText(R.id.item_ele_title, item.getString("title"))
                    .setText(R.id.item_ele_time, item.getString("time"))
                    .setText(R.id.item_ele_status, status == 1 ? "已处理" : status == -1 ? "未处理" : "未分配");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ele_list);
        // The type may be null. Any value other than Consts.ELEANBAO, including null, is treated
        // as the collected list.
        final String type = getIntent().getStringExtra(Consts.ELELISTTYPE);
        ((TextView) findViewById(R.id.headerTitleTV)).setText(Consts.ELEANBAO.equals(type) ? "安保事件" : "采集事件");
        findViewById(R.id.headerBackIV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView list = findViewById(R.id.ele_list_rv);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // The id and status are passed as strings, so a numeric status of 1 arrives as
                // "1".
                startActivity(new Intent(ElectronManageListActivity.this,
                        Consts.ELEANBAO.equals(type) ? EleAnListXqActivity.class : EleTodayCollectXqActivity.class)
                        .putExtra(Consts.EleId, adapter.getItem(position).getString("id"))
                        .putExtra(Consts.EleStuts, adapter.getItem(position).getString("status")));
            }
        });
        final User user = SmartApplication.getInstance().getCurrentUser();
        // The request sends vcode, personId and the list type, with a null type sent as an empty
        // string.
        NetModel.getInstance().ascyRequestData(new SuiNingAsynRequest(RequestData.BASE_URL + "event/getEleEventList", "GET", new NetCallback(JSONObject.class) {
            @Override
            @SuppressWarnings("unchecked")
            public void onResponse(final HttpResultBean result) {
                // The answer arrives off the UI thread, so setNewData is posted to it. datas is
                // cast to a list of JSONObject, the class given to this callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setNewData((List<JSONObject>) result.getDatas());
                    }
                });
            }
        }, toastErrors(this), this) {
            @Override
            public ContentValues getRequestValues() {
                values.put("vcode", user.getVcode());
                values.put("personId", user.getPersonId());
                values.put("type", type == null ? "" : type);
                return values;
            }
        });
    }

    /** Shows a failed request's message, or that the network failed. */
    static NetErrorHandle toastErrors(final Activity activity) {
        return new NetErrorHandle() {
            @Override
            public void commonHandler(final String msg, final int code) {
                // Posted to the UI thread because errors can be reported from network threads.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A code of -1 shows a network-failure message; any other code shows the
                        // server's message unchanged.
                        ToastUtils.showShortToast(code == -1 ? "网络连接失败" : msg);
                    }
                });
            }
        };
    }
}
