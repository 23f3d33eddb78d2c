package com.dravevel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dravevel.activity.LoginActivity;
import com.dravevel.backend.Backend;
import com.dravevel.net_module.NetModel;
import com.dravevel.scenic.mlsx.R;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/** Starts the backend stand-in with its seed data, waits for the app's requests, logs in. */
public final class TestSupport {

    public static void backend() throws Exception {
        Backend.start();
        Backend.reset();
        // ButterKnife's click debounce is static; one left closed by an earlier test would eat the first click
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
    }

    /** Runs the main looper until no request is in flight and nothing more is posted. */
    public static void waitIdle() {
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = NetModel.getInstance().getClient().dispatcher().runningCallsCount() == 0 ? quiet + 1 : 0;
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through the login screen, as a user does; returns the screen it opened. */
    public static Intent loginAs(String account, String password) {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.accountET)).setText(account);
        ((EditText) login.findViewById(R.id.passwordET)).setText(password);
        login.findViewById(R.id.loginBtn).performClick();
        waitIdle();
        return shadowOf(login).getNextStartedActivity();
    }
}
