/*
 * Reads a date from the intent, requests patrol/getTaskFuture for the current user and that date,
 * and shows the tasks in an expandable list. Each task becomes one top-level row with a single
 * child row. The rows are built in the network callback and handed to ExpandAdapter on the UI
 * thread. An empty result shows the empty-state text instead.
 */
package com.dravevel.activity.mine;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.adapter.expandrecycleview.ExpandAdapter;
import com.dravevel.adapter.expandrecycleview.Leve0Item;
import com.dravevel.adapter.expandrecycleview.Leve1Item;
import com.dravevel.entity.EleTaskFuture;
import com.dravevel.net.RequestData;
import com.dravevel.net.SuiNingAsynRequest;
import com.dravevel.net_module.NetCallback;
import com.dravevel.net_module.NetModel;
import com.dravevel.scenic.mlsx.R;

import java.util.ArrayList;

/** The user's patrol tasks of "taskdate" (yyyy-MM-dd), in the patrol screen's task list. */
public class TaskActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task);
        // Declared final so getRequestValues can send it. A missing extra leaves it null.
        final String date = getIntent().getStringExtra("taskdate");
        ((TextView) findViewById(R.id.headerTitleTV)).setText("今日任务");
        findViewById(R.id.headerBackIV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final RecyclerView list = findViewById(R.id.taskRV);
        list.setLayoutManager(new LinearLayoutManager(this));
        NetModel.getInstance().ascyRequestData(new SuiNingAsynRequest(RequestData.BASE_URL + "patrol/getTaskFuture", "POST", new NetCallback() {
            @Override
            public void onResponse(JSONObject result) {
                final ArrayList<MultiItemEntity> rows = new ArrayList<>();
                // Each task gives a level-0 row with plan time and point name, plus one level-1
                // child carrying point name, plan time and task id. Expanding a row therefore
                // shows exactly its own task.
                for (EleTaskFuture.Task task : result.toJavaObject(EleTaskFuture.class).getDatas()) {
                    Leve0Item row = new Leve0Item(task.getPlanTime(), task.getPointName());
                    row.addSubItem(new Leve1Item(task.getPointName(), task.getPlanTime(), task.getTaskId()));
                    rows.add(row);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        list.setAdapter(new ExpandAdapter(rows, TaskActivity.this));
                        // The empty-state text is visible only when no task came back. The list
                        // still gets an adapter, with no rows.
                        findViewById(R.id.taskEmptyTV).setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
            }
        }, this) {
            @Override
            public ContentValues getRequestValues() {
                // Sends the logged-in user's person id with the date from the intent.
                values.put("personId", SmartApplication.getInstance().getCurrentUser().getPersonId());
                values.put("date", date);
                return values;
            }
        });
    }
}
