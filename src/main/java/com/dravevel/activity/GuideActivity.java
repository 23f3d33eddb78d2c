/*
 * Splash screen that waits two seconds, then either logs in automatically with credentials saved
 * in an earlier session or opens LoginActivity. The timer callback calls initViews, which reads
 * the stored "acc" and "pd" values; when both are present it calls login. The login callback
 * parses the server reply, caches the user in SmartApplication, SPUtil and SpFile, fills the
 * shared role map and opens MainActivity. Every other outcome opens LoginActivity and finishes
 * this screen: missing credentials, a non-zero code, absent fields, a parse exception or a failed
 * request.
 */
package com.dravevel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.daqsoft.videocall.report.common.SpFile;
import com.dravevel.entity.RolePermission;
import com.dravevel.entity.User;
import com.dravevel.net.RequestData;
import com.dravevel.scenic.mlsx.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.SPUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 启动页
 */
public class GuideActivity extends Activity {

    /**
     * Handle of the two-second delay; onDestroy disposes it so initViews is not reached after the
     * screen is gone.
     */
    private Disposable timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // The single emission after two seconds starts the credential check; the emitted value
        // itself is ignored.
        timer = Observable.timer(2, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                initViews();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.dispose();
    }

    private void initViews(){
        try {
            String acc = SPUtil.getString("acc");
            String pd = SPUtil.getString("pd");
            // Both the account and the password must be non-empty; if either was never saved, the
            // user goes to the login screen.
            if (!TextUtils.isEmpty(acc) && !TextUtils.isEmpty(pd)){
                // The stored password is passed both as the request password and as paswordOld,
                // the value saved back under "pd".
                login("https://api.scenic.example/api/rest/app/login", acc, pd, pd);
            } else {
                // finish keeps the splash out of the back stack, so pressing back on the next
                // screen does not return here.
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 登录
     *
     */
    public void login(String url, final String userName, String password, final String paswordOld) {
        // The reply is parsed as JSON with an integer "code" and a "data" object; only onSuccess
        // and onFail change screens, and onFinish does nothing.
        RequestData.login(url, userName, password, new RequestData.OnDataBack() {
                    @Override
                    public void onSuccess(String data) {
                        LogUtils.e(data);
                        try {
                            JSONObject parseObject = JSONObject.parseObject(data);
                            JSONObject dataObject = parseObject.getJSONObject("data");
                            int code = parseObject.getIntValue("code");
                            // Success needs code 0 plus non-empty "vcode" and "personId" inside
                            // data; for example, a reply with code 0 but no personId goes back to
                            // the login screen.
                            if (code == 0) {
                                if (EmptyUtils.isNotEmpty(dataObject.getString("vcode")) && EmptyUtils.isNotEmpty(dataObject.getString("personId"))) {
                                    User user = JSON.parseObject(parseObject.getString("data"), User.class);

                                    // The credentials and the vcode are stored again so the next
                                    // launch can repeat this automatic login.
                                    SPUtil.remove("VOCODES");
                                    SPUtil.putString("acc", userName);
                                    SPUtil.putString("pd", paswordOld);
                                    SPUtil.putString("VOCODES", user.getVcode());
                                    LogUtils.i("User === " + user);
                                    SmartApplication.getInstance().setUser(null);
                                    SmartApplication.getInstance().setUser(user);
                                    // 将常用的数据缓存
                                    SPUtil.putString("id", user.getId());
                                    SPUtil.putString("personId", user.getPersonId());
                                    SPUtil.putString("environmentPersonType", user.getEnvironmentPersonType());
                                    SPUtil.putString("name", user.getName());
                                    SPUtil.putString("job", user.getJob());
                                    //存储本地的数据
                                    SpFile.putString("id", user.getId());
                                    SpFile.putString("personId", user.getPersonId());
                                    SpFile.putString("name", user.getName());
                                    SpFile.putString("job", user.getJob());
                                    // Each key of data.rolePermission becomes a roleMap entry
                                    // holding its array parsed as RolePermission objects; for
                                    // example, a key "xxfb" with two items yields a two-element
                                    // list, which InfoAnnounceActivity later reads to build its
                                    // menu.
                                    Map roleMap = SmartApplication.getInstance().getRoleMap();
                                    // If rolePermission is absent this throws, and the catch below
                                    // opens the login screen even though the user values above are
                                    // already stored.
                                    JSONObject rolePermission = parseObject.getJSONObject("data").getJSONObject("rolePermission");
                                    for (Map.Entry<String, Object> entry : rolePermission.entrySet()) {
                                        String key = entry.getKey();
                                        roleMap.put(key, JSON.parseArray(rolePermission.getString(key), RolePermission.class));
                                    }
                                    startActivity(new Intent(GuideActivity.this, MainActivity.class));
                                    // A service intent registered on SmartApplication, if there is
                                    // one, is stopped once MainActivity has been started.
                                    if (EmptyUtils.isNotEmpty(SmartApplication.getIntent())) {
                                        stopService(SmartApplication.getIntent());
                                    }
                                    finish();
                                } else {
                                    startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                                    finish();
                                }
                            } else {
                                startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                                finish();
                            }
                        } catch (Exception e) {
                            startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                            finish();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail() {
                        startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                        finish();
                    }

                    @Override
                    public void onFinish() {

                    }
                }
        );
    }
}
