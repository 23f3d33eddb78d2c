/*
 * Sign-in screen. On open it sends a GET to learn today's sign-in, and the button sends a POST to
 * the same endpoint. Both go through one request helper carrying the user's vcode and personId.
 * Both answers use the same handler, which writes the sign-in time when present.
 */
package com.dravevel.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dravevel.net.SuiNingAsynRequest;
import com.dravevel.net_module.NetCallback;
import com.dravevel.net_module.NetModel;
import com.dravevel.scenic.mlsx.R;

/** Today's sign-in: shows its time, or signs the user in. */
public class SigninActivity extends Activity {

    private TextView timeTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin);
        ((TextView) findViewById(R.id.headerTitleTV)).setText("签到");
        timeTV = findViewById(R.id.signinTimeTV);
        findViewById(R.id.headerBackIV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.signinBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                request("POST");
            }
        });
        // Runs at start, so a user who has already signed in sees the time without pressing the
        // button.
        request("GET");
    }

    /** GET reads today's sign-in, POST signs in; either answers with today's sign-in time. */
    private void request(String method) {
        NetModel.getInstance().ascyRequestData(new SuiNingAsynRequest("http://api.scenic.example/api/rest/sign/signIn", method, new NetCallback() {
            @Override
            public void onResponse(JSONObject result) {
                // Read on the callback thread; only the view update is posted to the UI thread.
                final JSONObject data = result.getJSONObject("data");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // No data or an empty signTime leaves the label unchanged, so an answer
                        // without a time shows nothing new.
                        if (data != null && !TextUtils.isEmpty(data.getString("signTime"))) {
                            timeTV.setText("今日签到时间：" + data.getString("signTime"));
                        }
                    }
                });
            }
        }, this) {
            @Override
            public ContentValues getRequestValues() {
                // Both values come from the user set at login and are read when the request builds
                // its values.
                values.put("vcode", SmartApplication.getInstance().getCurrentUser().getVcode());
                values.put("personId", SmartApplication.getInstance().getCurrentUser().getPersonId());
                return values;
            }
        });
    }
}
