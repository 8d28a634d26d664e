package com.quavivia.driver;

import android.app.Activity;
import android.content.Context;

import com.weltario.BaseApplication;

/** The driver app's Application: it sets going what no screen starts. */
public class DriverApplication extends BaseApplication {

    public static DriverApplication appDelegate;

    /** The number of started activities, kept by ActivityLifecycleTracker. */
    int startupFlag;

    private Activity currentActivity;

    public DriverApplication() {
        appDelegate = this;
    }

    public static DriverApplication getInstance() {
        return appDelegate;
    }

    public static DriverApplication getAppDelegate() {
        return appDelegate;
    }

    public static Context a() {
        return appDelegate;
    }

    public static Context getContext() {
        return appDelegate;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    public void onActivityPaused(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
