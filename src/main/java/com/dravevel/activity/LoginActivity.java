/*
 * Login screen. It checks that both fields are filled, then posts them through RequestData.login.
 * On an accepted answer it builds the User, stores the account, password and profile keys in two
 * preference stores, and rebuilds the application's role map. It then opens MainActivity and
 * finishes itself so back does not return here. Any rejection shows the server message or a
 * generic failure text.
 */
package com.dravevel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.daqsoft.videocall.report.common.SpFile;
import com.dravevel.entity.RolePermission;
import com.dravevel.entity.User;
import com.dravevel.net.RequestData;
import com.dravevel.scenic.mlsx.R;
import com.dravevel.util.SPUtil;
import com.dravevel.util.ToastUtils;

/** Login with account and password; on success the account is saved and the home page opens. */
public class LoginActivity extends Activity {

    private EditText accountET;
    private EditText passwordET;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        accountET = findViewById(R.id.accountET);
        passwordET = findViewById(R.id.passwordET);
        findViewById(R.id.loginBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        final String account = accountET.getText().toString().trim();
        final String password = passwordET.getText().toString().trim();
        // Both values are trimmed first, so input of only spaces counts as empty and no request is
        // sent.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            ToastUtils.showShortToast("请输入账号和密码");
            return;
        }
        RequestData.login("https://api.scenic.example/api/rest/app/login", account, password, new RequestData.OnDataBack() {
            @Override
            public void onSuccess(String json) {
                JSONObject result = JSONObject.parseObject(json);
                JSONObject data = result.getJSONObject("data");
                // Accepted only when code is 0 and data carries a non-empty vcode and personId. An
                // answer with code 0 but no vcode still counts as a failure.
                if (result.getIntValue("code") != 0 || data == null
                        || TextUtils.isEmpty(data.getString("vcode")) || TextUtils.isEmpty(data.getString("personId"))) {
                    // Falls back to the fixed failure text when message is missing or empty.
                    ToastUtils.showShortToast(TextUtils.isEmpty(result.getString("message")) ? "登录失败" : result.getString("message"));
                    return;
                }
                User user = JSON.parseObject(data.toJSONString(), User.class);
                SPUtil.putString("acc", account);
                SPUtil.putString("pd", password);
                SPUtil.putString("VOCODES", user.getVcode());
                // Sets the application-wide user that later screens read vcode and personId from.
                SmartApplication.getInstance().setUser(user);
                // SPUtil receives five keys. The video-call file receives the same keys except
                // environmentPersonType.
                for (String key : new String[]{"id", "personId", "environmentPersonType", "name", "job"}) {
                    SPUtil.putString(key, data.getString(key));
                }
                for (String key : new String[]{"id", "personId", "name", "job"}) {
                    SpFile.putString(key, data.getString(key));
                }
                JSONObject roles = data.getJSONObject("rolePermission");
                // Cleared before refilling so roles from an earlier login don't linger. Each value
                // is parsed as a list of RolePermission.
                SmartApplication.getInstance().getRoleMap().clear();
                for (String key : roles.keySet()) {
                    SmartApplication.getInstance().getRoleMap().put(key, JSON.parseArray(roles.getString(key), RolePermission.class));
                }
                // Runs only after user, preferences and roles are all stored, so the home page
                // starts with a complete session.
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
            }

            @Override
            public void onFail() {
                ToastUtils.showShortToast("网络异常，请稍后重试");
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
