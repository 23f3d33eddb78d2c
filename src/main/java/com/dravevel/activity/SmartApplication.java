/*
 * Application singleton holding session state. onCreate sets instance, which getInstance returns,
 * and login fills user and roleMap. A lifecycle callback keeps the list of live activities so exit
 * can finish them all. Screens read the current user from here for their request parameters.
 */
package com.dravevel.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.dravevel.entity.RolePermission;
import com.dravevel.entity.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmartApplication extends Application {

    /**
     * Null until onCreate runs, so getInstance works only once the application has started.
     */
    private static SmartApplication instance;
    private static Intent intent;
    private User user;
    private final Map<String, List<RolePermission>> roleMap = new HashMap<>();
    private final List<Activity> activities = new ArrayList<>();

    public static SmartApplication getInstance() {
        return instance;
    }

    /** The service intent that login stops once the user is in; null while none runs. */
    public static Intent getIntent() {
        return intent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { activities.add(a); }
            // Destroyed activities leave the list, so it holds only those created and not yet
            // destroyed.
            public void onActivityDestroyed(Activity a) { activities.remove(a); }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        });
    }

    public void setUser(User user) {
        this.user = user;
    }

    public User getCurrentUser() {
        return user;
    }

    public Map<String, List<RolePermission>> getRoleMap() {
        return roleMap;
    }

    /** Logs out: forgets the user and roles and closes every open screen. */
    public void exit() {
        user = null;
        roleMap.clear();
        // Walks a copy because finishing leads to onActivityDestroyed, which removes entries from
        // the live list.
        for (Activity a : new ArrayList<>(activities)) {
            a.finish();
        }
    }
}
