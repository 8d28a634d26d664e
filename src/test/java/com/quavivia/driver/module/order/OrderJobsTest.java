package com.quavivia.driver.module.order;

import static com.quavivia.driver.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.quavivia.driver.Jobs;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.MainActivity;
import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.activity.order.OrderFlowActivity;
import com.quavivia.driver.activity.order.OrderNewDetailsActivity;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.UserApi;
import com.quavivia.driver.model.MediaPlayerInfo;
import com.quavivia.driver.server.StubServer;
import com.quavivia.driver.util.MediaQueuePlayer;
import com.quavivia.driver.widget.CountDownButton;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Orders reaching the driver on the main screen: pushes, popups, grabbing and the two order tabs. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    private static final String PHONE = "13800000001";
    private StubServer server;
    private MainActivity main;

    @Before
    public void connect() {
        server = Jobs.connect();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** The driver logs in and the main screen opens. */
    private void mainScreen(String phone) {
        ApiRegistry.getApi(UserApi.class).loginWithPhone(phone, phone.equals("13800000003") ? "654321" : "123456", "").sync();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The popup host that the push opens, with its panels laid out. */
    private MultistagePopupWindowActivity popupAfter(Runnable push) {
        push.run();
        waitFor(() -> started(MultistagePopupWindowActivity.class));
        MultistagePopupWindowActivity popup = Jobs.next(MultistagePopupWindowActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return popup;
    }

    private static boolean started(Class<?> type) {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return i != null && i.getComponent().getClassName().equals(type.getName());
    }

    private static String playing() throws Exception {
        Field f = MediaQueuePlayer.class.getDeclaredField("currentInfo");
        f.setAccessible(true);
        MediaPlayerInfo info = (MediaPlayerInfo) f.get(null);
        return info == null ? null : info.getFileName();
    }

    @Test
    public void newOrderPushShowsThePopupWithCountdownAndSound() throws Exception {
        mainScreen(PHONE);
        MultistagePopupWindowActivity popup = popupAfter(() -> server.dispatchOrder(PHONE, "国贸", "北京南站"));
        assertEquals(1150, popup.getPopupWindowBeans().get(0).getPanelType());
        assertEquals("国贸", ((TextView) popup.findViewById(R.id.from_address)).getText().toString());
        assertEquals("北京南站", ((TextView) popup.findViewById(R.id.to_address)).getText().toString());
        assertTrue(((CountDownButton) popup.findViewById(R.id.count_down)).isCounting());
        assertEquals("have_new_order.mp3", playing());
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertTrue(popup.isFinishing());
    }

    @Test
    public void grabbingAnImmediateOrderOpensItsFlow() {
        mainScreen("13800000002");
        String id = server.dispatchOrder("13800000002", "国贸", "北京南站");
        MultistagePopupWindowActivity popup = popupAfter(() -> { });
        popup.findViewById(R.id.accept).performClick();
        waitFor(() -> started(OrderFlowActivity.class));
        assertEquals(2, server.orderStatus(id));
        assertTrue(popup.isFinishing());
    }

    @Test
    public void grabbingAnOrderAnotherDriverTookClosesThePopup() {
        mainScreen(PHONE);
        String id = server.dispatchOrder(PHONE, "天安门", "北京站");
        MultistagePopupWindowActivity popup = popupAfter(() -> { });
        server.assignExisting("13800000003", id, 6);
        popup.findViewById(R.id.accept).performClick();
        waitFor(popup::isFinishing);
        assertEquals("13800000003", ownerOf(id));
    }

    private String ownerOf(String id) {
        return server.command("orders").lines().filter(l -> l.contains(id)).findFirst().orElse("");
    }

    @Test
    public void discardingTellsTheServerAndDetailsOpenTheOrder() {
        mainScreen(PHONE);
        String id = server.dispatchOrder(PHONE, "中关村", "望京");
        MultistagePopupWindowActivity popup = popupAfter(() -> { });
        popup.findViewById(R.id.discard).performClick();
        popup.findViewById(R.id.dialog_confirm).performClick();
        waitFor(popup::isFinishing);
        assertEquals(1, server.orderStatus(id));

        String second = server.dispatchOrder(PHONE, "望京", "中关村");
        MultistagePopupWindowActivity again = popupAfter(() -> { });
        again.findViewById(R.id.details).performClick();
        OrderNewDetailsActivity details = Jobs.next(OrderNewDetailsActivity.class);
        assertTrue(again.isFinishing());
    }

    @Test
    public void cancelledOrderShowsItsNotice() throws Exception {
        mainScreen(PHONE);
        String id = server.assignOrder(PHONE, "国贸", "天安门", 6);
        waitFor(() -> started(OrderFlowActivity.class));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MultistagePopupWindowActivity popup = popupAfter(() -> server.cancelOrder(id));
        assertEquals(1200, popup.getPopupWindowBeans().get(0).getPanelType());
        assertEquals("order_cancelled.mp3", playing());
    }
}
