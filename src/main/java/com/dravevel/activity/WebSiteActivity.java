/*
 * Message list for one channel. The intent supplies the title "name" and the channel "type", and a
 * GET to getDitchMessages sends the type with the user's vcode. Each returned message becomes one
 * three-line text row (title, time, content) in a plain ListView.
 */
package com.dravevel.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dravevel.net.RequestData;
import com.dravevel.net.SuiNingAsynRequest;
import com.dravevel.net_module.NetCallback;
import com.dravevel.net_module.NetModel;
import com.dravevel.scenic.mlsx.R;

import java.util.ArrayList;
import java.util.List;

/** The messages published on the channel "type", under the title "name". */
public class WebSiteActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_site);
        ((TextView) findViewById(R.id.headerTitleTV)).setText(getIntent().getStringExtra("name"));
        findViewById(R.id.headerBackIV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Final so the network callback can set its adapter later.
        final ListView msgLV = findViewById(R.id.msgLV);
        final String type = getIntent().getStringExtra("type");
        NetModel.getInstance().ascyRequestData(new SuiNingAsynRequest(RequestData.BASE_URL + "message/getDitchMessages", "GET", new NetCallback() {
            @Override
            public void onResponse(JSONObject result) {
                JSONArray datas = result.getJSONArray("datas");
                final List<String> items = new ArrayList<>();
                // The null check in the loop condition turns a missing datas array into an empty
                // list rather than an error.
                for (int i = 0; datas != null && i < datas.size(); i++) {
                    JSONObject m = datas.getJSONObject(i);
                    // E.g. title "Notice", time "09:00" and content "Closed" give
                    // "Notice\n09:00\nClosed".
                    items.add(m.getString("title") + "\n" + m.getString("time") + "\n" + m.getString("content"));
                }
                // Items are built on the callback thread; only setAdapter is posted to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        msgLV.setAdapter(new ArrayAdapter<>(WebSiteActivity.this, android.R.layout.simple_list_item_1, items));
                    }
                });
            }
        }, this) {
            @Override
            public ContentValues getRequestValues() {
                values.put("vcode", SmartApplication.getInstance().getCurrentUser().getVcode());
                // type is put as read from the intent, so a missing extra is sent as null.
                values.put("type", type);
                return values;
            }
        });
    }
}
