package com.quavivia.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.quavivia.driver.server.StubServer;
import com.quavivia.driver.websocket.UserSession;
import com.quavivia.driver.websocket.WebSocketManager;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the job tests share: the server stand-in, the app's socket to it, and the main looper. */
public final class Jobs {
    private Jobs() {
    }

    /** For @BeforeClass: the server stand-in on the port the app's settings name. */
    public static StubServer startServer() {
        StubServer server = new StubServer(StubServer.DEFAULT_PORT);
        server.start();
        return server;
    }

    /** Runs the main looper until the condition holds (replies arrive on the socket's thread). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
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

    /** For @Before: waits until the app's sockets reach the server (a request sent before is lost). */
    public static void connect() {
        waitFor(() -> TestDriverApplication.controllersSocket.isConnected()
                && WebSocketManager.getInstance().isConnected());
    }

    /** A driver who logged in before: the app's socket is up and the session holds the token. */
    public static void signIn(StubServer server, String phone) {
        connect();
        UserSession.getInstance().setToken(server.signIn(phone));
        UserSession.getInstance().setUserId(phone);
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
