/*
 * Shows a scenic area map: a single image loaded from a fixed remote address, which opens a
 * full-size viewer when tapped, above a three-column grid of resource names and counts. The grid
 * adapter and the background request share resourceList. initView builds the adapter first and
 * then starts the request, whose result is appended to the list and followed by a refresh. No
 * presenter is used, and the pending request is disposed when the screen is torn down.
 */
package com.dravevel.activity.ele;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.pic.BigImgActivity;
import com.dravevel.base.BaseActivity;
import com.dravevel.base.IBasePresenter;
import com.dravevel.entity.ResourceBean;
import com.dravevel.http.Api;
import com.dravevel.scenic.mlsx.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.EmptyUtils;
import com.dravevel.view.SuperTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ScenicMapActivity extends BaseActivity {
    @BindView(R.id.headerBackIV)
    ImageView headerBackIV;
    @BindView(R.id.headerTitleTV)
    TextView headerTitleTV;
    @BindView(R.id.headerRightTV)
    TextView headerRightTV;
    @BindView(R.id.stv_waite_task)
    SuperTextView stvWaiteTask;
    @BindView(R.id.iv_scenic_plgz)
    ImageView ivScenicPlgz;
    @BindView(R.id.ac_electron_an_rv)
    RecyclerView acElectronAnRv;
    /**
     * Backing list shared by the adapter and getData; it is only appended to and never cleared.
     */
    List<ResourceBean.DatasBean> resourceList = new ArrayList<>();
    BaseQuickAdapter adapter = null;
    /**
     * Handle for the resource request, disposed in deInitUIandEvent so that a late response no
     * longer reaches the adapter.
     */
    private Disposable resourceRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void deInitUIandEvent() {
        resourceRequest.dispose();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scenic_map;
    }

    @Override
    protected void initUIandEvent() {

    }

    @Override
    public void initView() {
        headerTitleTV.setText("景区地图");
        headerBackIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Glide shows the loading drawable while fetching and the failure image if the load fails.
        Glide.with(this).load("http://file.example/fileSource/DA192D9B9264E438FECD549ACDD2700A31781F802557A5D83FA0ED8187A59E63").error(R.mipmap.comimg_fail_240_180).placeholder(R.drawable.icon_state_img_loading).into(ivScenicPlgz);
        // The adapter must exist before getData runs, because the success callback calls
        // notifyDataSetChanged on it.
        initAdapter();
        getData();
    }

    /**
     * Fetches resources for the current user's code on an IO thread and handles the result on the
     * main thread, where touching the adapter is allowed. Only a response with code 0 and a
     * non-empty list changes the grid. A repeated call appends the same entries a second time.
     */
    public void getData() {
        resourceRequest = Api.getInstance(2).getResource(SmartApplication.getInstance().getCurrentUser().getVcode())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<ResourceBean>() {
                    @Override
                    public void accept(ResourceBean resourceBean) throws Exception {
                        if (resourceBean.getCode() == 0){
                            if (EmptyUtils.isNotEmpty(resourceBean.getDatas())&&resourceBean.getDatas().size() > 0) {
                                resourceList.addAll(resourceBean.getDatas());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // The error consumer is empty, so a failed request leaves the grid as it was.
                    // Supplying one keeps RxJava from sending the error to its global handler.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    public void initAdapter() {
        // Three columns, so seven resources form rows of 3, 3 and 1.
        acElectronAnRv.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new BaseQuickAdapter<ResourceBean.DatasBean, BaseViewHolder>(R.layout.item_scenic_map, resourceList) {
            @Override
            protected void convert(BaseViewHolder helper, ResourceBean.DatasBean item) {
                // Adding "" turns the count into text; BaseViewHolder's int overload of setText
                // would treat the number as a string resource id.
                helper.setText(R.id.tv_scenic_map_count, item.getNum() + "");
                helper.setText(R.id.tv_scenic_map_name, item.getName());
            }
        };
        acElectronAnRv.setAdapter(adapter);
    }

    @OnClick({R.id.iv_scenic_plgz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scenic_plgz:
                Bundle bundle = new Bundle();
                // The viewer gets a one-image list and position 0, which is the same image shown
                // on this screen.
                bundle.putInt("position",0);
                ArrayList<String> list=new ArrayList<>();
                list.add("http://file.example/fileSource/DA192D9B9264E438FECD549ACDD2700A31781F802557A5D83FA0ED8187A59E63");
                bundle.putStringArrayList("imgList",list);
                ComUtils.hrefActivity(this,new BigImgActivity(),bundle);
                break;
        }
    }
}
