/*
 * Provides a search screen for video monitors that shows either the user's search history list or
 * a two-column grid of results, switching between them with showOrHideSearchResult. Every server
 * call goes through NetModel with a SuiNingAsynRequest whose getRequestValues adds the current
 * user's vcode plus a type or personId. A search, whether typed or picked from history, fills
 * videoMonitors and then reloads the history so the new keyword shows up. Deleting one history
 * entry or clearing them all sends the ids to the server first and only edits historyStrs once the
 * response arrives. Callbacks may come off the main thread, so every view change is posted through
 * runOnUiThread.
 */
package com.dravevel.activity;

import android.content.ContentValues;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dravevel.adapter.GridSpacingItemDecoration;
import com.dravevel.adapter.SearchMonitorHistoryAdapter;
import com.dravevel.adapter.VideoMonitorAdapter;
import com.dravevel.common.CommonUtils;
import com.dravevel.entity.SearchHistoryStr;
import com.dravevel.entity.VideoMonitor;
import com.dravevel.net.SuiNingAsynRequest;
import com.dravevel.net_module.HttpResultBean;
import com.dravevel.net_module.NetCallback;
import com.dravevel.net_module.NetErrorHandle;
import com.dravevel.net_module.NetModel;
import com.dravevel.scenic.mlsx.R;
import com.dravevel.util.LogUtils;
import com.dravevel.util.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;

public class MonitorSearchActivity extends BaseFragmentActivity implements VideoMonitorAdapter.OnItemClickListener, View.OnKeyListener {

    @BindView(R.id.searchET)
    EditText searchET;
    @BindView(R.id.searchHistoryLL)
    LinearLayout searchHistoryLL;
    @BindView(R.id.videoMonitorRV)
    RecyclerView videoMonitorRV;
    @BindView(R.id.cancelTV)
    TextView cancelTV;
    @BindView(R.id.backIV)
    ImageView backIV;//返回按钮
    @BindView(R.id.searchHistoryLV)
    ListView searchHistoryLV;
    //用来显示搜索记录
    private List<SearchHistoryStr> historyStrs;

    //搜索出来的结果
    private List<VideoMonitor> videoMonitors;

