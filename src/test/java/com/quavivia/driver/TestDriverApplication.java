package com.quavivia.driver;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.UserApi;
import com.quavivia.driver.websocket.UserSession;
import com.quavivia.driver.websocket.WebSocketManager;

import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;

/**
 * Robolectric creates this in place of DriverApplication (same onCreate) for every test: it gives
 * the device an ANDROID_ID, as a phone has. A phone runs onCreate once a process, but the tests
 * run it once a test while ApiRegistry's controllers, built once, keep the first socket: that one
 * stays open, and each later test's own socket is closed after the test.
 */
public class TestDriverApplication extends DriverApplication implements TestLifecycleApplication {
    static WebSocketManager controllersSocket;

    @Override
    public void onCreate() {
        super.onCreate();
        if (controllersSocket == null) {
            ApiRegistry.getApi(UserApi.class);
            controllersSocket = WebSocketManager.getInstance();
        }
    }

    @Override
    public void beforeTest(Method method) {
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        // Runs what the test left queued, such as ButterKnife's re-enabling of clicks.
        shadowOf(Looper.getMainLooper()).idle();
        // The session lives in the process: the next test's start, like a phone's, has none.
        UserSession.getInstance().clear();
        if (WebSocketManager.getInstance() != controllersSocket) {
            WebSocketManager.getInstance().stop();
        }
    }
}
