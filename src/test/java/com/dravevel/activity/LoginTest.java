/*
 * Covers logging in automatically from the splash screen and logging in by hand. SPUtil holds the
 * saved account under "acc" and the password under "pd", and these decide whether the splash leads
 * to the main screen or to the login screen. afterSplash builds the splash activity and polls
 * until it starts another activity. Each poll sleeps 50 ms and then waits for idle. It gives up
 * after 10 seconds and also requires the splash to be finishing.
 */
package com.dravevel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dravevel.TestSupport;
import com.dravevel.util.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        // No login here, since each test sets up its own saved account or input.
        TestSupport.backend();
    }

    /** The splash logs in with the saved account, or sends the user to the login screen. */
    @Test
    public void splashLogsInWithSavedAccountElseOpensLogin() throws Exception {
        SPUtil.putString("acc", "leader");
        SPUtil.putString("pd", "123456");
        assertEquals(MainActivity.class.getName(), afterSplash().getComponent().getClassName());
        // A good saved login also fills the current user and the role map, whose "xxfb" list has 3
        // entries.
        assertEquals("p1", SmartApplication.getInstance().getCurrentUser().getPersonId());
        assertEquals(3, SmartApplication.getInstance().getRoleMap().get("xxfb").size());

        SPUtil.putString("pd", "wrong");
        assertEquals(LoginActivity.class.getName(), afterSplash().getComponent().getClassName());

        // With the account removed, the splash goes to login even though "pd" is still saved.
        SPUtil.remove("acc");
        assertEquals(LoginActivity.class.getName(), afterSplash().getComponent().getClassName());
    }

    private Intent afterSplash() throws InterruptedException {
        ActivityController<GuideActivity> splash = Robolectric.buildActivity(GuideActivity.class).setup();
        // If nothing has started by the deadline, next stays null and the caller's getComponent()
        // throws.
        long end = System.currentTimeMillis() + 10000;
        Intent next;
        // next is read before the time check, so a start found on the last pass is still returned.
        while ((next = shadowOf(splash.get()).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            TestSupport.waitIdle();
        }
        assertTrue(splash.get().isFinishing());
        return next;
    }

    /** Login with account and password; empty input and a wrong password are refused. */
    @Test
    public void loginRefusesEmptyAndWrongInputThenOpensHome() {
        // In these tests a refused login makes loginAs return null, and the toast shows the
        // reason.
        assertNull(TestSupport.loginAs("leader", ""));
        assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());

        assertNull(TestSupport.loginAs("leader", "654321"));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A wrong password leaves no current user behind.
        assertNull(SmartApplication.getInstance().getCurrentUser());

        Intent home = TestSupport.loginAs("guard", "123456");
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // A successful login saves the account under the same "acc" key the splash reads.
        assertEquals("guard", SPUtil.getString("acc"));
        assertEquals("appUserType3", SmartApplication.getInstance().getCurrentUser().getAppUserType());
        assertFalse(SmartApplication.getInstance().getRoleMap().get("top").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
