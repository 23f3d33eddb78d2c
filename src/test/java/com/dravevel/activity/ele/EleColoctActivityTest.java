/*
 * Robolectric tests drive the event-collection screen against the test backend that TestSupport
 * prepares, logged in as the guard account. The first test fills title, type and content, adds a
 * picked picture, a captured video and a recorded clip, and submits. It then reads the stored
 * event and fetches each uploaded file back over the app's HTTP client. The second test checks
 * that submits missing a title or a type are refused, in that order, and store nothing. open
 * passes the location extras the screen shows and stores, and the other helpers wrap clicks, text
 * entry, cache files and backend reads.
 */
package com.dravevel.activity.ele;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dravevel.TestSupport;
import com.dravevel.backend.Backend;
import com.dravevel.net_module.NetModel;
import com.dravevel.scenic.mlsx.R;
import com.dravevel.util.Consts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class EleColoctActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        TestSupport.loginAs("guard", "123456");
    }

    private EleColoctActivity open() {
        // The address extra is asserted in collect_di, and latitude and longitude reappear
        // unchanged in the stored event.
        Intent intent = new Intent().putExtra("latitude", "30.66").putExtra("longitude", "104.06").putExtra("address", "东门广场");
        return Robolectric.buildActivity(EleColoctActivity.class, intent).setup().get();
    }

    private static void click(Activity a, int id) {
        // Idling the main looper first runs any posted UI work, so the click hits a settled view;
        // waitIdle afterwards lets what the click started finish before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
        TestSupport.waitIdle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Writes real bytes into the activity's cache dir and returns a file Uri, so a picker or
     * capture result points at content whose bytes can be compared after upload.
     */
    private static Uri file(Activity a, String name, byte[] content) throws Exception {
        File f = new File(a.getCacheDir(), name);
        Files.write(f.toPath(), content);
        return Uri.fromFile(f);
    }

    private static byte[] fetch(String url) throws Exception {
        // Runs a synchronous GET on the OkHttp client the app itself uses, from NetModel, and
        // returns the whole response body.
        return NetModel.getInstance().getClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }

    private static JSONArray events() {
        // The submit test reads index 0 of this array, so a newly stored event is expected at the
        // front.
        return Backend.data("event").getJSONArray("events");
    }

    /** A guard collects an event with a picture, a video and an audio clip. */
    @Test
    public void collectsEventWithPictureVideoAndAudio() throws Exception {
        // Granting camera and microphone lets the video capture and the recording start without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        EleColoctActivity a = open();
        ShadowActivity screen = shadowOf(a);
        assertEquals("东门广场", ((TextView) a.findViewById(R.id.collect_di)).getText().toString());
        type(a, R.id.tv_content_yan, "护栏松动");
        click(a, R.id.btn_typeshijian);
        // Item 0 of the type dialog gives the label asserted next and is stored as type "1".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("设施损坏", ((TextView) a.findViewById(R.id.btn_typeshijian)).getText().toString());
        // Title and type are set but content is empty, so this submit yields the content toast;
        // with the other test this shows the order title, then type, then content.
        click(a, R.id.ac_electron_tv_queding);
        assertEquals("请输入事件内容", ShadowToast.getTextOfLatestToast());
        type(a, R.id.y_et_content_collect, "北坡护栏螺丝脱落");

        GridView grid = a.findViewById(R.id.grid_upload_pictures);
        // Tapping cell 0 launches an ACTION_GET_CONTENT pick; after one picture the adapter counts
        // 2, so the grid keeps one extra cell beside the pictures.
        grid.performItemClick(null, 0, 0);
        Intent pick = screen.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        screen.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(file(a, "p.jpg", new byte[]{1, 2, 3})));
        assertEquals(2, grid.getAdapter().getCount());

        // fiv_show starts video capture; fiv_play then starts a viewer whose data must be the same
        // Uri the capture returned.
        click(a, R.id.fiv_show);
        Intent capture = screen.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        Uri video = file(a, "v.mp4", new byte[]{4, 5});
        screen.receiveResult(capture, Activity.RESULT_OK, new Intent().setData(video));
        click(a, R.id.fiv_play);
        assertEquals(video, screen.getNextStartedActivity().getData());

        View mic = a.findViewById(R.id.mic_icon);
        // MotionEvent.obtain takes downTime, eventTime, action, x, y and metaState; ACTION_DOWN
        // starts recording and changes the hint text, ACTION_UP ends it.
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals("松开结束", ((TextView) a.findViewById(R.id.tv_info)).getText().toString());
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // The clip's bytes come from this cache file, written after release; the fetched audio at
        // the end must equal its single byte.
        file(a, "event_audio.amr", new byte[]{6});
        assertEquals(View.VISIBLE, a.findViewById(R.id.audio_play).getVisibility());

        click(a, R.id.ac_electron_tv_queding);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        JSONObject stored = events().getJSONObject(0);
        // Seven fields are joined with "|" for one comparison; "p3" is the personId of the
        // logged-in guard and "1" is the type from dialog item 0.
        assertEquals("护栏松动|北坡护栏螺丝脱落|1|东门广场|30.66|104.06|p3", String.join("|", stored.getString("title"),
                stored.getString("content"), stored.getString("type"), stored.getString("location"),
                stored.getString("latitude"), stored.getString("longitude"), stored.getString("personId")));
        // Each field holds a URL, and fetching it must return exactly the bytes written, so
        // picture, video and audio each went to their own field.
        assertArrayEquals(new byte[]{1, 2, 3}, fetch(stored.getString("eventAccessory")));
        assertArrayEquals(new byte[]{4, 5}, fetch(stored.getString("video")));
        assertArrayEquals(new byte[]{6}, fetch(stored.getString("audio")));

        // The collect list built after submit shows 3 rows, with the new title in row 0.
        Activity list = Robolectric.buildActivity(ElectronManageListActivity.class,
                new Intent().putExtra(Consts.ELELISTTYPE, "collect")).setup().get();
        TestSupport.waitIdle();
        RecyclerView rows = list.findViewById(R.id.ele_list_rv);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("护栏松动", ((TextView) rows.getChildAt(0).findViewById(R.id.item_ele_title)).getText().toString());
    }

    @Test
    public void refusesEventWithoutTitleOrType() {
        EleColoctActivity a = open();
        type(a, R.id.y_et_content_collect, "北坡护栏螺丝脱落");
        click(a, R.id.ac_electron_tv_queding);
        // With content filled but no title, the title check fires first.
        assertEquals("请输入事件标题", ShadowToast.getTextOfLatestToast());
        type(a, R.id.tv_content_yan, "护栏松动");
        click(a, R.id.ac_electron_tv_queding);
        assertEquals("请选择事件类型", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // The array still holds 5 entries, so neither refused submit stored an event.
        assertEquals(5, events().size());
    }
}
