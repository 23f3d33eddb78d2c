/*
 * Exercises the complaint screens end to end against the in-memory backend: a list screen with one
 * tab per status, the dispatcher's detail screen and the handler's detail screen. Each test logs
 * in as an account, opens the list with a page type, and goes from tab to row to detail through
 * the intents the screens start themselves, so navigation is tested along with content. Assertions
 * read both the visible views and the backend's complaint records through Backend.data. Tests also
 * edit those records directly to simulate changes made elsewhere. Every activity opened through
 * start() is recorded so tearDown can shut it down.
 */
package com.dravevel.complaint;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dravevel.TestSupport;
import com.dravevel.activity.pic.BigImgActivity;
import com.dravevel.backend.Backend;
import com.dravevel.complaint.entity.ComplaintEventbus;
import com.dravevel.net_module.NetModel;
import com.dravevel.scenic.mlsx.R;
import com.dravevel.util.Consts;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class ComplaintTest {

    /**
     * Controllers of the activities launched through start(), in launch order.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
    }

    @After
    public void tearDown() {
        // Pausing, stopping and destroying each activity lets its lifecycle cleanup run before the
        // next test.
        for (ActivityController<?> c : started) c.pause().stop().destroy();
    }

    /** One tab per "ykts" code, each listing its complaints; a new one shows after the timer. */
    @Test
    public void tabsListComplaintsByStatusAndRefresh() {
        // Tab 0 shows two complaints, newest first, because the backend sorts each status list by
        // time in descending order.
        TestSupport.loginAs("leader", "123456");
        ComplaintManagementActivity list = manage(Consts.COMPLAINT_DISPATCHER);
        assertEquals(3, list.mTab.getChildCount());
        assertEquals(asList("停车场收费不合理", "景区厕所卫生差"), titles(list, 0));
        assertEquals(asList("导游服务态度差"), titles(list, 1));
        assertEquals(asList("索道排队时间过长"), titles(list, 2));

        // The added record has status "1" and handler p2, so after the reload it belongs in tab 1,
        // and its later time puts it ahead of the seeded one.
        JSONObject added = JSONObject.parseObject("{id:'c6',title:'缆车停运',time:'2024-05-04 10:00',source:'电话',status:'1',handlerId:'p2'}");
        Backend.data("complaint").getJSONArray("complaints").add(added);
        // The list is expected to reload on a ComplaintEventbus with refreshTime set, so posting
        // one avoids waiting for the timer.
        ComplaintEventbus tick = new ComplaintEventbus(false);
        tick.setRefreshTime(true);
        EventBus.getDefault().post(tick);
        TestSupport.waitIdle();
        assertEquals(asList("缆车停运", "导游服务态度差"), titles(list, 1));

        // The guard account gets no tabs, only the toast asking for handling statuses to be
        // configured.
        TestSupport.loginAs("guard", "123456");
        list = manage(Consts.COMPLAINT_DISPATCHER);
        assertEquals("请到后台配置处理状态!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.mTab.getChildCount());
    }

    /** The dispatcher assigns a new complaint (type and handler first), closes a handled one by its return visit. */
    @Test
    public void dispatcherAssignsNewAndClosesHandled() {
        TestSupport.loginAs("leader", "123456");
        ComplaintManagementActivity list = manage(Consts.COMPLAINT_DISPATCHER);
        // Tab 0 row 1 is seed record 0, since row 0 holds the newer seed record 1.
        ComplaintDetailsActivity d = open(list, 0, 1);
        assertEquals("景区厕所卫生差", d.mTitle.getText().toString());
        assertEquals("待分配", d.mTopType.getText().toString());
        // The first image row opens the viewer with the picture's full URL as the first entry of
        // "imgList".
        click(row(d.mImgRv, 0));
        Intent big = shadowOf(d).getNextStartedActivity();
        assertEquals(BigImgActivity.class.getName(), big.getComponent().getClassName());
        assertEquals("http://file.example/fileSource/head1.png", big.getStringArrayListExtra("imgList").get(0));

        // Commit is refused first for a missing type, then for a missing handler, which is why
        // type is chosen before handler below.
        click(d.findViewById(R.id.tv_commit));
        assertEquals("请选择投诉类型", ShadowToast.getTextOfLatestToast());
        click(d.mTvComplatiType);
        // Item 1 of the type dialog is the type that ends up stored as "环境卫生".
        choose(1);
        click(d.findViewById(R.id.tv_commit));
        assertEquals("请选择处理人", ShadowToast.getTextOfLatestToast());
        click(d.ll_zhipersion);
        choose(1);
        // Choosing a handler fills in the handler's name and makes the handler's header block
        // visible.
        assertEquals("李晓红", d.mTvProcessUser.getText().toString());
        assertEquals(View.VISIBLE, d.ll_person_head.getVisibility());
        d.mEtContent.setText("今天内处理");
        click(d.findViewById(R.id.tv_commit));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isFinishing());
        // The assign call moved seed record 0 to status "1" with handler p2, the second entry of
        // the handler dialog, and with the entered instructions.
        JSONObject c1 = complaint(0);
        assertEquals("1", c1.getString("status"));
        assertEquals("p2", c1.getString("handlerId"));
        assertEquals("环境卫生", c1.getString("type"));
        assertEquals("今天内处理", c1.getString("instructions"));
        // The lists update after the commit: the complaint left tab 0 and joined tab 1, ahead of
        // the older in-progress one.
        assertEquals(asList("停车场收费不合理"), titles(list, 0));
        assertEquals(asList("景区厕所卫生差", "导游服务态度差"), titles(list, 1));

        // Tab 2 holds the handled complaint, seed record 3.
        ComplaintDetailsActivity handled = open(list, 2, 0);
        assertEquals("处理结果：已增开索道班次", handled.tv_num_result.getText().toString());
        assertEquals(1, handled.mOperatorRv.getAdapter().getItemCount());
        // Child 1 of the bottom switcher is the one expected for a handled complaint; its
        // tv_dfk_have button is used below.
        assertEquals(1, handled.mVaBottomType.getDisplayedChild());
        // The phone row and the handler's phone field each start a dial with a different tel: URI;
        // only the second also has its action checked.
        click(handled.ll_phone);
        assertEquals(Uri.parse("tel:13900000014"), shadowOf(handled).getNextStartedActivity().getData());
        click(handled.mTvProcessPhone);
        Intent dial = shadowOf(handled).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:13800000002"), dial.getData());
        // tv_dfk_have sends a return visit with feedback (visit "1"), which moves the record to
        // status "3" and empties tab 2.
        click(handled.findViewById(R.id.tv_dfk_have));
        assertEquals("3", complaint(3).getString("status"));
        assertEquals("1", complaint(3).getString("visit"));
        assertEquals(asList(), titles(list, 2));
    }

    /** The handler commits a result with a picture (not without a result); the complaint is handled with it. */
    @Test
    public void handlerCommitsResultWithPicture() throws Exception {
        // The staff account on the handler page gets two tabs. The backend lists only complaints
        // whose handlerId matches the logged-in person.
        TestSupport.loginAs("staff", "123456");
        ComplaintManagementActivity list = manage(Consts.COMPLAINT_HANDLER);
        assertEquals(2, list.mTab.getChildCount());
        // Tab 0 row 0 is seed record 2, the in-progress complaint given to this account, and the
        // row opens the operator detail screen.
        ComplaintOperatorDetailsActivity o = open(list, 0, 0);
        assertEquals("导游服务态度差", o.mTitle.getText().toString());
        assertEquals("13800000002", o.tv_phone_call.getText().toString());

        // Committing without a result is refused and leaves the record at status "1".
        click(o.findViewById(R.id.tv_commit));
        assertEquals("请填写处理结果", ShadowToast.getTextOfLatestToast());
        assertEquals("1", complaint(2).getString("status"));

        ((EditText) o.findViewById(R.id.et_remark)).setText("已批评教育导游");
        // Two pictures are picked, then the first thumbnail is clicked. Two children remain: one
        // picture and the last child, the slot that pickImage clicks to add more.
        byte[] kept = {1, 2, 3};
        pickImage(o, "content://gallery.test/1", new byte[]{9});
        pickImage(o, "content://gallery.test/2", kept);
        click(o.remaksImgselectedview.getChildAt(0));
        assertEquals(2, o.remaksImgselectedview.getChildCount());
        // Only the remaining picture is uploaded. The record holds one image URL, and fetching it
        // through the app's HTTP client returns the bytes of kept.
        click(o.findViewById(R.id.tv_commit));
        assertTrue(o.isFinishing());
        JSONObject c3 = complaint(2);
        assertEquals("2", c3.getString("status"));
        assertEquals("已批评教育导游", c3.getString("result"));
        assertEquals(1, c3.getJSONArray("resultImages").size());
        Request get = new Request.Builder().url(c3.getJSONArray("resultImages").getString(0)).build();
        assertArrayEquals(kept, NetModel.getInstance().getClient().newCall(get).execute().body().bytes());
        // The handled complaint leaves tab 0 and joins tab 1 with the seeded handled one.
        assertEquals(asList(), titles(list, 0));
        assertEquals(asList("导游服务态度差", "索道排队时间过长"), titles(list, 1));
    }

    /** A change the server refuses keeps the screen open with its message; a detail that fails to load offers a retry. */
    @Test
    public void refusedCommitKeepsScreenAndFailedLoadShowsError() {
        TestSupport.loginAs("leader", "123456");
        ComplaintManagementActivity list = manage(Consts.COMPLAINT_DISPATCHER);
        ComplaintDetailsActivity d = open(list, 0, 0);
        // Both dialogs take their first entries here, which is enough to pass the local checks.
        click(d.mTvComplatiType);
        choose(0);
        click(d.ll_zhipersion);
        choose(0);
        // Tab 0 row 0 is seed record 1; marking it assigned behind the screen makes the backend
        // refuse the commit, and the screen stays open.
        complaint(1).put("status", "1");
        click(d.findViewById(R.id.tv_commit));
        assertEquals("投诉已分配", ShadowToast.getTextOfLatestToast());
        assertFalse(d.isFinishing());

        // An id the backend does not know makes the detail load fail, so the state view's first
        // child shows the retry prompt.
        ComplaintDetailsActivity missing = start(ComplaintDetailsActivity.class,
                new Intent().putExtra("id", "none"));
        assertEquals("加载失败，点击重试", ((TextView) missing.mStateView.getChildAt(0)).getText().toString());
    }

    /**
     * Builds and fully starts an activity and records its controller for tearDown. It then waits
     * for background work, so the first load has finished before returning.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        TestSupport.waitIdle();
        return c.get();
    }

    /**
     * mPageType selects the dispatcher or the handler view of the list.
     */
    private ComplaintManagementActivity manage(String pageType) {
        return start(ComplaintManagementActivity.class, new Intent().putExtra("mPageType", pageType));
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(ComplaintManagementActivity list, int tab, int row) {
        click(row(list(list, tab), row));
        Intent next = shadowOf(list).getNextStartedActivity();
        try {
            return start((Class<T>) Class.forName(next.getComponent().getClassName()), next);
        } catch (ClassNotFoundException e) {
            // An unknown class name fails the test instead of surfacing a checked exception.
            throw new AssertionError(e);
        }
    }

    /**
     * Selects the tab first, then reads the RecyclerView from the fragment with the same index,
     * which relies on fragments being kept in tab order.
     */
    private static RecyclerView list(FragmentActivity list, int tab) {
        click(((ComplaintManagementActivity) list).mTab.getChildAt(tab));
        return list.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.complaint_rv);
    }

    /**
     * Only rows currently laid out are read. A RecyclerView that is not shown, for example when
     * the tab has no complaints, gives an empty list.
     */
    private static List<String> titles(ComplaintManagementActivity list, int tab) {
        RecyclerView rv = list(list, tab);
        List<String> titles = new ArrayList<>();
        for (int i = 0; rv.isShown() && i < rv.getChildCount(); i++) {
            titles.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, so the row
     * must be on screen.
     */
    private static View row(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Waiting after each click lets the requests the click started finish before the next
     * assertion.
     */
    private static void click(View view) {
        view.performClick();
        TestSupport.waitIdle();
    }

    /**
     * Clicks an entry of the most recent AlertDialog, so it must follow the click that opened that
     * dialog.
     */
    private static void choose(int item) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(item);
        TestSupport.waitIdle();
    }

    /**
     * The index is the record's position in the backend's live data, in seed order, not its
     * position in any list.
     */
    private static JSONObject complaint(int index) {
        return Backend.data("complaint").getJSONArray("complaints").getJSONObject(index);
    }

    /**
     * Registers the bytes for the URI and clicks the last child of the image strip to launch the
     * picker. It then answers that request with RESULT_OK and the URI, so the screen reads the
     * picture through the shadow content resolver.
     */
    private static void pickImage(ComplaintOperatorDetailsActivity o, String uri, byte[] content) {
        shadowOf(o.getContentResolver()).registerInputStreamSupplier(Uri.parse(uri), () -> new ByteArrayInputStream(content));
        click(o.remaksImgselectedview.getChildAt(o.remaksImgselectedview.getChildCount() - 1));
        Intent pick = shadowOf(o).getNextStartedActivityForResult().intent;
        shadowOf(o).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
    }
}
