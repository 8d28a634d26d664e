package com.quavivia.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;

import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.ApiService;
import com.quavivia.driver.api.CurrentOrderApi;
import com.quavivia.driver.api.OrderApi;
import com.quavivia.driver.api.UserApi;
import com.quavivia.driver.eventbus.EventBus;
import com.quavivia.driver.location.LocationManager2;
import com.quavivia.driver.model.event.DispatchPushMsgEvent;
import com.quavivia.driver.websocket.UserSession;
import com.quavivia.driver.websocket.WebSocketManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.TestLifecycleApplication;

/**
 * Robolectric creates this in place of DriverApplication (same onCreate) for every test: it gives
 * the device an ANDROID_ID, as a phone has. A phone runs onCreate once a process, but the tests
 * run it once a test while ApiRegistry's controllers, built once, keep the first socket: that one
 * stays open, and each later test's own socket is closed after the test.
 */
public class TestDriverApplication extends DriverApplication implements TestLifecycleApplication {
    static WebSocketManager controllersSocket;
    /** The screens not yet destroyed; exitApp forgets them when it finishes them, the system does not. */
    private final List<Activity> screens = new ArrayList<>();

    @Override
    public void attachActivity(Activity activity) {
        super.attachActivity(activity);
        if (!screens.contains(activity)) screens.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        super.onActivityDestroyed(activity);
        screens.remove(activity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (controllersSocket == null) {
            ApiRegistry.getApi(UserApi.class);
            controllersSocket = WebSocketManager.getInstance();
        } else {
            // The controllers also keep the LocationManager2 of the first test's app: hand them
            // this app's, so that the fixes a test feeds reach them.
            follow(CurrentOrderApi.class, "locationManager");
            follow(OrderApi.class, "locationProvider");
        }
    }

    private static void follow(Class<? extends ApiService> api, String field) {
        try {
            InvocationHandler handler = Proxy.getInvocationHandler(ApiRegistry.getApi(api));
            Field target = handler.getClass().getDeclaredField("instance");
            target.setAccessible(true);
            Object controller = target.get(handler);
            Field location = controller.getClass().getDeclaredField(field);
            location.setAccessible(true);
            location.set(controller, LocationManager2.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void beforeTest(Method method) {
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // A screen the manifest does not declare fails to start, as on a phone; the phone's own apps
        // that the app hands on to are there.
        shadowOf(this).checkActivities(true);
        IntentFilter dialer = new IntentFilter(Intent.ACTION_CALL);
        dialer.addAction(Intent.ACTION_DIAL);
        dialer.addDataScheme("tel");
        phoneApp("dialer", dialer);
        phoneApp("gallery", IntentFilter.create(Intent.ACTION_PICK, "image/*"));
        phoneApp("packageinstaller", IntentFilter.create(Intent.ACTION_VIEW, "application/vnd.android.package-archive"));
    }

    private void phoneApp(String name, IntentFilter filter) {
        ComponentName app = new ComponentName("com.android." + name, "com.android." + name + ".Main");
        shadowOf(getPackageManager()).addActivityIfNotPresent(app);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        try {
            // Replies on their way reach the test's screens, and what the test left queued runs
            // (such as ButterKnife's re-enabling of clicks). Then the screens end, as a phone's end
            // with their task: they leave the event bus and the popup queue, so none of them
            // answers the next test's events.
            Jobs.settle();
            Instrumentation system = InstrumentationRegistry.getInstrumentation();
            for (Activity activity : new ArrayList<>(screens)) {
                for (Consumer<Activity> step : Arrays.<Consumer<Activity>>asList(
                        system::callActivityOnPause, system::callActivityOnStop, system::callActivityOnDestroy)) {
                    try {
                        step.accept(activity);
                    } catch (RuntimeException e) {
                        // a step the screen has passed already
                    }
                }
            }
        } finally {
            // The session and the current order live in the process: the next test's start, like
            // a phone's, has neither.
            UserSession.getInstance().clear();
            ApiRegistry.getApi(CurrentOrderApi.class).setOrderInfo(null);
            // A popup that the test started but never showed counts as dealt with, so the pushes
            // held behind it don't wait into the next test.
            EventBus.getDefault().post(new DispatchPushMsgEvent());
            if (WebSocketManager.getInstance() != controllersSocket) {
                WebSocketManager.getInstance().stop();
            }
        }
    }
}
