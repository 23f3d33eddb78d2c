/*
 * The shared base of the two complaint detail screens. initView reads the complaint id from the
 * intent and loads complaintDetail through ComplaintRequest. show fills the common views and picks
 * the bottom panel, and subclasses extend show and supply commit. onViewClicked routes clicks to
 * dialing the visitor or the handler, to commit, or to the return-visit answer; commit and the
 * return-visit answer end in submit, which posts the id with the change, broadcasts a reload event
 * and closes the screen. The status, the two phone numbers and the id are set during loading and
 * read by later clicks.
 */
package com.dravevel.complaint;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.pic.BigImgActivity;
import com.dravevel.complaint.entity.ComplaintEventbus;
import com.dravevel.scenic.mlsx.R;
import com.dravevel.util.ImgUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.view.stateload.MultipleStatusView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Map;

/**
 * What the dispatcher's and the handler's complaint screens share: the complaint (extra "id"), its
 * images, its handler, dialing, the return visit and sending a change.
 */
abstract class ComplaintBaseActivity extends BaseFragmentActivity {

    TextView headerTitleTV;
    RecyclerView mImgRv;
    MultipleStatusView mStateView;
    TextView mTopType;
    TextView mTitle;
    TextView mContent;
    TextView mComplantUser;
    TextView mComplantUserPhone;
    TextView mComplaintcode;
    TextView mComplainttime;
    TextView mCome;
    LinearLayout ll_phone;
    LinearLayout ll_person_head;
    TextView mTvProcessUser;
    TextView tv_clz_type;
    ImageView mImgProcessHead;
    ViewAnimator mVaBottomType;
    TextView tv_bei_people;
    RecyclerView mOperatorRv;
    /**
     * The complaint's status code from the last detail load; subclasses read it after super.show
     * to decide which sections to show.
     */
    String status;
    /**
     * The layout, the status in which the commit panel appears, and the id of the view that shows
     * the handler's phone differ per subclass and are fixed by its constructor.
     */
    private final int layout;
    private final String commitStatus;
    private final int handlerPhoneId;
    /**
     * The complaint id from the launching intent's "id" extra; it is sent with every detail load
     * and every submit.
     */
    private String id;
    /**
     * The visitor's and handler's numbers are kept from the last load so the dial clicks have
     * them; handlerPhone stays null until a handler is shown.
     */
    private String visitorPhone;
    private String handlerPhone;

    /** commitStatus: the status in which this screen's commit is shown. */
    ComplaintBaseActivity(int layout, String commitStatus, int handlerPhoneId) {
        this.layout = layout;
        this.commitStatus = commitStatus;
        this.handlerPhoneId = handlerPhoneId;
    }

