/*
 * Collects an event report and posts it to the server as one multipart form. The address, latitude
 * and longitude come from the launching intent's extras. The event type comes from a server list
 * picked in a dialog. Photos, video or audio come from the MediaBlock, which receives every click
 * this activity does not handle and every activity result. Submitting needs a title, content and
 * type; success closes the screen, and request errors go to the shared toast handler.
 */
package com.dravevel.activity.ele;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.entity.User;
import com.dravevel.net.RequestData;
import com.dravevel.net.SuiNingAsynRequest;
import com.dravevel.net_module.NetCallback;
import com.dravevel.net_module.NetErrorHandle;
import com.dravevel.net_module.NetModel;
import com.dravevel.scenic.mlsx.R;
import com.dravevel.util.ToastUtils;
import com.dravevel.view.media.MediaBlock;

import java.io.IOException;

import okhttp3.MultipartBody;
import okhttp3.Request;

/** Event collection: a guard reports an event at the location the patrol screen gives. */
public class EleColoctActivity extends BaseFragmentActivity {

    ImageView headerBackIV;
    TextView mTitle;
    GridView uploadGridView;
    TextView mEtLocation;
    EditText mEtContent;
    EditText mEtTopName;
    Button mTypeBtn;
    ImageView imgVideoPlay;
    ImageView imgShowVideo;
    ImageView mImgVideoDel;
    ImageView imgAddVideo;
    Chronometer chronometer;
    ImageView mImgAudio;
    RelativeLayout audioLayout;
    TextView info;
    ImageView micIcon;
    ImageView mImgAudioTag;
    ImageView mImgAudioPlay;
    ImageView mImgAudioDel;

    private MediaBlock media;
    private String typeId;
    /**
     * Built when the activity is constructed, before onCreate; it only holds the activity and
     * posts a toast later, when an error actually arrives.
     */
    private final NetErrorHandle errors = ElectronManageListActivity.toastErrors(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it already exists when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_ele_coloct);
        super.onCreate(savedInstanceState);
        mTitle.setText("事件采集");
        mEtLocation.setText(extra("address"));
        media = new MediaBlock(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.btn_typeshijian:
                pickType();
                break;
            case R.id.ac_electron_tv_queding:
                submit();
                break;
            // Any other clicked view is passed to the MediaBlock to handle.
            default:
                media.onClick(view);
        }
    }

    /**
     * Missing extras become empty strings, so the address label and the form parts below never
     * receive null.
     */
    private String extra(String key) {
        String value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }

    private void pickType() {
        // The types are fetched on every press and never cached, so a failed fetch leaves the
        // current typeId unchanged.
        NetModel.getInstance().ascyRequestData(new SuiNingAsynRequest(RequestData.BASE_URL + "event/getEventTypes", "GET", new NetCallback() {
            @Override
            public void onResponse(JSONObject result) {
                // This runs off the UI thread, so the names are built here and only the dialog is
                // posted. Each name keeps the index of its type object, so a chosen row maps
                // straight back to its id.
                final JSONArray types = result.getJSONArray("datas");
                final String[] names = new String[types.size()];
                for (int i = 0; i < names.length; i++) names[i] = types.getJSONObject(i).getString("name");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new AlertDialog.Builder(EleColoctActivity.this).setItems(names, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Picking row 2 stores the id of datas[2] and shows that row's
                                // name; submit only checks that typeId is non-null.
                                typeId = types.getJSONObject(which).getString("id");
                                mTypeBtn.setText(names[which]);
                            }
                        }).show();
                    }
                });
            }
        }, errors, this) {
            @Override
            public ContentValues getRequestValues() {
                // Adds the current user's vcode to the request's values before they are sent.
                values.put("vcode", SmartApplication.getInstance().getCurrentUser().getVcode());
                return values;
            }
        });
    }

    private void submit() {
        String title = mEtTopName.getText().toString().trim();
        String content = mEtContent.getText().toString().trim();
        // The checks run in this order and stop at the first gap, so an empty title is reported
        // even when content and type are also missing.
        if (title.isEmpty()) {
            ToastUtils.showShortToast("请输入事件标题");
        } else if (content.isEmpty()) {
            ToastUtils.showShortToast("请输入事件内容");
        } else if (typeId == null) {
            ToastUtils.showShortToast("请选择事件类型");
        } else {
            User user = SmartApplication.getInstance().getCurrentUser();
            // Location, latitude and longitude are sent as text exactly as the intent gave them,
            // or as empty strings when absent.
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("vcode", user.getVcode())
                    .addFormDataPart("personId", user.getPersonId())
                    .addFormDataPart("type", typeId)
                    .addFormDataPart("title", title)
                    .addFormDataPart("content", content)
                    .addFormDataPart("location", extra("address"))
                    .addFormDataPart("latitude", extra("latitude"))
                    .addFormDataPart("longitude", extra("longitude"));
            try {
                // Media files are appended to the same form. If reading one fails, nothing is sent
                // and the user stays on the form.
                media.addTo(body);
            } catch (IOException e) {
                ToastUtils.showShortToast("文件读取失败");
                return;
            }
            NetCallback callback = new NetCallback() {
                @Override
                public void onResponse(JSONObject result) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShortToast("提交成功");
                            finish();
                        }
                    });
                }
            };
            // Errors from this upload go to the same toast handler as the type list.
            callback.setErrorHandle(errors);
            // enqueue takes an OkHttp callback, so the upload finishes on the client's threads.
            // That is why the success handler posts its toast and finish back to the UI thread.
            NetModel.getInstance().getClient().newCall(new Request.Builder()
                    .url(RequestData.BASE_URL + "event/addCollectEvent").post(body.build()).build()).enqueue(callback);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the MediaBlock, whatever its request code.
        media.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The MediaBlock is released before the activity is torn down.
        media.release();
        super.onDestroy();
    }
}
