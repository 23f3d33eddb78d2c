/*
 * Logs in as leader and opens the security event list, checking its header, row count and one
 * row's title and status. It then opens each of the three rows' details, comparing the status text
 * and status icon resource. From the first detail it taps an image and expects the big-image
 * screen with that image's URL. start builds an activity and waits for its loading. open clicks a
 * list row, builds the detail from the Intent the list started, and returns the detail's image
 * list.
 */
package com.dravevel.activity.ele;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravevel.TestSupport;
import com.dravevel.activity.pic.BigImgActivity;
import com.dravevel.scenic.mlsx.R;
import com.dravevel.util.Consts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ElectronManageListActivityTest {

    /**
     * URL of an image seeded in the backend for the first security event; it must arrive as the
     * ImgStr extra.
     */
    private static final String SEEDED_IMG = "http://file.example/fileSource/DA192D9B9264E438FECD549ACDD2700A31781F802557A5D83FA0ED8187A59E63";

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        TestSupport.loginAs("leader", "123456");
    }

    private static Activity start(Class<? extends Activity> screen, Intent intent) {
        Activity a = Robolectric.buildActivity(screen, intent).setup().get();
        TestSupport.waitIdle();
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static RecyclerView open(Activity list, int row, String status, int icon) {
        ((RecyclerView) list.findViewById(R.id.ele_list_rv)).getChildAt(row).performClick();
        // The detail is built only from the Intent the row click started, so that Intent's extras
        // must carry everything the detail loads.
        Activity detail = start(EleAnListXqActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals(status, text(detail, R.id.tv_statue));
        // The drawable's shadow reports the resource id it was created from, so the icon is
        // compared by resource id rather than by pixels.
        assertEquals(icon, shadowOf(((ImageView) detail.findViewById(R.id.img_ischuli)).getDrawable()).getCreatedFromResId());
        return detail.findViewById(R.id.rv_img);
    }

    /** The security event list, each status of the detail, its images and the big image. */
    @Test
    public void listsOpenDetailsWithStatusImagesAndBigImage() {
        Activity security = start(ElectronManageListActivity.class, new Intent().putExtra(Consts.ELELISTTYPE, Consts.ELEANBAO));
        assertEquals("安保事件", text(security, R.id.headerTitleTV));
        RecyclerView rows = security.findViewById(R.id.ele_list_rv);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("北坡护栏被撞", ((TextView) rows.getChildAt(1).findViewById(R.id.item_ele_title)).getText().toString());
        assertEquals("未处理", ((TextView) rows.getChildAt(1).findViewById(R.id.item_ele_status)).getText().toString());

        // Row 0 is handled and shows yichuli; rows 1 and 2 differ in status text but both use
        // icon_weichuli.
        RecyclerView images = open(security, 0, "已处理", R.mipmap.yichuli);
        assertEquals(2, images.getChildCount());
        images.getChildAt(1).performClick();
        // The image list's context is the detail activity, so the started Intent is read from the
        // detail's shadow, not the list's.
        Intent big = shadowOf((Activity) images.getContext()).getNextStartedActivity();
        assertEquals(BigImgActivity.class.getName(), big.getComponent().getClassName());
        assertEquals(SEEDED_IMG, big.getStringExtra("ImgStr"));

        open(security, 1, "未处理", R.mipmap.icon_weichuli);
        open(security, 2, "未分配", R.mipmap.icon_weichuli);
    }
}
