/*
 * Settings screen with one listener for two views. The password row opens ModifyPwdActivity, and
 * any other click, which here can only be the back icon, finishes the screen.
 */
package com.dravevel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dravevel.activity.mine.ModifyPwdActivity;
import com.dravevel.scenic.mlsx.R;

/** Settings: the way to the password screen. */
public class SettingActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ((TextView) findViewById(R.id.headerTitleTV)).setText("设置");
        findViewById(R.id.headerBackIV).setOnClickListener(this);
        findViewById(R.id.modifyPwdTV).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any id other than modifyPwdTV is treated as back, so a new clickable row needs its own
        // branch.
        if (v.getId() == R.id.modifyPwdTV) {
            startActivity(new Intent(this, ModifyPwdActivity.class));
        } else {
            finish();
        }
    }
}
