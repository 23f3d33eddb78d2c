/*
 * Loads one collected event by id, fills the detail views from its data, and lets the manager
 * assign the event while it has no handler. To assign, the manager picks a handler and two dates,
 * writes requirements and can attach media, then the assignment is posted. onCreate calls load,
 * whose answer goes to show, and show decides from the status which blocks are visible.
 * pickHandler stores the chosen handler JSON in handler, and assign later reads its personId. All
 * requests go through ManagerRequest. One MediaBlock instance is shared by the click handler,
 * onActivityResult, assign and onDestroy.
 */
package com.dravevel.activity.elemanager;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.scenic.mlsx.R;
import com.dravevel.util.Consts;
import com.dravevel.util.ImgUtils;
import com.dravevel.util.ToastUtils;
import com.dravevel.view.media.MediaBlock;
import com.dravevel.view.stateload.MultipleStatusView;

import java.io.IOException;
import java.util.Arrays;

import okhttp3.MultipartBody;

/** A collected event for the manager: while unassigned, assign it a handler; else its assignment and result. */
public class EleTodayCollectXqActivity extends BaseFragmentActivity {

    TextView mTvTitle;
    TextView mTvPersion;
    TextView mTvPerPhone;
    ImageView mImgTop;
    TextView mTop;
    TextView mTopName;
    RecyclerView mRv;
    TextView mTvLocation;
    TextView mTvColectPeople;
    TextView mTvType;
    TextView mTvPhone;
    TextView mTvRoute;
    TextView mTvTimeLeft;
    TextView mTvTimeRight;
    EditText mEtContent;
    LinearLayout mLlNoBianji;
    LinearLayout mLlCanSected;
    TextView mTvName;
    LinearLayout mLlYichuli;
    LinearLayout mLlEditext;
    TextView mTvDelayName;
    TextView mTvqi;
    TextView mTvtaskContent;
    TextView mTvdettime;
    TextView mTvFinish;
    TextView mLlBottom;
    GridView uploadGridView;
    ImageView imgVideoPlay;
    ImageView imgShowVideo;
    ImageView mImgVideoDel;
    ImageView imgAddVideo;
    RecyclerView mShowRv;
    LinearLayout mll_img;
    MultipleStatusView mStateView;
    Chronometer chronometer;
    ImageView mImgAudio;
    RelativeLayout audioLayout;
    TextView info;
    ImageView micIcon;
    ImageView mImgAudioTag;
    ImageView mImgAudioPlay;
    ImageView mImgAudioDel;
    /**
     * Holds the picked media. It receives the clicks not handled here and every activity result,
     * adds its files to the assignment body, and is released in onDestroy.
     */
    private MediaBlock media;
    /**
     * Event id from the Consts.EleId extra, sent both when loading the detail and when assigning.
     */
    private String id;
    /**
     * The handler object chosen in the dialog. It is null until a choice is made, and assign
     * refuses to send while it is null.
     */
    private JSONObject handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so whatever the base onCreate does with
        // the content view already finds this layout.
        setContentView(R.layout.activity_ele_today_collect_xq);
        super.onCreate(savedInstanceState);
        mTvTitle.setText("采集事件详情");
        id = getIntent().getStringExtra(Consts.EleId);
        media = new MediaBlock(this);
        mImgAudioPlay.setOnClickListener(media);
        mImgAudioDel.setOnClickListener(media);
        // Both image grids show three cells per row: mRv shows the event's images and mShowRv
        // shows the images of the handling.
        mRv.setLayoutManager(new GridLayoutManager(this, 3));
        mShowRv.setLayoutManager(new GridLayoutManager(this, 3));
        // Retry from the error state repeats the same load.
        mStateView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });
        load();
    }

    private void load() {
        // The loading state stays until the answer arrives. A null answer, from a network failure
        // or a non-zero code, switches to the error view with its retry.
        mStateView.showLoading();
        ManagerRequest.post(this, "getCollectDetail", new ManagerRequest.Back() {
            @Override
            public void onData(JSONObject answer) {
                if (answer == null) {
                    mStateView.showError();
                } else {
                    // Content is shown only after show has filled every view.
                    show(answer.getJSONObject("data"));
                    mStateView.showContent();
                }
            }
        }, "id", id);
    }

    private void show(JSONObject d) {
        // Status 1 means handled and -1 means assigned but not handled; any other value counts as
        // unassigned. For example, status -1 gives the top text 未处理, hides the assignment form,
        // shows the assignment block and keeps the result block hidden. Status 0 gives 未分配 and
        // shows the form.
        int status = d.getIntValue("status");
        boolean assigned = status == 1 || status == -1;
        mImgTop.setImageResource(status == 1 ? R.mipmap.yichuli : R.mipmap.icon_weichuli);
        mTop.setText(status == 1 ? "已处理" : assigned ? "未处理" : "未分配");
        mTopName.setText(d.getString("title"));
        mTvType.setText("类型：" + d.getString("typeName"));
        mTvLocation.setText("地点：" + d.getString("location"));
        mTvColectPeople.setText("采集人：" + d.getString("collector"));
        mTvPhone.setText("电话：" + d.getString("phone"));
        mTvRoute.setText("路线：" + d.getString("route"));
        mRv.setAdapter(images(d.getString("eventAccessory")));
        // The handler selection, requirement input, media and confirm button are offered only
        // while the event is unassigned.
        for (View v : new View[]{mLlCanSected, mLlEditext, mll_img, mLlBottom}) {
            v.setVisibility(assigned ? View.GONE : View.VISIBLE);
        }
        mLlNoBianji.setVisibility(assigned ? View.VISIBLE : View.GONE);
        mLlYichuli.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        if (assigned) {
            // The handler object is read only for an assigned event. Its name appears both in the
            // assignment block and in the result block.
            JSONObject h = d.getJSONObject("handler");
            mTvName.setText("处理人：" + h.getString("name") + " " + h.getString("phone"));
            mTvqi.setText("处理期限：" + d.getString("startTime") + " 至 " + d.getString("endTime"));
            mTvtaskContent.setText("处理要求：" + d.getString("instructions"));
            mTvdettime.setText("分配时间：" + d.getString("assignTime"));
            mTvDelayName.setText("处理人：" + h.getString("name"));
            mTvFinish.setText("处理时间：" + d.getString("dealTime"));
            mShowRv.setAdapter(images(d.getString("dealAccessory")));
        }
    }

    /**
     * Splits a comma-separated URL string into one grid cell per URL; for example, "a.jpg,b.jpg"
     * gives two cells. An empty or null string passes null instead, because splitting "" would
     * yield a list holding one empty URL.
     */
    private BaseQuickAdapter<String, BaseViewHolder> images(String urls) {
        return new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_ele_img,
                TextUtils.isEmpty(urls) ? null : Arrays.asList(urls.split(","))) {
            @Override
            protected void convert(BaseViewHolder helper, String url) {
                // Each cell loads its URL and falls back to the error drawable.
                ImgUtils.showImageView(EleTodayCollectXqActivity.this, R.drawable.mis_default_error, url, helper.getView(R.id.item_ele_img));
            }
        };
    }

    /**
     * Fetches the handler list each time it is called and offers the names in a dialog. With a
     * null answer no dialog is shown.
     */
    private void pickHandler() {
        ManagerRequest.post(this, "getHandlerList", new ManagerRequest.Back() {
            @Override
            public void onData(JSONObject answer) {
                if (answer == null) {
                    return;
                }
                final JSONArray list = answer.getJSONArray("datas");
                // names keeps the order of list, so the index the dialog reports picks the
                // matching JSON object.
                String[] names = new String[list.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = list.getJSONObject(i).getString("name");
                }
                new AlertDialog.Builder(EleTodayCollectXqActivity.this).setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Replaces any earlier choice and shows the new handler's name and phone.
                        handler = list.getJSONObject(which);
                        mTvPersion.setText(handler.getString("name"));
                        mTvPerPhone.setText(handler.getString("phone"));
                    }
                }).show();
            }
        });
    }

    /**
     * Checks run in the order handler, dates, requirements. Only the first failing check shows its
     * toast, and nothing is sent. Empty date text counts as not picked.
     */
    private void assign() {
        String content = mEtContent.getText().toString().trim();
        String start = mTvTimeLeft.getText().toString();
        String end = mTvTimeRight.getText().toString();
        if (handler == null) {
            ToastUtils.showShortToast("请选择处理人");
        } else if (start.isEmpty() || end.isEmpty()) {
            ToastUtils.showShortToast("请选择处理时间");
        } else if (content.isEmpty()) {
            ToastUtils.showShortToast("请填写处理要求");
        } else {
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("id", id)
                    .addFormDataPart("handlerId", handler.getString("personId")).addFormDataPart("startTime", start)
                    .addFormDataPart("endTime", end).addFormDataPart("content", content);
            try {
                // Adds the picked media files to the same body. If reading them fails, the toast
                // is shown and no request is made.
                media.addTo(body);
            } catch (IOException e) {
                ToastUtils.showShortToast("文件读取失败");
                return;
            }
            ManagerRequest.send(this, "assignCollectEvent", body.build(), new ManagerRequest.Back() {
                @Override
                public void onData(JSONObject answer) {
                    // On success the screen closes. On failure it stays open, so the same input
                    // can be sent again.
                    ToastUtils.showShortToast(answer == null ? "分配失败" : "分配成功");
                    if (answer != null) {
                        finish();
                    }
                }
            });
        }
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.ac_ele_total_collect_xq_tv8:
                pickHandler();
                break;
            case R.id.ac_ele_total_collect_xq_tv10:
            case R.id.ac_ele_total_collect_xq_tv11:
                // Both date views share the picker, which writes yyyy-MM-dd into the tapped view.
                // Nothing more has to happen afterwards, so the Runnable is empty.
                ManagerRequest.pickDate(this, (TextView) v, new Runnable() {
                    @Override
                    public void run() {
                    }
                });
                break;
            case R.id.ac_ele_total_collect_xq_tvqueding:
                assign();
                break;
            default:
                // Any other clicked view is passed to the media block.
                media.onClick(v);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also handed to the media block.
        media.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The media block is released before the activity's own teardown.
        media.release();
        super.onDestroy();
    }
}
