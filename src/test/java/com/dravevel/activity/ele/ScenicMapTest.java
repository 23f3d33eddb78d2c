/*
 * Tests the scenic map screen as leader. Resource grid cells read "count name", the scenic image
 * loaded by Glide is awaited until it replaces the placeholder, and a tap opens the big-image
 * viewer with a one-element list at position 0. The second test sets an unknown vcode, so the
 * answer's nonzero code leaves the grid empty. open keeps the controller so tearDown can destroy
 * the activity.
 */
package com.dravevel.activity.ele;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.dravevel.TestSupport;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.pic.BigImgActivity;
import com.dravevel.scenic.mlsx.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScenicMapTest {

    /**
     * Set by open in each test; tearDown needs it to destroy the activity.
     */
    private ActivityController<ScenicMapActivity> controller;

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        TestSupport.loginAs("leader", "123456");
    }

    /** Glide's load of the image ends with its screen; left running, the next test would wait on it. */
    @After
    public void tearDown() {
        controller.destroy();
    }

    /** The scenic image, the resources with their counts, a tap opens the big view. */
    @Test
    public void showsImageAndResourceCountsAndOpensBigView() throws Exception {
        ScenicMapActivity screen = open();
        assertEquals(Arrays.asList("3 景点", "2 厕所", "1 停车场"), grid(screen));
        // Polls for up to 10 s, sleeping 50 ms and waiting idle each round, because Glide decodes
        // off the main thread and posts the result back to it.
        for (long end = System.currentTimeMillis() + 10000; !imageSettled(screen) && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            TestSupport.waitIdle();
        }
        // Fails if neither the loaded bitmap nor the error art arrived within the 10 s.
        assertTrue(imageSettled(screen));

        screen.ivScenicPlgz.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent big = shadowOf(screen).getNextStartedActivity();
        assertEquals(BigImgActivity.class.getName(), big.getComponent().getClassName());
        assertEquals(Collections.singletonList("http://file.example/fileSource/DA192D9B9264E438FECD549ACDD2700A31781F802557A5D83FA0ED8187A59E63"),
                big.getStringArrayListExtra("imgList"));
        // Default -1 makes a missing position extra fail the check.
        assertEquals(0, big.getIntExtra("position", -1));
    }

    /** An answer with a code other than 0 (a scenic area the backend does not know) leaves the grid empty. */
    @Test
    public void unknownAreaLeavesGridEmpty() {
        // The vcode is changed before open, so the screen's first request already uses it.
        SmartApplication.getInstance().getCurrentUser().setVcode("none");
        assertEquals(Collections.emptyList(), grid(open()));
    }

    private ScenicMapActivity open() {
        controller = Robolectric.buildActivity(ScenicMapActivity.class).setup();
        TestSupport.waitIdle();
        return controller.get();
    }

    /** The loaded image, or the error art, has taken the placeholder's place. */
    private static boolean imageSettled(ScenicMapActivity screen) {
        Drawable image = screen.ivScenicPlgz.getDrawable();
        // A crossfade wraps the result in a TransitionDrawable, whose layer 1 is the incoming
        // image.
        if (image instanceof TransitionDrawable) image = ((TransitionDrawable) image).getDrawable(1);
        // A fresh getDrawable returns a new instance, so the error art is recognised by its shared
        // constant state.
        return image instanceof GlideBitmapDrawable
                || image.getConstantState() == screen.getResources().getDrawable(R.mipmap.comimg_fail_240_180).getConstantState();
    }

    private static List<String> grid(ScenicMapActivity screen) {
        // RecyclerView creates children only during layout, so it is measured with unspecified
        // specs and laid out at 480x800 by hand; otherwise the child count would be 0.
        screen.acElectronAnRv.measure(0, 0);
        screen.acElectronAnRv.layout(0, 0, 480, 800);
        List<String> cells = new ArrayList<>();
        for (int i = 0; i < screen.acElectronAnRv.getChildCount(); i++) {
            // Each cell reads count, a space, then name, such as "3 景点".
            cells.add(((TextView) screen.acElectronAnRv.getChildAt(i).findViewById(R.id.tv_scenic_map_count)).getText() + " "
                    + ((TextView) screen.acElectronAnRv.getChildAt(i).findViewById(R.id.tv_scenic_map_name)).getText());
        }
        return cells;
    }
}
