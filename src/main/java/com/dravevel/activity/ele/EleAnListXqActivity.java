/*
 * Shows the detail of one event. It reads an event id and status from the launching intent and
 * requests the event through RequestData.getEventListXQ. It then shows a status icon and label and
 * lays out the event's attached images in a four-column grid. The success callback parses the JSON
 * reply into EleManagerXq and fills the views bound by EleAnListXqActivity_ViewBinding. Tapping an
 * image opens BigImgActivity with that image's URL, and the header back arrow closes the screen.
 */
package com.dravevel.activity.ele;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.pic.BigImgActivity;
import com.dravevel.entity.EleManagerXq;
import com.dravevel.net.RequestData;
import com.dravevel.scenic.mlsx.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.Consts;
import com.dravevel.util.ImgUtils;
import com.dravevel.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class EleAnListXqActivity extends BaseFragmentActivity {

    @BindView(R.id.headerBackIV)
    ImageView mImgBack;
    @BindView(R.id.headerTitleTV)
    TextView mTitleTV;
    @BindView(R.id.img_ischuli)
    ImageView mImgTop;
    @BindView(R.id.tv_statue)
    TextView mTvTop;
    @BindView(R.id.rv_img)
    RecyclerView mRvImg;
    /**
     * Event id and status sent with the detail request; initData fills both from intent extras
     * before getData runs.
     */
    private String Id = "";
    private String stuts = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initViews writes to mTitleTV, so the bound views must exist before it runs, and the
        // binding class finds them inside the window's decor view, which holds them only once this
        // layout is set.
        setContentView(R.layout.activity_ele_an_list_xq);
        super.onCreate(savedInstanceState);
        initViews();

        // initData must come before getData, because getData passes Id and stuts to the request.
        initData();
        getData();
    }

    private void initViews() {
        mTitleTV.setText("详情");
    }

    private void getData() {
        RequestData.getEventListXQ(Id, stuts, new RequestData.OnDataBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    EleManagerXq entity = JSONObject.parseObject(result, EleManagerXq.class);
                    // Status 1 means handled and -1 unhandled; any other value, such as 0, shows
                    // the unhandled icon with the label for not yet assigned.
                    if (entity.getData().getStatus() == 1) {
                        mImgTop.setImageResource(R.mipmap.yichuli);
                        mTvTop.setText("已处理");
                    } else if (entity.getData().getStatus() ==-1) {
                        mImgTop.setImageResource(R.mipmap.icon_weichuli);
                        mTvTop.setText("未处理");
                    } else {
                        mImgTop.setImageResource(R.mipmap.icon_weichuli);
                        mTvTop.setText("未分配");
                    }
                    // A null data object or attachment string throws here and lands in the catch
                    // below, leaving the grid unset.
                    String string = entity.getData().getEventAccessory();
                    // Comma-separated URLs: "a.jpg,b.jpg" gives two cells. Empty entries are
                    // skipped, so an empty string gives no cell.
                    String[] split = string.split(",");
                    List<String> data = new ArrayList<>();
                    for (int i = 0; i < split.length; i++) {
                        if (!split[i].isEmpty()) data.add(split[i]);
                    }
                    // Four columns per row: five URLs give one full row and a second row holding
                    // one image.
                    mRvImg.setLayoutManager(new GridLayoutManager(EleAnListXqActivity.this, 4));
                    mRvImg.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_ele_img, data) {
                        @Override
                        protected void convert(BaseViewHolder helper, String item) {
                            // Each cell loads its URL into the cell's image, passing
                            // mis_default_error as the drawable to use alongside it.
                            ImgUtils.showImageView(EleAnListXqActivity.this,R.drawable.mis_default_error,item,helper.getView(R.id.item_ele_img));
                            helper.setOnClickListener(R.id.item_ele_img, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Only the tapped URL goes to BigImgActivity, under the key
                                    // "ImgStr".
                                    Bundle bundle = new Bundle();
                                    bundle.putString("ImgStr",item);
                                    ComUtils.hrefActivity(EleAnListXqActivity.this,new BigImgActivity(),bundle);
                                }
                            });
                        }
                    });
                } catch (Exception e) {
                    // Any failure in parsing or filling the views is only logged; the raw reply is
                    // logged next in every case.
                    LogUtils.e(e.toString());
                }
                LogUtils.e(result);
            }

            @Override
            public void onFail() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void initData() {
        try {
            // getStringExtra returns null when the extra is absent, replacing the empty default.
            Id = getIntent().getStringExtra(Consts.EleId);
            stuts=getIntent().getStringExtra(Consts.EleStuts);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }


    /**
     * Bound to the header back arrow; closes this screen.
     */
    @OnClick(R.id.headerBackIV)
    public void onViewClicked() {
        finish();
    }
}
