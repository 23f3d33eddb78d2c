/*
 * Drives the app from launch to its me tab under Robolectric and saves a PNG of each screen along
 * the way. The launcher activity comes from the manifest, and each next screen comes from the
 * intent the previous one started and is built by start. shot draws the window's decor view into a
 * bitmap.
 */
package com.dravevel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.dravevel.scenic.mlsx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): the launcher activity of the manifest, the splash waited out, a
 * seeded account typed into the login screen, then the home page; a screenshot of each screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        TestSupport.backend();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first activity that answers MAIN with the LAUNCHER category in this package is the
        // entry point.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        Activity screen = start(new Intent().setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name));
        shot(screen, "1-splash");
        Intent next = null;
        // Polls for up to 10 s, running the looper and pending requests, until the splash starts
        // its next screen; if none does, next stays null and start below fails.
        for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            TestSupport.waitIdle();
            next = shadowOf(screen).getNextStartedActivity();
        }
        // The login fields get the account and password system properties, or leader and 123456
        // when these are unset.
        screen = start(next);
        ((EditText) screen.findViewById(R.id.accountET)).setText(System.getProperty("account", "leader"));
        ((EditText) screen.findViewById(R.id.passwordET)).setText(System.getProperty("password", "123456"));
        shot(screen, "2-login");
        screen.findViewById(R.id.loginBtn).performClick();
        TestSupport.waitIdle();
        // The next screen is the one that login started once its request finished.
        screen = start(shadowOf(screen).getNextStartedActivity());
        TestSupport.waitIdle();
        shot(screen, "3-home");
        assertEquals("com.dravevel.activity.MainActivity", screen.getClass().getName());
        screen.findViewById(R.id.tab_me).performClick();
        TestSupport.waitIdle();
        shot(screen, "4-me");
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // Loads the target class by name; asSubclass throws ClassCastException if it is not an
        // Activity, and setup brings it to a resumed, visible state.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void shot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Sized as the decor view, which fills the @Config screen of 360 by 640 dp at xhdpi, 2 px
        // a dp, i.e. 720 by 1280 px.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The output directory comes from the property screenshot.dir, default target/screenshots;
        // mkdirs does nothing when it already exists.
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
