package com.amap.api.navi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

/**
 * Stand-in for AMap's navigation component entry (AmapNaviPage): opens the navigation screen, an AmapRouteActivity
 * (or the subclass given, which the app's manifest must declare), for the route in the params, and closes it again.
 */
public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    private AmapNaviParams params;
    private INaviInfoCallback callback;
    private WeakReference<Activity> routeActivity = new WeakReference<>(null);

    private AmapNaviPage() {
    }

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback,
                                  Class<? extends AmapRouteActivity> activityClass) {
        this.params = params;
        this.callback = callback;
        Intent intent = new Intent(context, activityClass);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Closes the navigation screen, if one is open. */
    public void exitRouteActivity() {
        Activity activity = routeActivity.get();
        if (activity != null) {
            activity.finish();
        }
    }

    AmapNaviParams getParams() {
        return params;
    }

    INaviInfoCallback getCallback() {
        return callback;
    }

    void setRouteActivity(Activity activity) {
        routeActivity = new WeakReference<>(activity);
    }
}