    private SearchMonitorHistoryAdapter searchHistoryAdapter;
    private VideoMonitorAdapter videoMonitorAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews reads the bound view fields, which MonitorSearchActivity_ViewBinding assigns
        // from this layout, so the layout has to be set before those fields are used.
        setContentView(R.layout.activity_monitor_search);
        super.onCreate(savedInstanceState);
        initViews();

    }



    private void initViews() {

        searchET.setOnKeyListener(this);
        // Both lists exist before any request is sent, because the asynchronous callbacks write
        // into them.
        historyStrs = new ArrayList<>();
        videoMonitors = new ArrayList<>();
        //为listview用来显示搜索记录
        searchHistoryAdapter = new SearchMonitorHistoryAdapter(this, R.layout.search_history_item, historyStrs);

        // The history adapter is created first because the initHistory callback attaches it to
        // searchHistoryLV.
        initHistory();

        initMonitor();
    }

    private void initHistory() {
        NetModel.getInstance().ascyRequestData(new SuiNingAsynRequest("http://api.example/api/rest/monitor/getMonitorSearchList", "GET", new NetCallback(SearchHistoryStr.class) {
            @Override
            public void onResponse(HttpResultBean resultBean) {
                // A null result leaves historyStrs empty after the clear below, so the history
                // list then shows no rows.
                final List<SearchHistoryStr> result = resultBean.getDatas();
                LogUtils.i("list==" + result);
                //刷新适配器
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        historyStrs.clear();
                        if (result != null){
                            historyStrs.addAll(result);
                        }
                        // The adapter is attached and the item listeners set again on every
                        // successful load, so each history reload ends with listeners in place.
                        searchHistoryLV.setAdapter(searchHistoryAdapter);
                        searchHistoryAdapter.replaceAll(historyStrs);
                        setItemOnclickListener();
                    }
                });
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.i("DDDDDDDDDD");
                e.printStackTrace();
            }

        }, new NetErrorHandle() {
            @Override
            public void commonHandler(String msg, int type) {
                LogUtils.i("msg==" + msg + " type==" + type);
            }
        }, this) {
            @Override
            public ContentValues getRequestValues() {
                // values is inherited from SuiNingAsynRequest; each override adds its own
                // parameters to it and returns it.
                values.put("vcode", SmartApplication.getInstance().getCurrentUser().getVcode());
                values.put("personId", SmartApplication.getInstance().getCurrentUser().getPersonId());
                return values;
            }
        });
    }

    private void initMonitor() {
        videoMonitorAdapter = new VideoMonitorAdapter(this, R.layout.video_monitor_item, videoMonitors);
        // Two columns, vertical scrolling, not reversed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        videoMonitorRV.setLayoutManager(gridLayoutManager);
        videoMonitorRV.addItemDecoration(new GridSpacingItemDecoration(2, 4, false));
        videoMonitorRV.setAdapter(videoMonitorAdapter);
        // Taps on result cells come back to onItemClick in this activity.
        videoMonitorAdapter.setmItemClickListener(this);
    }


    private void setItemOnclickListener() {
        //为历史记录设置点击监听，以及删除监听
        searchHistoryAdapter.setOnItemClickListener(new SearchMonitorHistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(int index) {
                // The keyword is read before searchResult runs; that search later reloads
                // historyStrs, which can change which entry sits at this index.
                final String name = historyStrs.get(index).getName();//搜索关键词
                searchResult(name);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        searchET.setText(name);
                    }
                });

            }

            @Override
            public void onDeleteIVClicked(int index) {
                LogUtils.i("historyStrs===" + historyStrs);
                // The id is captured now because the list may be reloaded or shrink before the
                // response arrives, and the removal below matches by id, not by index.
                final int id = historyStrs.get(index).getId();
                //删除操作，请求删除一条操作记录
                NetModel.getInstance().ascyRequestData(new SuiNingAsynRequest("http://api.example/api/rest/monitor/getMonitorList", "GET", new NetCallback() {
                    @Override
                    public void onResponse(JSONObject json) {
                        //将删除的记录移除
                        for (SearchHistoryStr searchHistoryStr : historyStrs) {
                            if (searchHistoryStr.getId() == id) {
                                historyStrs.remove(searchHistoryStr);
                                break;
                            }
                        }
                        refreshHistoryTexts(historyStrs);
                    }

                }, MonitorSearchActivity.this) {
                    @Override
                    public ContentValues getRequestValues() {
                        values.put("vcode", SmartApplication.getInstance().getCurrentUser().getVcode());
                        // The delete requests send type "1" with searchId; searches send type "0"
                        // with personId and name.
                        values.put("type", "1");
                        values.put("searchId", id+"");
                        return values;
                    }
                });
            }

        });
    }

    private void refreshHistoryTexts(final List<SearchHistoryStr> historys) {

        //刷新适配器
        if (searchHistoryAdapter != null) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    searchHistoryAdapter.replaceAll(historys);
                }
            });
        }

    }


    //搜索
    @OnClick(R.id.searchIV)
    public void search() {

        startSearch();

    }


    //开始搜索
    public void startSearch() {

        // Surrounding spaces are trimmed, so "  cam  " is sent as "cam" and "   " counts as empty.
        String key = searchET.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            // An empty keyword shows a prompt and sends nothing.
            LogUtils.t(this, "请输入搜索关键字");
            return;
        }

        searchResult(key);
    }

    //隐藏或者显示搜索结果
    private void showOrHideSearchResult(final boolean isSearch) {
        // Posted to the UI thread because searchResult calls this from inside a network callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // true hides the history block and the cancel text and shows the results grid and
                // back icon; false does the reverse.
                if (isSearch) {
                    cancelTV.setVisibility(View.GONE);
                    backIV.setVisibility(View.VISIBLE);
                    searchHistoryLL.setVisibility(View.GONE);
                    videoMonitorRV.setVisibility(View.VISIBLE);
                } else {
                    cancelTV.setVisibility(View.VISIBLE);
                    backIV.setVisibility(View.GONE);
                    searchHistoryLL.setVisibility(View.VISIBLE);
                    videoMonitorRV.setVisibility(View.GONE);
                }
            }
        });
    }


    //执行搜索
    private void searchResult(final String key) {
        NetModel.getInstance().ascyRequestData(new SuiNingAsynRequest("http://api.example/api/rest/monitor/getMonitorList", "GET", new NetCallback() {
            @Override
            public void onResponse(JSONObject json) {
                LogUtils.i("searchData === " + json);
                // The response is expected to hold a "data" object containing a "monitorList"
                // array.
                JSONObject searchData = json.getJSONObject("data");

                //显示搜索的结果
                showOrHideSearchResult(true);
                JSONArray videoMonitorArray = searchData.getJSONArray("monitorList");
                //搜索出来的结果重新显示
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        videoMonitors.clear();
                        // A null or empty array leaves the grid empty after the clear, so a search
                        // with no matches shows no cells instead of old ones.
                        if (videoMonitorArray != null && videoMonitorArray.size() > 0) {
                            List<VideoMonitor> vlist = JSON.parseArray(videoMonitorArray.toJSONString(), VideoMonitor.class);
                            videoMonitors.addAll(vlist);

                        }
                        videoMonitorAdapter.notifyDataSetChanged();
                    }
                });

                //刷新搜索记录
                initHistory();
            }
        }, MonitorSearchActivity.this) {
            @Override
            public ContentValues getRequestValues() {
                values.put("vcode", SmartApplication.getInstance().getCurrentUser().getVcode());
                values.put("type", "0");
                values.put("personId", SmartApplication.getInstance().getCurrentUser().getPersonId());
                values.put("name", key);
                return values;
            }
        });
    }

    @OnClick(R.id.clearAllTV)
    public void clearAll() {

        // Returning on an empty list sends no request and also keeps the substring below from
        // running on an empty string.
        if (historyStrs == null || historyStrs.size() == 0) {
            return;
        }

        //清除
        NetModel.getInstance().ascyRequestData(new SuiNingAsynRequest("http://api.example/api/rest/monitor/getMonitorList", "GET", new NetCallback() {
            @Override
            public void onResponse(JSONObject json) {
                //清空历史记录
                historyStrs.clear();
                refreshHistoryTexts(historyStrs);
            }

        }, MonitorSearchActivity.this) {
            @Override
            public ContentValues getRequestValues() {
                values.put("vcode", SmartApplication.getInstance().getCurrentUser().getVcode());
                values.put("type", "1");

                String searchId = "";
                //将所有的id用逗号拼接起来，然后http请求删除所有的历史记录
                for (SearchHistoryStr historyStr : historyStrs) {
                    searchId += historyStr.getId()+",";
                }
                searchId = searchId.substring(0,searchId.length()-1);

                values.put("searchId", searchId);
                return values;
            }
        });
    }


    //显示搜索记录
    @OnClick(R.id.backIV)
    public void backIV() {

        // Shows the history again and registers the history item listeners once more.
        showOrHideSearchResult(false);

        setItemOnclickListener();
    }

    //返回
    @OnClick(R.id.cancelTV)
    public void back() {
        finish();
    }

    @Override
    public void onItemClick(int position) {
        // position indexes videoMonitors, the list the grid adapter displays.
        CommonUtils.goToVideoPlayer(MonitorSearchActivity.this,
                videoMonitors.get(position).getUrl(), true, "视频监控");
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        // Only the key-up of Enter counts, so one press starts one search, not one on key-down and
        // another on key-up.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            //回车事件：隐藏软键盘并搜索
            Utils.hideInputWindow();
            startSearch();
        }
        // Returning false leaves the key event unconsumed, so the EditText still gets its normal
        // key handling.
        return false;
    }
}