    abstract void commit();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before calling super.onCreate, so the views already exist while the
        // superclass's onCreate runs.
        setContentView(layout);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        headerTitleTV.setText("投诉详情");
        // Retrying after a failed load repeats the same detail request.
        mStateView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });
        load();
    }

    private void load() {
        // Each load first shows the loading state. ok switches to the content only after show has
        // filled the views, and fail switches to the error state.
        mStateView.showLoading();
        ContentValues values = new ContentValues();
        values.put("id", id);
        ComplaintRequest.send(this, "complaintDetail", values, null, new ComplaintRequest.Answer() {
            @Override
            void ok(JSONObject json) {
                show(json.getJSONObject("data"));
                mStateView.showContent();
            }

            @Override
            void fail(String msg) {
                mStateView.showError();
            }
        });
    }

    /** Fills the shared views; the bottom shows the commit, the return-visit answers once handled, else nothing. */
    void show(JSONObject c) {
        status = c.getString("status");
        visitorPhone = c.getString("phone");
        mTopType.setText(c.getString("statusName"));
        mTitle.setText(c.getString("title"));
        mContent.setText(c.getString("content"));
        mComplantUser.setText("投诉人：" + c.getString("user"));
        mComplantUserPhone.setText("电话：" + visitorPhone);
        mComplaintcode.setText("编号：" + c.getString("code"));
        mComplainttime.setText("时间：" + c.getString("time"));
        mCome.setText("来源：" + c.getString("source"));
        tv_clz_type.setText("投诉类型：" + c.getString("type"));
        tv_bei_people.setText("批示：" + c.getString("instructions"));
        // The text is set even when the key is missing; only the visibility hides the instructions
        // row then.
        visible(tv_bei_people, c.containsKey("instructions"));
        // Each image list gets its own adapter, and a missing array gives an empty list.
        mImgRv.setAdapter(images(c.getJSONArray("images")));
        mOperatorRv.setAdapter(images(c.getJSONArray("resultImages")));
        showHandler(c.getJSONObject("handler"));
        // Child 0, the commit panel, shows when the status equals this screen's commitStatus,
        // child 1 for status "2", and child 2 otherwise. For example, the dispatcher screen
        // (commitStatus "0") shows child 1 for status "2" and child 2 for status "1".
        mVaBottomType.setDisplayedChild(status.equals(commitStatus) ? 0 : "2".equals(status) ? 1 : 2);
    }

    void showHandler(JSONObject handler) {
        // A null handler hides the handler row and leaves any earlier handlerPhone unchanged.
        visible(ll_person_head, handler != null);
        if (handler == null) return;
        handlerPhone = handler.getString("phone");
        mTvProcessUser.setText(handler.getString("name"));
        ((TextView) findViewById(handlerPhoneId)).setText(handlerPhone);
        ImgUtils.showImageViewToCircle(this, R.drawable.mis_default_error, handler.getString("headPortrait"), mImgProcessHead);
    }

    private BaseQuickAdapter<String, BaseViewHolder> images(JSONArray urls) {
        // The URLs are copied into an ArrayList so the whole list can go out as a string-array
        // extra; the same list backs both the adapter and the viewer.
        final ArrayList<String> list = urls == null ? new ArrayList<String>() : new ArrayList<>(urls.toJavaList(String.class));
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_complaint_img, list) {
            @Override
            protected void convert(BaseViewHolder helper, String url) {
                ImgUtils.showImageView(ComplaintBaseActivity.this, R.drawable.mis_default_error, url, helper.getView(R.id.complaint_img));
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View v, int position) {
                // The viewer gets every URL of this list and the tapped position to start from.
                startActivity(new Intent(ComplaintBaseActivity.this, BigImgActivity.class)
                        .putStringArrayListExtra("imgList", list).putExtra("position", position));
            }
        });
        return adapter;
    }

    static void visible(View view, boolean visible) {
        // GONE is used, so a hidden view takes no space in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.ll_phone:
                dial(visitorPhone);
                break;
            case R.id.tv_phone_head:
            case R.id.tv_phone_call:
                dial(handlerPhone);
                break;
            case R.id.tv_commit:
                commit();
                break;
            case R.id.tv_dfk_no:
            case R.id.tv_dfk_have:
                ContentValues values = new ContentValues();
                // tv_dfk_have sends "1" and tv_dfk_no sends "0" as the return-visit answer.
                values.put("visit", view.getId() == R.id.tv_dfk_have ? "1" : "0");
                submit("complaintVisit", values, null);
                break;
        }
    }

    private void dial(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, it does not place the call;
        // a null phone becomes "tel:null" through string concatenation.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /** Sends a change of the complaint; once it is taken the lists reload and the screen closes. */
    void submit(String segment, ContentValues values, Map<String, byte[]> files) {
        // The id is put in last, so it replaces any "id" the caller put into values.
        values.put("id", id);
        // No fail is given here, so a failure uses Answer's default message display and the screen
        // stays open.
        ComplaintRequest.send(this, segment, values, files, new ComplaintRequest.Answer() {
            @Override
            void ok(JSONObject json) {
                LogUtils.t(ComplaintBaseActivity.this, "提交成功");
                // The reload event reaches the list fragments, which load again; finish then
                // returns to the list.
                EventBus.getDefault().post(new ComplaintEventbus(true));
                finish();
            }
        });
    }
}
