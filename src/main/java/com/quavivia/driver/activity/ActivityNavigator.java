/*
 * Each navigator wraps one Intent that every builder call changes and then returns, so one chain
 * builds one intent. The context passed to from() both names the intent's package and starts the
 * activity.
 */
package com.quavivia.driver.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Builds and fires the intent that opens a screen: from(context).to(Screen.class), extras and
 * flags in any order, then start() or startForResult(code). A context that is not an Activity
 * gets FLAG_ACTIVITY_NEW_TASK.
 */
public class ActivityNavigator {

    private final Context from;
    private final Intent intent = new Intent();

    private ActivityNavigator(Context from) {
        this.from = from;
    }

    public static ActivityNavigator from(Context from) {
        return new ActivityNavigator(from);
    }

    public ActivityNavigator to(Class<?> target) {
        // setClass reads only the package name from the context, so an Application context works
        // as well as an Activity.
        intent.setClass(from, target);
        return this;
    }

    public ActivityNavigator putExtra(String name, String value) {
        intent.putExtra(name, value);
        return this;
    }

    public ActivityNavigator putExtra(String name, boolean value) {
        intent.putExtra(name, value);
        return this;
    }

    public ActivityNavigator putExtra(String name, int value) {
        intent.putExtra(name, value);
        return this;
    }

    public ActivityNavigator putExtra(String name, long value) {
        intent.putExtra(name, value);
        return this;
    }

    public ActivityNavigator withFlags(int flags) {
        // addFlags ORs into the flags already set, so repeated calls add up, and start() may add
        // NEW_TASK on top of them.
        intent.addFlags(flags);
        return this;
    }

    public void start() {
        // Android requires NEW_TASK to start an activity from a context that is not an Activity,
        // such as the Application or a service.
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }

    /**
     * There is no NEW_TASK fallback here: the cast throws ClassCastException when the context is
     * not an Activity, because only an Activity can receive a result.
     */
    public void startForResult(int requestCode) {
        ((Activity) from).startActivityForResult(intent, requestCode);
    }

    public static void finishActivity(Activity activity) {
        activity.finish();
    }
}
