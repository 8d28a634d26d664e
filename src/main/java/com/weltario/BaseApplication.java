/*
 * Keeps one process-wide application instance, set in the constructor, plus a shared Gson and a
 * list of activities ordered by when they were last attached. getTopActivity returns the last one
 * attached, or null when the list is empty. exitApp finishes every listed activity, clears the
 * list and then posts a KillProcessTask to the main handler.
 */
package com.weltario;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The application base: the process-wide instance, the shared Gson, and the open activities, so
 * that exitApp() can finish them all before the process ends.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    private final Gson gson = new Gson();
    protected final List<Activity> activities = new ArrayList<>();

    public BaseApplication() {
        instance = this;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public Gson getGson() {
        return gson;
    }

    public void attachActivity(Activity activity) {
        // Removing first keeps each activity in the list once and moves a re-attached one to the
        // end, which makes it the top.
        activities.remove(activity);
        activities.add(activity);
    }

    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void exitApp() {
        // The loop walks a copy, so removals from activities during it can't disturb the
        // iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
        AppGlobals.mainHandler.post(new KillProcessTask(this));
    }
}
