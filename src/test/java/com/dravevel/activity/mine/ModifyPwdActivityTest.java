/*
 * Drives the password-change screen end to end under Robolectric. It logs in, reaches the screen
 * through the settings screen's own click, then submits a series of form states and reads the
 * toast each one produces. The asserted refusals come in a fixed order (blank old password, blank
 * new, too short, blank repeat, mismatch, wrong old) before a valid change succeeds. After that
 * the session is cleared, and only the new password logs in.
 */
package com.dravevel.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dravevel.TestSupport;
import com.dravevel.activity.LoginActivity;
import com.dravevel.activity.MainActivity;
import com.dravevel.activity.SettingActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.scenic.mlsx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ModifyPwdActivityTest {

    /**
     * Set before the first submit() call, which reads its fields through it.
     */
    private ModifyPwdActivity screen;

    /**
     * Fills the three fields and clicks submit, then lets background work and the main looper run
     * so that a toast posted after an asynchronous reply is already shown. It returns the latest
     * toast text, which is an earlier call's toast if this click showed none.
     */
    private String submit(String old, String fresh, String again) {
        ((EditText) screen.findViewById(R.id.modify_pwd_et_pwd)).setText(old);
        ((EditText) screen.findViewById(R.id.modify_pwd_et_new_pwd)).setText(fresh);
        ((EditText) screen.findViewById(R.id.modify_pwd_et_renew_pwd)).setText(again);
        screen.findViewById(R.id.modify_pwd_btn_submit).performClick();
        TestSupport.waitIdle();
        // Running the main looper after waitIdle delivers callbacks that background threads posted
        // back to the UI thread.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Settings opens the password screen; refusals in the code's order; the new password logs in. */
    @Test
    public void changePasswordChecksInOrderThenLogsOut() throws Exception {
        TestSupport.backend();
        // The main screen is started with the intent returned by a successful loginAs before
        // settings is opened.
        Robolectric.buildActivity(MainActivity.class, TestSupport.loginAs("leader", "123456")).setup();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The password screen is built from the intent that settings actually started, so whatever
        // settings puts in it reaches the screen as it would in the app.
        setting.findViewById(R.id.modifyPwdTV).performClick();
        Intent open = shadowOf(setting).getNextStartedActivity();
        screen = Robolectric.buildActivity(ModifyPwdActivity.class, open).setup().get();

        // A single space is expected to count as no old password at all.
        assertEquals("请输入原密码", submit(" ", "", ""));
        assertEquals("请输入新密码", submit("123456", "", ""));
        // Five characters is one short of the six-character minimum named in the message.
        assertEquals("请输入6位及以上的密码", submit("123456", "12345", ""));
        assertEquals("请再次输入新密码", submit("123456", "abcdef", ""));
        assertEquals("两次输入密码不一致，请重新输入", submit("123456", "abcdef", "abcdeg"));
        // The wrong old password is reported only once every field passes the checks above.
        assertEquals("原密码错误", submit("000000", "abcdef", "abcdef"));
        assertEquals("密码修改完成", submit("123456", "abcdef", "abcdef"));
        // Success also logs out: the screen finishes, the current user is cleared and the login
        // screen is the next activity started.
        assertTrue(screen.isFinishing());
        assertNull(SmartApplication.getInstance().getCurrentUser());
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // loginAs gives null for a refused login, so the old password no longer works while the
        // new one reaches the main screen.
        assertNull(TestSupport.loginAs("leader", "123456"));
        assertEquals(MainActivity.class.getName(), TestSupport.loginAs("leader", "abcdef").getComponent().getClassName());
    }
}
