/*
 * Lists the complaints of one status for a dispatcher or handler page. It reloads on every
 * onResume and on each ComplaintEventbus event that asks for a reload. Each load posts status and
 * pageType to complaintList, shows the rows and the matching state, and remembers every id in
 * shown. When a later load brings an unseen id, it asks ComplaintManagementActivity to put a dot
 * on this tab, and showing the tab clears it. A tap opens the dispatcher or handler detail screen,
 * depending on pageType.
 */
package com.dravevel.complaint;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.SmartApplication;
import com.dravevel.complaint.entity.ComplaintEventbus;
import com.dravevel.entity.RolePermission;
import com.dravevel.fragment.BaseV4Fragment;
import com.dravevel.scenic.mlsx.R;
import com.dravevel.util.Consts;
import com.dravevel.view.stateload.MultipleStatusView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The complaints of one status (the tab's "ykts" code), newest first. */
public class ComplaintTobeFragment extends BaseV4Fragment {

    private String pageType;
    private String code;
    private MultipleStatusView stateView;
    private BaseQuickAdapter<JSONObject, BaseViewHolder> adapter;
    /**
     * The ids this fragment has ever received; the set is never cleared, so a complaint that
     * leaves the list and returns does not mark the tab again.
     */
    private final Set<String> shown = new HashSet<>();
    /**
     * False until the first successful load: the first load shows the loading state and sets no
     * dot, and later loads do the reverse.
     */
    private boolean loaded;

    public static Fragment getInstance(String mPageType, String code) {
        Bundle args = new Bundle();
        args.putString("mPageType", mPageType);
        args.putString("code", code);
        Fragment fragment = new ComplaintTobeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_complaint_tobe, null);
    }

    @Override
    public void initView(View view) {
        pageType = getArguments().getString("mPageType");
        code = getArguments().getString("code");
        stateView = view.findViewById(R.id.multipleStatusView);
        stateView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });
        // The adapter starts with null data, and the rows arrive through setNewData.
        adapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_complaint, null) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                helper.setText(R.id.tv_title, item.getString("title"))
                        .setText(R.id.tv_time, item.getString("time"))
                        .setText(R.id.tv_source, item.getString("source"));
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View v, int position) {
                // Dispatcher pages open the assigning screen and every other pageType opens the
                // handler screen; only the id is passed, and the detail screen loads the rest
                // itself.
                startActivity(new Intent(getActivity(),
                        Consts.COMPLAINT_DISPATCHER.equals(pageType) ? ComplaintDetailsActivity.class : ComplaintOperatorDetailsActivity.class)
                        .putExtra("id", adapter.getItem(position).getString("id")));
            }
        });
        ((RecyclerView) view.findViewById(R.id.complaint_rv)).setAdapter(adapter);
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume refreshes the list after returning from a detail screen.
        load();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(ComplaintEventbus event) {
        // Events with neither flag set are ignored.
        if (event.isReload()) load();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The host activity must be a ComplaintManagementActivity, or the cast throws.
        if (!hidden) ((ComplaintManagementActivity) getActivity()).hideDot(tab());
    }

    /** This tab's position: that of its code among the user's "ykts" permissions. */
    private int tab() {
        // Walks the user's "ykts" permissions until one's code equals this tab's code; for
        // example, codes [a, b, c] with code b give 1. The code must be in the list, because the
        // loop stops only on a match.
        List<RolePermission> roles = SmartApplication.getInstance().getRoleMap().get("ykts");
        int i = 0;
        while (!roles.get(i).getCode().equals(code)) i++;
        return i;
    }

    private void load() {
        if (!loaded) stateView.showLoading();
        ContentValues values = new ContentValues();
        values.put("status", code);
        values.put("pageType", pageType);
        ComplaintRequest.send(getActivity(), "complaintList", values, null, new ComplaintRequest.Answer() {
            @Override
            void ok(JSONObject json) {
                List<JSONObject> list = json.getJSONArray("datas").toJavaList(JSONObject.class);
                boolean fresh = false;
                // The |= keeps fresh true once any id is new, while add still runs for every row
                // so all ids get recorded; for example, ids [5, 7] after an earlier [5] make fresh
                // true through 7.
                for (JSONObject c : list) fresh |= shown.add(c.getString("id"));
                if (fresh && loaded) ((ComplaintManagementActivity) getActivity()).setDot(tab());
                loaded = true;
                adapter.setNewData(list);
                // An empty answer shows the empty state instead of an empty list.
                if (list.isEmpty()) stateView.showEmpty();
                else stateView.showContent();
            }

            @Override
            void fail(String msg) {
                stateView.showError();
            }
        });
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
