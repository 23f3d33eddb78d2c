/*
 * Reads a JSON string from the "videojson" extra and lists the "groupName" of each element of its
 * "datas" array in a four-column grid. The entry whose position equals the "itemid" extra (0 if
 * absent) is drawn in the highlight color and the rest in the normal text color. Tapping an entry
 * returns its zero-based position as "videopostion" with result code 101 and closes the screen. If
 * the extra is missing or malformed, the exception is caught and printed, and parsing stops at
 * that point.
 */
package com.dravevel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.scenic.mlsx.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 视频分组选择列表，选中后将位置返回给上一个页面
 */
public class MoreVideoActivity extends BaseFragmentActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    private List<String> mDatas;
    private String mJson = "";
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;
    /**
     * Index of the group to highlight, set from the "itemid" extra before the rows are bound.
     */
    private int postion = 0;
    /**
     * The result is sent with 101 rather than RESULT_OK, so the calling screen has to check for
     * 101.
     */
    private final int RESULT_CODE = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_more_video);
        super.onCreate(savedInstanceState);
        initViews();
        initData();
    }

    private void initViews() {
        mDatas = new ArrayList<>();
        rv.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_video_more, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // The comparison reruns each time a row is bound; with itemid 2, the third group
                // gets the highlight color.
                if (postion == helper.getPosition())
                    helper.setTextColor(R.id.btn_video, getResources().getColor(com.dravevel.netutildemo.R.color.main));
                else
                    helper.setTextColor(R.id.btn_video, getResources().getColor(R.color.text));
                helper.setText(R.id.btn_video, item);
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                Bundle mBundle = new Bundle();
                // position follows the order of the "datas" array, because the rows are added in
                // that order.
                mBundle.putInt("videopostion", position);
                intent.putExtras(mBundle);
                setResult(RESULT_CODE, intent);
                finish();

            }
        });
        rv.setAdapter(mAdapter);
    }

    private void initData() {
        try {
            mJson = getIntent().getStringExtra("videojson");
            // The grid is already attached in initViews, so notifyDataSetChanged below is what
            // shows the parsed groups.
            postion = getIntent().getIntExtra("itemid", 0);
            JSONArray array = JSONObject.parseObject(mJson).getJSONArray("datas");
            for (int i = 0; i < array.size(); i++) {
                JSONObject object = array.getJSONObject(i);
                String text = object.getString("groupName");
                mDatas.add(text);
            }
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }
}
