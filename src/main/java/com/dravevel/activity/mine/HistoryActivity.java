/*
 * Adds the track map fragment, then posts patrol/getMyTrajectory with the current user's person id
 * and the date from ComUtils.getNowYearNoMill. The answer's data object is converted to
 * EleTaskMeBean in the callback. The fragment then draws it on the UI thread and centres the map.
 */
package com.dravevel.activity.mine;

import android.content.ContentValues;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.ele.bean.EleTaskMeBean;
import com.dravevel.activity.ele.fragment.EleMeMapFragment;
import com.dravevel.net.RequestData;
import com.dravevel.net.SuiNingAsynRequest;
import com.dravevel.net_module.NetCallback;
import com.dravevel.net_module.NetModel;
import com.dravevel.scenic.mlsx.R;
import com.dravevel.util.ComUtils;

/** The guard's own track of today, on the patrol screen's track map. */
public class HistoryActivity extends FragmentActivity {

    /**
     * Created along with the activity, so the response callback always reaches the same instance
     * the transaction added.
     */
    private final EleMeMapFragment mapFragment = new EleMeMapFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        ((TextView) findViewById(R.id.headerTitleTV)).setText("巡检轨迹");
        findViewById(R.id.headerBackIV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getSupportFragmentManager().beginTransaction().add(R.id.historyFL, mapFragment).commit();
        // The callback does the conversion itself and posts only the map calls to the UI thread.
        NetModel.getInstance().ascyRequestData(new SuiNingAsynRequest(RequestData.BASE_URL + "patrol/getMyTrajectory", "POST", new NetCallback() {
            @Override
            public void onResponse(JSONObject result) {
                final EleTaskMeBean track = result.getObject("data", EleTaskMeBean.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The track is drawn first and the map centred after.
                        mapFragment.addPolylinessoild(track);
                        mapFragment.centerMap();
                    }
                });
            }
        }, this) {
            @Override
            public ContentValues getRequestValues() {
                // Fills the request's inherited values with the user's person id and the date,
                // then returns them as the POST parameters.
                values.put("personId", SmartApplication.getInstance().getCurrentUser().getPersonId());
                values.put("date", ComUtils.getNowYearNoMill());
                return values;
            }
        });
    }
}
