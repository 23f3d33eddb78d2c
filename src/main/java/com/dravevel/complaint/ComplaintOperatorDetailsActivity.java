/*
 * The handler's complaint screen: its commit panel appears for status "1", and the handler's phone
 * goes into tv_phone_call. show reveals the remark section in status "1" and the result row when a
 * result exists. commit requires a non-empty result, reads the selected images as bytes and sends
 * both as a multipart complaintHandle submission.
 */
package com.dravevel.complaint;

import android.content.ContentValues;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dravevel.scenic.mlsx.R;
import com.dravevel.util.LogUtils;
import com.dravevel.view.imgselect.ImageSelectionView;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** The handler's complaint: while being handled he writes the result with pictures; a handled one takes its return visit. */
public class ComplaintOperatorDetailsActivity extends ComplaintBaseActivity {

    TextView tv_phone_call;
    ImageSelectionView remaksImgselectedview;
    LinearLayout ll_clz_num;
    TextView tv_clz_num;

    public ComplaintOperatorDetailsActivity() {
        super(R.layout.activity_complaint_operator_details, "1", R.id.tv_phone_call);
    }

    @Override
    void show(JSONObject c) {
        super.show(c);
        visible(findViewById(R.id.ll_remark), "1".equals(status));
        visible(ll_clz_num, c.containsKey("result"));
        tv_clz_num.setText("处理结果：" + c.getString("result"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed on to the image selection view with its codes.
        remaksImgselectedview.addPicked(requestCode, resultCode, data);
    }

    @Override
    void commit() {
        // The text is trimmed, so a result of only spaces counts as empty.
        String result = ((EditText) findViewById(R.id.et_remark)).getText().toString().trim();
        if (result.isEmpty()) {
            LogUtils.t(this, "请填写处理结果");
            return;
        }
        // A TreeMap sends the parts in key order; keys are img0, img1 and so on, in the order
        // readImages returns, and with eleven images img10 sorts before img2.
        Map<String, byte[]> files = new TreeMap<>();
        try {
            List<byte[]> images = remaksImgselectedview.readImages();
            for (int i = 0; i < images.size(); i++) files.put("img" + i, images.get(i));
        } catch (IOException e) {
            LogUtils.t(this, "图片读取失败");
            return;
        }
        ContentValues values = new ContentValues();
        values.put("result", result);
        // A non-null files map makes ComplaintRequest build a multipart form even when no image
        // was picked.
        submit("complaintHandle", values, files);
    }
}
