package com.selvono.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.selvono.data.PreferenceUtils;

import java.util.Stack;

/**
 * Keeps the open screens of the older app, so that they can all be closed at once.
 */
public class AppManager {

    private static final AppManager instance = new AppManager();

    private final Stack<Activity> activityStack = new Stack<Activity>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new Stack<Activity>() {{ addAll(activityStack); }}) {
            finishActivity(activity);
        }
        activityStack.clear();
    }

    public void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Closes every screen; clearData also drops the saved settings (the device was cleared).
     */
    public void AppExit(Context context, boolean clearData) {
        if (clearData) {
            PreferenceUtils.getInstance().clear();
        }
        finishAllActivity();
    }
}
