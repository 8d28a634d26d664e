/*
 * Robolectric tests of the app's start, run against the class's stub server. Each test begins
 * connected and logged out and ends with a logout. The tests drive the launcher, the login and
 * main screens, and the main screen's tabs. mainScreen logs in through UserApi before launching,
 * so the launcher sees a stored driver. The server then pushes a logout, or a second login from
 * another socket, and the main screen must finish and hand over to the login screen.
 */
package com.quavivia.driver.activity;

import static com.quavivia.driver.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quavivia.driver.Jobs;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.user.LoginActivity;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.UserApi;
import com.quavivia.driver.eventbus.EventBus;
import com.quavivia.driver.fragment.main.OrderNewFragment;
import com.quavivia.driver.model.event.panel.SwitchTabEvent;
import com.quavivia.driver.module.order.unread.ReadFlag;
import com.quavivia.driver.proto.DriverService.BaseRequest;
import com.quavivia.driver.proto.DriverService.LoginRequest;
import com.quavivia.driver.server.StubServer;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The app's start: the launcher, the main screen and its tabs, and a forced logout. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * The driver that mainScreen logs in with, and the one the server-side checks look up.
     */
    private static final String PHONE = "13800000001";
    private StubServer server;
    /**
     * The UserApi from ApiRegistry, the same registry that Jobs.logOut fetches its UserApi from.
     */
    private final UserApi userApi = ApiRegistry.getApi(UserApi.class);

    @Before
    public void connect() {
        // Waits for both app sockets and for the session token to be cleared, so no test starts
        // with an earlier login.
        server = Jobs.connectLoggedOut();
    }

    @After
    public void logOut() {
        // Logs out only when UserApi reports online, so tests that already ended logged out pass
        // through.
        Jobs.logOut();
    }

    /** The manifest's launcher activity, started as the system starts it; it finishes once it has chosen. */
    private Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // ACTION_MAIN with CATEGORY_LAUNCHER, restricted to this package, so resolveActivity finds
        // this manifest's entry and no other app's.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
        // Fails if the manifest names a different launcher activity.
        assertEquals(WelcomeActivity.class.getName(), launcher.activityInfo.name);
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class,
                intent.setClassName(app, launcher.activityInfo.name)).setup().get();
        // Runs the main looper until the welcome screen finishes, which happens once it has
        // started either login or main; Jobs.next then reads that choice.
        waitFor(welcome::isFinishing);
        return welcome;
    }

    /** A driver stored by an earlier login, back at the main screen after the launcher. */
    private MainActivity mainScreen() {
        userApi.loginWithPhone(PHONE, "123456", "").sync();
        launch();
        // Jobs.next fails unless the last started screen is the main screen.
        return Jobs.next(MainActivity.class);
    }

    @Test
    public void withoutAStoredDriverTheLoginScreenOpens() {
        launch();
        // The only check is that the next started screen is the login screen.
        Jobs.next(LoginActivity.class);
    }

    @Test
    public void withoutANetworkTheLauncherCanOnlyQuit() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With a null active network, the launcher sees no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // button1 is the dialog's positive button, which the test expects to carry the quit label.
        Button quit = dialog.findViewById(android.R.id.button1);
        assertEquals("退出", quit.getText().toString());
        quit.performClick();
        assertTrue(welcome.isFinishing());
        // Quitting started no screen at all: neither login nor main.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aStoredDriverIsLoggedInAgainAndSeesTheHomeTab() {
        MainActivity main = mainScreen();
        // The server saw the automatic login that happened while the launcher ran.
        assertTrue(server.isLoggedIn(PHONE));
        // Index 0 is the home tab.
        assertEquals(0, main.getCurrentTabIndex());
        assertEquals("首页", ((TextView) main.findViewById(R.id.title_layout).findViewById(R.id.title_bar_text)).getText().toString());
        assertEquals("张师傅", ((TextView) main.findViewById(R.id.name)).getText().toString());
        assertEquals("京A12345", ((TextView) main.findViewById(R.id.car_no)).getText().toString());
    }

    @Test
    public void aLogoutCodeFromTheServerBringsTheLoginScreenBack() {
        MainActivity main = mainScreen();
        // The server pushes a logout to this driver; waitFor keeps the main looper running until
        // the main screen finishes.
        server.logoutDriver(PHONE);
        waitFor(main::isFinishing);
        LoginActivity login = Jobs.next(LoginActivity.class);
        // The default is true, so the check fails both when the extra is missing and when it is
        // true; only an explicit false passes.
        assertFalse(login.getIntent().getBooleanExtra("forceExit", true));
        // The client is offline as well, so the @After logout has nothing to do.
        assertFalse(userApi.isOnline());
    }

    @Test
    public void aLoginOnAnotherDeviceBringsTheLoginScreenWithItsNotice() throws Exception {
        MainActivity main = mainScreen();
        // A second client on the app's api socket URL. Its callbacks are empty because it only
        // needs to send a login.
        WebSocketClient other = new WebSocketClient(URI.create(main.getString(R.string.api_socket_url))) {
            @Override
            public void onOpen(ServerHandshake handshake) {
            }

            @Override
            public void onMessage(String message) {
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
            }

            @Override
            public void onError(Exception e) {
            }
        };
        // connectBlocking returns true only once the handshake has succeeded.
        assertTrue(other.connectBlocking());
        // Logs in the same driver from this other socket, with the password that mainScreen used,
        // encrypted as the server expects.
        other.send(BaseRequest.newBuilder().setRequestType(BaseRequest.RequestType.LoginRequest)
                .setExtension(LoginRequest.request, LoginRequest.newBuilder().setUsername(PHONE)
                        .setPassword(StubServer.encrypt("123456")).build()).build().toByteArray());
        waitFor(main::isFinishing);
        // The other socket is closed only after the main screen has finished, so its login has
        // already taken effect.
        other.close();
        Jobs.next(LoginActivity.class);
        assertEquals("您的账号已在其他设备登录，请重新登录",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void tabsSwitchByTheirButtonsAndByEvents() {
        MainActivity main = mainScreen();
        // Index 2 is the new-orders tab. Its fragment becomes visible only after queued
        // main-looper work runs, hence the waitFor.
        main.findViewById(R.id.tab_order_new).performClick();
        assertEquals(2, main.getCurrentTabIndex());
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof OrderNewFragment && f.isVisible()));
        // The index is asserted right after the post, so delivery must happen within post; an
        // event with no arguments selects index 1.
        EventBus.getDefault().post(new SwitchTabEvent());
        assertEquals(1, main.getCurrentTabIndex());
        // ReadFlag(true) must show the dot on the new-orders tab.
        EventBus.getDefault().post(new ReadFlag(true));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tab_order_new_dot).getVisibility());
    }
}
