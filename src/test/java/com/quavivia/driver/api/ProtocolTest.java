/*
 * Drives UserApi from ApiRegistry over the app's socket against StubServer: a failing then
 * succeeding phone login, a dispatched order arriving as an OrderNewPushMsg on the event bus, and
 * a reply that ends the session. Each test connects logged out through Jobs.connectLoggedOut and
 * logs out through Jobs.logOut afterwards. Asynchronous results are awaited with Jobs.waitFor
 * rather than assumed to be ready.
 */
package com.quavivia.driver.api;

import static com.quavivia.driver.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quavivia.driver.Jobs;
import com.quavivia.driver.eventbus.EventBus;
import com.quavivia.driver.model.event.DispatchPushMsgEvent;
import com.quavivia.driver.model.push.OrderNewPushMsg;
import com.quavivia.driver.proto.DriverService.LoginResponse;
import com.quavivia.driver.proto.DriverService.LoginResponse.Result.Driver_info;
import com.quavivia.driver.server.StubServer;
import com.quavivia.driver.websocket.UserSession;
import com.squareup.otto.Subscribe;
import com.weltario.controller.ControllerCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ApiRegistry's controllers over the app's socket, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {
    private static final String PHONE = "13800000003";
    private StubServer server;
    private final UserApi userApi = ApiRegistry.getApi(UserApi.class);

    @Before
    public void connect() {
        server = Jobs.connectLoggedOut();
    }

    @After
    public void logOut() {
        Jobs.logOut();
    }

    @Test
    public void loginWithPhoneGivesTheDriverOrTheServersErrorCode() {
        AtomicInteger code = new AtomicInteger();
        // The wrong password should fail. Only onError records anything, and code stays 0 until a
        // reply arrives, which is what waitFor polls for.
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

        // sync blocks until the reply comes and returns the whole response; the driver info is
        // nested in its result.
        Driver_info driver = userApi.loginWithPhone(PHONE, "654321", "").sync().getResult().getDriverInfo();
        assertEquals("王师傅", driver.getRealName());
        assertEquals("京C34567", driver.getCarNo());
        assertTrue(server.isLoggedIn(PHONE));
        // A successful login stores the returned token in the UserSession singleton, the token
        // that later requests carry.
        assertEquals(driver.getToken(), UserSession.getInstance().getToken());
    }

    /** What PushMsgHandler makes of the socket's push frames, as the bus hands it on to the app. */
    public static class NewOrders {
        /**
         * The bus fills this list as pushes arrive. The test only reads it after waitFor has seen
         * it non-empty.
         */
        final List<OrderNewPushMsg> pushes = new ArrayList<>();

        @Subscribe
        public void onNewOrder(OrderNewPushMsg push) {
            pushes.add(push);
        }
    }

    @Test
    public void aDispatchedOrderReachesTheAppAsANewOrderAndIsAcked() {
        userApi.loginWithPhone(PHONE, "654321", "").sync();
        NewOrders newOrders = new NewOrders();
        // Registered before the dispatch, so the push cannot reach the bus before a subscriber is
        // there.
        EventBus.getDefault().register(newOrders);
        String orderId = server.dispatchOrder(PHONE, "北京南站", "首都机场T3");
        waitFor(() -> !newOrders.pushes.isEmpty());
        // Unregistered at once, so pushes in later tests do not land in this list.
        EventBus.getDefault().unregister(newOrders);
        OrderNewPushMsg push = newOrders.pushes.get(0);
        assertEquals(1, push.getCustomParams().getNotifyType());
        assertEquals(orderId, push.getCustomParams().getOrderId());
        assertEquals("北京南站", push.getCustomParams().getFromName());
        // The app acknowledges a push by its message id, and waiting on the server's record shows
        // that the ack went out.
        waitFor(() -> server.isAcked(push.getMsgId()));
        // The popup it opened counts as closed, so that later pushes are not held behind it.
        EventBus.getDefault().post(new DispatchPushMsgEvent());
    }

    @Test
    public void aReplyWithALogoutCodeEndsTheSession() {
        userApi.loginWithPhone(PHONE, "654321", "").sync();
        // The server no longer knows the session: the next reply carries -6.
        UserSession.getInstance().setToken("expired");
        // Any request will do; this one goes out with the replaced token.
        userApi.getOnlineTime().sync();
        // The logout is handled after the reply arrives, so it is awaited. It must also clear the
        // stored token.
        waitFor(() -> !userApi.isOnline());
        assertNull(UserSession.getInstance().getToken());
    }
}
