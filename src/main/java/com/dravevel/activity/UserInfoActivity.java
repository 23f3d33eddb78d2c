/*
 * Shows a profile passed under "infoJo" as four labelled text fields. The head image is drawn as a
 * circle, with the default head resource passed alongside the headPortrait value.
 */
package com.dravevel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dravevel.scenic.mlsx.R;
import com.dravevel.util.ImgUtils;

/** The profile that the me page hands over as "infoJo". */
public class UserInfoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ((TextView) findViewById(R.id.headerTitleTV)).setText("个人信息");
        findViewById(R.id.headerBackIV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The extra must be a JSONObject. A missing key shows its label followed by "null", since
        // string concatenation turns null into that text.
        JSONObject info = (JSONObject) getIntent().getSerializableExtra("infoJo");
        ((TextView) findViewById(R.id.infoNameTV)).setText("姓名：" + info.getString("name"));
        ((TextView) findViewById(R.id.infoDepartmentTV)).setText("部门：" + info.getString("department"));
        ((TextView) findViewById(R.id.infoDutyTV)).setText("职务：" + info.getString("duty"));
        ((TextView) findViewById(R.id.infoPhoneTV)).setText("电话：" + info.getString("phone"));
        ImgUtils.showImageViewToCircle(this, R.mipmap.user_signin_list_image_head_default_120,
                info.getString("headPortrait"), (ImageView) findViewById(R.id.infoHeadIV));
    }
}
