package com.quavivia.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.UserApi;
import com.quavivia.driver.model.MediaPlayerInfo;
import com.quavivia.driver.server.StubServer;
import com.quavivia.driver.util.MediaQueuePlayer;
import com.quavivia.driver.websocket.UserSession;
import com.quavivia.driver.websocket.WebSocketManager;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.framing.CloseFrame;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** What the job tests share: the server stand-in, the app's socket to it, and the main looper. */
public final class Jobs {
    private Jobs() {
    }

    private static StubServer server;
    private static Class<?> serverTest;

    /**
     * For @Before: the calling test class's server stand-in (each class starts with a fresh one, on
     * the port of the app's api socket setting), once the app's sockets reach it; a request sent
     * before that is lost.
     */
    public static StubServer connect() {
        return connect(StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass());
    }

    private static StubServer connect(Class<?> test) {
        if (test != serverTest) {
            if (server != null) {
                try {
                    server.stop(1000);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            String url = RuntimeEnvironment.getApplication().getString(R.string.api_socket_url);
            server = new StubServer(Uri.parse(url).getPort());
            server.start();
            serverTest = test;
        }
        // A socket that lost the old server tries again every 6 s. One whose handshake went to the
        // old server as it stopped waits for an answer with no time limit: it is closed, as a lost
        // connection is, and tries again.
        for (int round = 0; ; round++) {
            try {
                waitFor(() -> TestDriverApplication.controllersSocket.isConnected()
                        && WebSocketManager.getInstance().isConnected(), 15000);
                return server;
            } catch (AssertionError e) {
                if (round == 3) throw e;
                closeIfStuck(TestDriverApplication.controllersSocket);
                closeIfStuck(WebSocketManager.getInstance());
            }
        }
    }

    private static void closeIfStuck(WebSocketManager manager) {
        if (manager.isConnected()) return;
        try {
            Field socket = WebSocketManager.class.getDeclaredField("socket");
            socket.setAccessible(true);
            Object service = socket.get(manager);
            Field client = service.getClass().getDeclaredField("client");
            client.setAccessible(true);
            WebSocketClient stuck = (WebSocketClient) client.get(service);
            if (stuck != null) stuck.closeConnection(CloseFrame.ABNORMAL_CLOSE, "no handshake answer");
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** For @Before: connect, logged out: a session that an earlier class's server gave is refused by this server's handshake reply. */
    public static StubServer connectLoggedOut() {
        connect(StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass());
        waitFor(() -> UserSession.getInstance().getToken() == null);
        return server;
    }

    /** For @After: each test starts logged out, as a session left for the next test's new socket would take the driver's pushes. */
    public static void logOut() {
        UserApi userApi = ApiRegistry.getApi(UserApi.class);
        if (userApi.isOnline()) {
            userApi.logout().sync();
        }
    }

    /** For @Before: connect, as a driver who logged in before (the session holds the token). */
    public static StubServer signIn(String phone) {
        connect(StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass());
        UserSession.getInstance().setToken(server.signIn(phone));
        UserSession.getInstance().setUserId(phone);
        return server;
    }

    /** Runs the main looper until the condition holds (replies arrive on the socket's thread). */
    public static void waitFor(BooleanSupplier condition) {
        waitFor(condition, 20000);
    }

    private static void waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * For @After: runs the main looper until a second passes with nothing posted to it, so that the
     * replies of calls still in flight (each takes 600 ms at least) reach this test's screens and
     * not the next test's.
     */
    public static void settle() {
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 10000;
        while (System.currentTimeMillis() - quietSince < 1000 && System.currentTimeMillis() < end) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                quietSince = System.currentTimeMillis();
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The prompt that the app's sound player is playing (the player lives in the process). */
    public static MediaPlayerInfo prompt() {
        try {
            Field current = MediaQueuePlayer.class.getDeclaredField("currentInfo");
            current.setAccessible(true);
            return (MediaPlayerInfo) current.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Ends the prompts that earlier tests left sounding: an order's is cancelled, any other plays out. */
    public static void endPrompts() {
        for (int i = 0; i < 5 && prompt() != null; i++) {
            MediaQueuePlayer.getInstance().cancelOrder(prompt().getOrderId());
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        }
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** The screen the app started last, created as the system would; it must be of the given type. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
