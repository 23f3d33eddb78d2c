/*
 * Tests the monitor search screen and the video group picker. Search tests log in as leader
 * through openSearch and compare the lists on screen with the "history" array in the backend's
 * "monitor" data. This checks each search, delete and clear on both the screen and the server.
 * texts lays a list out at a fixed size and collects one TextView's text from each child. The
 * group picker is built from an intent holding a JSON string under "videojson" and the current
 * index under "itemid".
 */
package com.dravevel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dravevel.TestSupport;
import com.dravevel.backend.Backend;
import com.dravevel.net_module.NetModel;
import com.dravevel.scenic.mlsx.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoMonitorTest {

    @Before
    public void setUp() throws Exception {
        // Group picker tests run without a login; search tests log in inside openSearch.
        TestSupport.backend();
    }

    /** History, search by icon and Enter, search again from history, play a result. */
    @Test
    public void searchShowsMonitorsKeepsHistoryAndPlays() {
        MonitorSearchActivity a = openSearch();
        ViewGroup history = a.findViewById(R.id.searchHistoryLV);
        ViewGroup results = a.findViewById(R.id.videoMonitorRV);
        assertEquals("[停车场, 观景台]", texts(history, R.id.historyNameTV));

        a.findViewById(R.id.searchIV).performClick();
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        // An empty search only shows a toast, and the OkHttp dispatcher has no running calls, so
        // no request was sent.
        assertEquals(0, NetModel.getInstance().getClient().dispatcher().runningCallsCount());
        TestSupport.waitIdle();
        assertEquals(View.GONE, results.getVisibility());

        EditText search = a.findViewById(R.id.searchET);
        // The spaces around the keyword are dropped: history later records it without them.
        search.setText(" 大门 ");
        // Enter is sent as a key-up event, the second way to start a search besides the icon.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        TestSupport.waitIdle();
        assertEquals(View.GONE, a.findViewById(R.id.searchHistoryLL).getVisibility());
        assertEquals("[东大门入口, 西大门出口]", texts(results, R.id.monitorNameTV));

        results.getChildAt(1).performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("http://api.example/video/west-gate.m3u8", play.getDataString());
        assertEquals("video/*", play.getType());

        a.findViewById(R.id.backIV).performClick();
        TestSupport.waitIdle();
        // Going back shows the history again, with the new keyword added at the end.
        assertEquals("[停车场, 观景台, 大门]", texts(history, R.id.historyNameTV));
        // Tapping a saved entry fills the box and searches it again.
        history.getChildAt(0).performClick();
        TestSupport.waitIdle();
        assertEquals("停车场", search.getText().toString());
        assertEquals("[停车场]", texts(results, R.id.monitorNameTV));
        // The backend holds 4 entries: the 3 from the start plus the new keyword, so searching a
        // saved keyword adds no record.
        assertEquals(4, history().size());
    }

    /** Deleting one entry and clearing all remove them on the server, and only this person's. */
    @Test
    public void deleteAndClearAllRemoveHistoryOnServer() {
        MonitorSearchActivity a = openSearch();
        ViewGroup history = a.findViewById(R.id.searchHistoryLV);
        // Called for its layout, so child rows exist before getChildAt(0).
        texts(history, R.id.historyNameTV);
        history.getChildAt(0).findViewById(R.id.historyDeleteIV).performClick();
        TestSupport.waitIdle();
        assertEquals("[观景台]", texts(history, R.id.historyNameTV));
        // Deleting the first shown entry leaves ids 2 and 3 in the backend.
        assertEquals("[2, 3]", ids());

        a.findViewById(R.id.clearAllTV).performClick();
        TestSupport.waitIdle();
        assertEquals("[]", texts(history, R.id.historyNameTV));
        // Clearing all keeps id 3, which never showed in this person's history, so only this
        // person's entries are removed.
        assertEquals("[3]", ids());
    }

    /** The groups show, the current one in the main colour; a tap returns its index. */
    @Test
    public void groupPickerReturnsTappedIndex() {
        // "itemid" 2 marks the third group as the current one.
        MoreVideoActivity a = openGroups("{\"datas\":[{\"groupName\":\"东门\"},{\"groupName\":\"西门\"},{\"groupName\":\"山顶\"}]}");
        ViewGroup rv = a.findViewById(R.id.rv);
        assertEquals("[东门, 西门, 山顶]", texts(rv, R.id.btn_video));
        int main = a.getResources().getColor(R.color.main);
        // Only the current group is drawn in the main colour.
        assertEquals(main, ((TextView) rv.getChildAt(2)).getCurrentTextColor());
        assertTrue(main != ((TextView) rv.getChildAt(0)).getCurrentTextColor());

        rv.getChildAt(1).performClick();
        assertTrue(a.isFinishing());
        assertEquals(101, shadowOf(a).getResultCode());
        // Tapping index 1 finishes with code 101 and returns the index under "videopostion"; the
        // -1 default would show a missing extra.
        assertEquals(1, shadowOf(a).getResultIntent().getIntExtra("videopostion", -1));
    }

    @Test
    public void missingOrMalformedGroupsLeaveEmptyList() {
        assertEquals("[]", texts(openGroups(null).findViewById(R.id.rv), R.id.btn_video));
        // Both a null extra and unparseable JSON produce an empty list instead of an error.
        assertEquals("[]", texts(openGroups("{datas").findViewById(R.id.rv), R.id.btn_video));
    }

    private static MonitorSearchActivity openSearch() {
        TestSupport.loginAs("leader", "123456");
        MonitorSearchActivity a = Robolectric.buildActivity(MonitorSearchActivity.class).setup().get();
        TestSupport.waitIdle();
        return a;
    }

    private static MoreVideoActivity openGroups(String json) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreVideoActivity.class)
                .putExtra("videojson", json).putExtra("itemid", 2);
        return Robolectric.buildActivity(MoreVideoActivity.class, intent).setup().get();
    }

    private static List<Object> history() {
        return Backend.data("monitor").getJSONArray("history");
    }

    private static String ids() {
        List<Integer> ids = new ArrayList<>();
        for (Object o : history()) ids.add(((JSONObject) o).getInteger("id"));
        return ids.toString();
    }

    private static String texts(ViewGroup list, int id) {
        // EXACTLY specs at 480 by 1600 force the list to lay out its rows, so getChildCount
        // reflects the shown items.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out.toString();
    }
}
