/*
 * Compose screen. The intent's "array" JSON becomes a list of channels, and a checkbox is added
 * for each in the same order, so box i stands for channel i. Send collects the codes of ticked
 * boxes, checks title, content and channel choice, then posts them with the user's vcode and
 * personId. A response closes the screen; an error keeps it open and shows a toast.
 */
package com.dravevel.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dravevel.entity.Menu;
import com.dravevel.entity.User;
import com.dravevel.net.RequestData;
import com.dravevel.net.SuiNingAsynRequest;
import com.dravevel.net_module.NetCallback;
import com.dravevel.net_module.NetErrorHandle;
import com.dravevel.net_module.NetModel;
import com.dravevel.scenic.mlsx.R;
import com.dravevel.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/** A new message with title and content, sent to the ticked channels of "array"; result 10000 once sent. */
public class NewInfoAnnounceActivity extends Activity {

    private EditText titleET;
    private EditText contentET;
    /**
     * Kept parallel to channels: index i in both refers to the same channel.
     */
    private final List<CheckBox> boxes = new ArrayList<>();
    private List<Menu> channels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_info_announce);
        ((TextView) findViewById(R.id.headerTitleTV)).setText("发布信息");
        TextView sendTV = findViewById(R.id.headerRightTV);
        sendTV.setText("发送");
        sendTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        findViewById(R.id.headerBackIV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleET = findViewById(R.id.titleET);
        contentET = findViewById(R.id.contentET);
        // Parsed once; the checkboxes are built from this list, and send reads codes back from it
        // by index.
        channels = JSON.parseArray(getIntent().getStringExtra("array"), Menu.class);
        LinearLayout channelLL = findViewById(R.id.channelLL);
        for (Menu menu : channels) {
            CheckBox box = new CheckBox(this);
            box.setText(menu.getName());
            channelLL.addView(box);
            boxes.add(box);
        }
    }

    private void send() {
        final String title = titleET.getText().toString().trim();
        final String content = contentET.getText().toString().trim();
        final List<String> types = new ArrayList<>();
        // Codes are gathered in box order, e.g. ticking boxes 0 and 2 with codes "a" and "c" gives
        // [a, c].
        for (int i = 0; i < boxes.size(); i++) {
            if (boxes.get(i).isChecked()) {
                types.add(channels.get(i).getCode());
            }
        }
        // The text check comes before the channel check, so when both are missing the
        // title-and-content message shows.
        if (title.isEmpty() || content.isEmpty()) {
            ToastUtils.showShortToast("请输入标题和内容");
            return;
        }
        if (types.isEmpty()) {
            ToastUtils.showShortToast("请选择发布渠道");
            return;
        }
        // Read once on the UI thread. The request values below use this captured user.
        final User user = SmartApplication.getInstance().getCurrentUser();
        NetModel.getInstance().ascyRequestData(new SuiNingAsynRequest(RequestData.BASE_URL + "message/publishMessage", "POST", new NetCallback() {
            @Override
            public void onResponse(JSONObject result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The caller receives result 10000 whenever a response arrives; the body
                        // is not inspected here.
                        setResult(10000);
                        finish();
                    }
                });
            }
        }, new NetErrorHandle() {
            @Override
            public void commonHandler(final String msg, final int type) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Type -1 shows the fixed network message instead of msg.
                        ToastUtils.showShortToast(type == -1 ? "网络异常，请稍后重试" : msg);
                    }
                });
            }
        }, this) {
            @Override
            public ContentValues getRequestValues() {
                values.put("vcode", user.getVcode());
                values.put("personId", user.getPersonId());
                values.put("title", title);
                values.put("content", content);
                // Codes are joined with commas, e.g. [a, c] becomes "a,c".
                values.put("ditchTypes", TextUtils.join(",", types));
                return values;
            }
        });
    }
}
