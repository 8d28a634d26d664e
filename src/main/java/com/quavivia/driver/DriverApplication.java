package com.quavivia.driver;

import android.app.Activity;
import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.quavivia.bootstrap.UploadProcessDelegate;
import com.quavivia.driver.activity.WelcomeActivity;
import com.quavivia.driver.api.impl.DriverControllerImpl;
import com.quavivia.driver.location.LocationManager2;
import com.quavivia.driver.storage.greendao.DatabaseManager;
import com.quavivia.driver.uploadlocationservice.UploadLocationsUtils;
import com.quavivia.driver.util.SpUtil;
import com.quavivia.driver.util.crash.CrashHandler;
import com.quavivia.driver.util.message.NewMessageNotifier;
import com.quavivia.driver.websocket.UserSession;
import com.quavivia.driver.websocket.WebSocketManager;
import com.weltario.BaseApplication;
import com.weltario.log.Logger;

import java.util.List;

/** The driver app's Application: it sets going what no screen starts. */
public class DriverApplication extends BaseApplication {

    public static DriverApplication appDelegate;

    /** The number of started activities, kept by ActivityLifecycleTracker. */
    int startedActivityCount;

    private Activity currentActivity;

    /** Tells of a passenger's message with the new-message prompt, unless the chat shows it. */
    private static final Observer<List<IMMessage>> NEW_MESSAGE_OBSERVER =
            messages -> NewMessageNotifier.notifyIfBackground(getInstance());

    public DriverApplication() {
        appDelegate = this;
    }

    public static DriverApplication getInstance() {
        return appDelegate;
    }

    public static DriverApplication getAppDelegate() {
        return appDelegate;
    }

    public static Context getContext() {
        return appDelegate;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.showUi(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));
        CrashHandler.getInstance().init(this, true, 2000, WelcomeActivity.class);
        NimUIKit.init(this);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(NEW_MESSAGE_OBSERVER, true);
        LocationManager2.init(this);
        UploadProcessDelegate.getInstance().onCreate(this);
        DatabaseManager.getInstance().init(this, "driver_message.db");
        WebSocketManager.create(getString(R.string.api_socket_url), 30);
        WebSocketManager.getInstance().start();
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

    /**
     * The most recently opened activity other than the given one, e.g. the screen under a popup.
     */
    public Activity getTopActivityBelow(Activity activity) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i) != activity) {
                return activities.get(i);
            }
        }
        return null;
    }

    /** Leaves the app from the login screen. */
    public void exit() {
        exitApp();
    }

    /**
     * Ends the driver's session and the app, e.g. when a forced upgrade is refused: what a logout
     * clears locally goes, so that the next start opens the login screen.
     */
    public void clearSession() {
        UserSession.getInstance().clear();
        SpUtil.putString(DriverControllerImpl.DRIVER_INFO_KEY, null);
        UploadLocationsUtils.saveToken("");
        UploadLocationsUtils.saveOrderInfo(null);
        exitApp();
    }
}
