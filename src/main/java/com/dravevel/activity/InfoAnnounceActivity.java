/*
 * Shows publishing statistics: today's and total counts, plus a three-column grid of publishing
 * channels, each with an icon and a message count. initViews sets up the header, the grid and a
 * map from channel code to icon. initData fetches the statistics and rebuilds the menu list by
 * joining the user's "xxfb" role permissions from SmartApplication with the server's per-channel
 * counts; it runs on every onResume and after a successful publish result. The header's right
 * button sends that list to NewInfoAnnounceActivity, and tapping a grid item opens WebSiteActivity
 * for that channel.
 */
package com.dravevel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dravevel.adapter.GridSpacingItemDecoration;
import com.dravevel.adapter.MenuAdapter;
import com.dravevel.entity.Menu;
import com.dravevel.entity.MessageMenu;
import com.dravevel.entity.RolePermission;
import com.dravevel.net.RequestData;
import com.dravevel.scenic.mlsx.R;
import com.dravevel.util.ComUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 信息发布
 */
public class InfoAnnounceActivity extends BaseFragmentActivity implements MenuAdapter.OnItemClickListener {

    /**
     * Request code for NewInfoAnnounceActivity; onActivityResult reloads only when this code comes
     * back with result code 10000.
     */
    private static final int INFO_REQUEST_CODE = 1000;
    @BindView(R.id.menuRV)
    RecyclerView menuRV;
    @BindView(R.id.headerTitleTV)
    TextView headerTitleTV;
    @BindView(R.id.headerRightTV)
    TextView headerRightTV;
    @BindView(R.id.todayCountTV)
    TextView todayCountTV;
    @BindView(R.id.totalCountTV)
    TextView totalCountTV;
    /**
     * Menus shown in the grid; initData clears and refills this same list instance, and announce
     * sends it as JSON.
     */
    List<Menu> menus;
    /**
     * Maps a permission code to its icon resource; codes missing from the map get no icon set.
     */
    private Map<String, Integer> resourceMap;
    /**
     * Per-channel counts from the latest reply, used only to look up counts while the menus are
     * built.
     */
    List<MessageMenu> messageMenus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_info_announce);
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        headerRightTV.setVisibility(View.VISIBLE);
        headerTitleTV.setText("信息发布统计");
        headerRightTV.setText("发布");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        menuRV.setLayoutManager(gridLayoutManager);
        menuRV.addItemDecoration(new GridSpacingItemDecoration(3, 4, false));
        messageMenus = new ArrayList<>();
        menus = new ArrayList<>();
        resourceMap = new HashMap<>();
        resourceMap.put("khd", R.mipmap.reported_icon_clients);
        resourceMap.put("led", R.mipmap.reported_icon_led);
        resourceMap.put("wgw", R.mipmap.reported_icon_wechat);
        resourceMap.put("app", R.mipmap.reported_icon_wechatreported_icon_app);
        resourceMap.put("gw", R.mipmap.reported_icon_website);
        resourceMap.put("wb", R.mipmap.reported_icon_weibo);
        resourceMap.put("zxw", R.mipmap.reported_icon_zixunwang);
    }

    private void initData() {
        RequestData.getMsgInfo(new RequestData.OnDataBack() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject parseObject = JSONObject.parseObject(data);
                    JSONObject obj = parseObject.getJSONObject("data");
                    // If topSum or either of its fields is missing, the counter it feeds shows
                    // "0".
                    JSONObject topSum = obj.getJSONObject("topSum");
                    Integer todayCount = null;
                    Integer total = null;
                    if (topSum != null) {
                        todayCount = topSum.getInteger("todayCount");
                        total = topSum.getInteger("total");
                    }
                    String today = todayCount == null ? "0" : todayCount + "";
                    String counts = total == null ? "0" : total + "";
                    JSONArray ditchSum = obj.getJSONArray("ditchSum");
                    messageMenus.clear();
                    menus.clear();
                    // Without ditchSum the menu list stays empty and the grid is reset to show
                    // nothing.
                    if (ditchSum != null) {
                        messageMenus.addAll(JSON.parseArray(ditchSum.toJSONString(), MessageMenu.class));
                        // One menu is made for each "xxfb" permission, in its order. A missing
                        // "xxfb" entry makes size() throw; the catch swallows it and the counters
                        // and grid are not updated.
                        List<RolePermission> xxfb = SmartApplication.getInstance().getRoleMap().get("xxfb");
                        for (int i = 0; i < xxfb.size(); i++) {
                            RolePermission rolePermission = xxfb.get(i);
                            Menu menu = new Menu();
                            menu.setName(rolePermission.getName());
                            if (resourceMap.containsKey(rolePermission.getCode())) {
                                menu.setImageResource(resourceMap.get(rolePermission.getCode()));
                            }
                            int count = 0;
                            String ditchType = "";
                            // A permission is matched to a channel by display name, and the first
                            // match supplies count and ditchType; for example, a matching channel
                            // with count 5 gives 5, while an unmatched permission keeps 0 and an
                            // empty ditchType.
                            for (MessageMenu message : messageMenus) {
                                if (rolePermission.getName().equals(message.getName())) {
                                    count = message.getCount();
                                    ditchType = message.getDitchType();
                                    break;
                                }
                            }
                            menu.setMessageCount(count);
                            menu.setCode(rolePermission.getCode());
                            menu.setDitchType(ditchType);
                            menus.add(menu);
                        }
                    }
                    todayCountTV.setText(today);
                    totalCountTV.setText(counts);
                    // A new adapter is built on every load, and this activity receives its item
                    // clicks.
                    MenuAdapter menuAdapter = new MenuAdapter(InfoAnnounceActivity.this, menus, R.layout.menu_item, 1);
                    menuAdapter.setItemClickListener(InfoAnnounceActivity.this);
                    menuRV.setAdapter(menuAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @OnClick(R.id.headerBackIV)
    public void back() {
        finish();
    }

    @OnClick(R.id.headerRightTV)
    public void announce() {
        // Nothing is sent before a load has produced at least one menu.
        if (menus == null) {
            return;
        }
        if (menus.isEmpty()) {
            return;
        }
        // The whole menu list, including codes, counts and ditch types, travels as a JSON string
        // in the "array" extra.
        String menuString = JSON.toJSONString(menus);
        Intent intent = new Intent(InfoAnnounceActivity.this, NewInfoAnnounceActivity.class);
        intent.putExtra("array", menuString);
        startActivityForResult(intent, INFO_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Android delivers this result before onResume, which calls initData again, so a
        // successful publish triggers two loads.
        if (requestCode == INFO_REQUEST_CODE && resultCode == 10000) {
            initData();
        }
    }

    @Override
    public void onItemClick(int pos) {
        // pos indexes the same menus list the adapter was built with; the channel's ditchType and
        // name go to WebSiteActivity under "type" and "name".
        Menu menu = menus.get(pos);
        Bundle bundle = new Bundle();
        bundle.putString("type", menu.getDitchType());
        bundle.putString("name", menu.getName());
        ComUtils.hrefActivity(this, new WebSiteActivity(), bundle);
    }

    @Override
    protected void onResume() {
        // Reloading on every resume keeps the counts current after returning from any other
        // screen.
        super.onResume();
        initData();
    }
}
