package com.quavivia.driver.api;

import static com.quavivia.driver.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.quavivia.driver.Jobs;
import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.eventbus.EventBus;
import com.quavivia.driver.model.event.DispatchPushMsgEvent;
import com.quavivia.driver.model.push.OrderNewPushMsg;
import com.quavivia.driver.popups.PopupWindowBean;
import com.quavivia.driver.proto.DriverService.LoginResponse;
import com.quavivia.driver.proto.DriverService.LoginResponse.Result.Driver_info;
import com.quavivia.driver.server.StubServer;
import com.quavivia.driver.websocket.UserSession;
import com.weltario.controller.ControllerCallback;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** ApiRegistry's controllers over the app's socket, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {
    private static final String PHONE = "13800000003";
    private StubServer server;
    private final UserApi userApi = ApiRegistry.getApi(UserApi.class);

    @Before
    public void connect() {
        server = Jobs.connect();
        // A session that an earlier class's server gave is refused by this server's handshake reply.
        waitFor(() -> UserSession.getInstance().getToken() == null);
    }

    /** Each test starts logged out: a session left for the next test's new socket would take the driver's pushes. */
    @After
    public void logOut() {
        if (userApi.isOnline()) {
            userApi.logout().sync();
        }
    }

    @Test
    public void loginWithPhoneGivesTheDriverOrTheServersErrorCode() {
        AtomicInteger code = new AtomicInteger();
        userApi.loginWithPhone(PHONE, "123456", "").async(new ControllerCallback<>() {
            @Override
            public void onResult(LoginResponse response) {
            }

            @Override
            public void onError(int status, String msg) {
                code.set(status);
            }
        });
        waitFor(() -> code.get() != 0);
        assertEquals(-3, code.get());
        assertFalse(userApi.isOnline());

        Driver_info driver = userApi.loginWithPhone(PHONE, "654321", "").sync().getResult().getDriverInfo();
        assertEquals("王师傅", driver.getRealName());
        assertEquals("京C34567", driver.getCarNo());
        assertTrue(server.isLoggedIn(PHONE));
        assertEquals(driver.getToken(), UserSession.getInstance().getToken());
    }

    /** The popup the app opened last, with the new-order push it shows. */
    private static Intent nextPopup() {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent popup = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MultistagePopupWindowActivity.class.getName(), popup.getComponent().getClassName());
        assertEquals(1150, ((PopupWindowBean<?>) popup.getSerializableExtra("popup_window_bean")).getPanelType());
        return popup;
    }

    private static OrderNewPushMsg push(Intent popup) {
        return (OrderNewPushMsg) ((PopupWindowBean<?>) popup.getSerializableExtra("popup_window_bean")).getContentData();
    }

    @Test
    public void aDispatchedOrderPopsUpAsANewOrderAndIsAcked() {
        userApi.loginWithPhone(PHONE, "654321", "").sync();
        String orderId = server.dispatchOrder(PHONE, "北京南站", "首都机场T3");
        OrderNewPushMsg push = push(nextPopup());
        assertEquals(orderId, push.getCustomParams().getOrderId());
        waitFor(() -> server.isAcked(push.getMsgId()));
        // The popup counts as closed, so that later pushes are not held behind it.
        EventBus.getDefault().post(new DispatchPushMsgEvent());
    }

    @Test
    public void aPushWaitsBehindAnOpenPopupUntilItCloses() {
        userApi.loginWithPhone(PHONE, "654321", "").sync();
        server.dispatchOrder(PHONE, "北京南站", "首都机场T3");
        ActivityController<MultistagePopupWindowActivity> popup =
                Robolectric.buildActivity(MultistagePopupWindowActivity.class, nextPopup()).setup().visible();
        String second = server.dispatchOrder(PHONE, "国贸", "望京");
        waitFor(() -> !server.command("acks").contains("=false"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        popup.get().onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(popup.get().isFinishing());
        popup.pause().stop().destroy();
        assertEquals(second, push(nextPopup()).getCustomParams().getOrderId());
        EventBus.getDefault().post(new DispatchPushMsgEvent());
    }

    @Test
    public void aReplyWithALogoutCodeEndsTheSession() {
        userApi.loginWithPhone(PHONE, "654321", "").sync();
        // The server no longer knows the session: the next reply carries -6.
        UserSession.getInstance().setToken("expired");
        userApi.getOnlineTime().sync();
        waitFor(() -> !userApi.isOnline());
        assertNull(UserSession.getInstance().getToken());
    }
}
