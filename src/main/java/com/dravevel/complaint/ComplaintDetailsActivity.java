/*
 * The dispatcher's complaint screen: its commit panel appears for status "0", and the handler's
 * phone goes into tv_phone_head. show adds the assignment inputs for an open complaint and the
 * result row. Clicks on the type or handler rows fetch the options through pick and keep the
 * choice in type and handler. commit sends both with the instructions through submit once both are
 * chosen.
 */
package com.dravevel.complaint;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dravevel.scenic.mlsx.R;
import com.dravevel.util.LogUtils;

/** The dispatcher's complaint: a new one gets a type, a handler and instructions; a handled one its return visit. */
public class ComplaintDetailsActivity extends ComplaintBaseActivity {

    TextView mTvComplatiType;
    TextView mTvComplatiPerson;
    EditText mEtContent;
    LinearLayout ll_et_content;
    LinearLayout ll_zhipersion;
    TextView mTvGai;
    LinearLayout ll_type;
    LinearLayout ll_clz_type;
    TextView mTvProcessPhone;
    ImageView img_gai_head;
    TextView tv_num_result;
    LinearLayout ll_num_result;
    /**
     * The chosen type and handler stay null until picked, and commit sends nothing while either is
     * null.
     */
    private String type;
    private JSONObject handler;

    public ComplaintDetailsActivity() {
        super(R.layout.activity_complaint_details, "0", R.id.tv_phone_head);
    }

    @Override
    void show(JSONObject c) {
        super.show(c);
        // Open means status "0": the type, handler and instruction inputs show, and the read-only
        // type row is hidden.
        boolean open = "0".equals(status);
        visible(ll_type, open);
        visible(ll_zhipersion, open);
        visible(ll_et_content, open);
        visible(ll_clz_type, !open);
        // The result row shows only when the detail carries a "result" key.
        visible(ll_num_result, c.containsKey("result"));
        tv_num_result.setText("处理结果：" + c.getString("result"));
    }

    @Override
    public void onViewClicked(View view) {
        // This screen's own ids are handled here, and every other click falls through to the
        // shared handling.
        if (view.getId() == R.id.tv_complaint_type) pick("complaintTypes", true);
        else if (view.getId() == R.id.ll_zhipersion) pick("complaintHandlers", false);
        else super.onViewClicked(view);
    }

    /** Loads the complaint types or the handlers and lets the dispatcher pick one. */
    private void pick(String segment, final boolean isType) {
        ComplaintRequest.send(this, segment, new ContentValues(), null, new ComplaintRequest.Answer() {
            @Override
            void ok(JSONObject json) {
                // Types arrive as plain strings, handlers as objects whose "name" is shown. The
                // dialog lists names in the array's order, so which indexes both names and items.
                final JSONArray items = json.getJSONArray("data");
                final String[] names = new String[items.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = isType ? items.getString(i) : items.getJSONObject(i).getString("name");
                }
                new AlertDialog.Builder(ComplaintDetailsActivity.this).setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (isType) {
                            type = names[which];
                            mTvComplatiType.setText(type);
                        } else {
                            // The whole handler object is kept, so commit can read its personId
                            // and showHandler can refresh the handler row with the name, phone and
                            // portrait.
                            handler = items.getJSONObject(which);
                            mTvComplatiPerson.setText(names[which]);
                            showHandler(handler);
                        }
                    }
                }).show();
            }
        });
    }

    @Override
    void commit() {
        if (type == null) {
            LogUtils.t(this, "请选择投诉类型");
        } else if (handler == null) {
            LogUtils.t(this, "请选择处理人");
        } else {
            ContentValues values = new ContentValues();
            values.put("type", type);
            // The chosen handler's personId goes as handlerId; ComplaintRequest.send separately
            // adds the current user's own personId.
            values.put("handlerId", handler.getString("personId"));
            // The instructions are sent as typed, even when empty.
            values.put("instructions", mEtContent.getText().toString());
            submit("complaintAssign", values, null);
        }
    }
}
