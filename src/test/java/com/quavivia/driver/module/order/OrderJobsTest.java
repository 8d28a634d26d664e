/*
 * Drives the driver app's order handling under Robolectric against a stub server: each test logs a
 * driver in, has the server push, assign or cancel an order, then follows the screens the app
 * starts, clicking their views and checking what they show and the order status the server
 * records. Every screen is built through open, which keeps its controller in a shared list so
 * closed can destroy one once it finishes and closeScreens can tear down the rest after each test.
 * next waits for the app to queue a start and builds it, while started only peeks at that queue,
 * so a test can check a start without consuming it.
 */
package com.quavivia.driver.module.order;

import static com.quavivia.driver.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.driver.Jobs;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.MainActivity;
import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.activity.order.OrderFlowActivity;
import com.quavivia.driver.activity.order.OrderNewDetailsActivity;
import com.quavivia.driver.activity.order.OrderNewMapDetailsActivity;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.UserApi;
import com.quavivia.driver.eventbus.EventBus;
import com.quavivia.driver.model.MediaPlayerInfo;
import com.quavivia.driver.model.event.DispatchPushMsgEvent;
import com.quavivia.driver.module.order.assignment.SystemAssignmentActivity;
import com.quavivia.driver.module.order.cache.AssignOrderCache;
import com.quavivia.driver.popups.PanelType;
import com.quavivia.driver.popups.PopupWindowBean;
import com.quavivia.driver.server.StubServer;
import com.quavivia.driver.websocket.UserSession;
import com.quavivia.driver.widget.CountDownButton;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Orders reaching the driver on the main screen: pushes, popups, grabbing and the two order tabs. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    /**
     * Default driver account; the other numbers are further drivers, and mainScreen gives
     * 13800000003 a different password.
     */
    private static final String PHONE = "13800000001";
    private StubServer server;
    private MainActivity main;
    /**
     * Controllers of every screen built by open, in build order; closed drops one and closeScreens
     * empties the list after each test.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @Before
    public void connect() {
        // Handle on the stub server that the tests use to dispatch, assign and cancel orders and
        // to read their state back.
        server = Jobs.connect();
        // No popup is open: pushes that an earlier test left waiting behind one go out now.
        EventBus.getDefault().post(new DispatchPushMsgEvent());
        // Each media source reports a 1000 ms duration with no preparation delay, so prompt sounds
        // can prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Granted before any screen opens, so the app can read the simulated location without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        // The phone stands at Tiananmen.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.908722);
        here.setLongitude(116.397499);
        here.setTime(System.currentTimeMillis());
        // The shadow location manager takes this fix as the GPS provider's current position, which
        // the distance and time estimates below are worked from.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(here);
    }

    /** The driver logs in and the main screen opens. */
    private void mainScreen(String phone) {
        // Logs in synchronously before the main screen is built, so it starts with a session;
        // 13800000003 uses 654321, every other phone 123456.
        ApiRegistry.getApi(UserApi.class).loginWithPhone(phone, phone.equals("13800000003") ? "654321" : "123456", "").sync();
        main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Drops the starts queued while the main screen was set up, so next and started only see
        // starts caused by the test's own steps.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Builds the screen as the system would, and keeps it to be closed when the test ends. */
    private <T extends Activity> T open(Intent intent) {
        // The class comes from the intent's component name, so T is only the caller's claim; a
        // mismatch shows up as a ClassCastException where the result is assigned.
        @SuppressWarnings("unchecked")
        ActivityController<T> c = (ActivityController<T>) Robolectric.buildActivity(
                (Class<? extends Activity>) loadClass(intent.getComponent().getClassName()), intent).setup();
        screens.add(c);
        // Runs the work the screen posted during setup before it is handed back.
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> ActivityController<T> controller(T activity) {
        // Only finds screens built by open; any other activity makes get throw
        // NoSuchElementException.
        return (ActivityController<T>) screens.stream().filter(c -> c.get() == activity).findFirst().get();
    }

    private static Class<?> loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // A component name that does not load fails the test instead of surfacing a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    /** The screen of this type that the app starts next. */
    private <T extends Activity> T next(Class<T> type) {
        // Waits until the head of the start queue is this type, then takes that intent off the
        // queue and builds it.
        waitFor(() -> started(type));
        return open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Waits until the screen finishes, then destroys it as the system does. */
    private void closed(Activity activity) {
        // Waits for finish to be called, then runs pause, stop and destroy on its controller.
        waitFor(activity::isFinishing);
        for (ActivityController<? extends Activity> c : screens)
            if (c.get() == activity) c.pause().stop().destroy();
        // Dropped from the list so closeScreens does not destroy it a second time.
        screens.removeIf(c -> c.get() == activity);
    }

    @After
    public void closeScreens() {
        for (ActivityController<? extends Activity> c : screens) {
            // Popup screens have their panels removed one at a time from the front before the
            // screen is destroyed.
            if (c.get() instanceof MultistagePopupWindowActivity) {
                MultistagePopupWindowActivity popup = (MultistagePopupWindowActivity) c.get();
                while (!popup.getPopupWindowBeans().isEmpty()) popup.removePopupAt(0);
            }
            // Skips screens already destroyed by other means.
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        screens.clear();
        // Ten seconds of main-looper time let posted work and timers scheduled within that window
        // run before the next test.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // The screens' requests went out on this test's own socket, which the server now takes for
        // the driver's device; a request on the app's lasting socket takes that back, so that the
        // next test's login is not a login from a second device.
        ApiRegistry.getApi(UserApi.class).getOnlineTime().sync();
        // A socket that opens with a token checks it at once, and would race the next login's new one.
        UserSession.getInstance().clear();
    }

    /** The order flow the app opened, once it shows the order. */
    private OrderFlowActivity flowShown() {
        OrderFlowActivity flow = next(OrderFlowActivity.class);
        // The activity exists before its order box appears, so the flow counts as shown only once
        // that box is visible.
        waitFor(() -> flow.findViewById(R.id.rl_order_flow_box).getVisibility() == View.VISIBLE);
        return flow;
    }

    private static boolean started(Class<?> type) {
        // Peeks without removing, so a later next still receives this intent; only the head of the
        // queue is compared.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return i != null && i.getComponent().getClassName().equals(type.getName());
    }

    private static String playing() throws Exception {
        // Null when no prompt is known, otherwise the prompt's file name.
        MediaPlayerInfo info = Jobs.prompt();
        return info == null ? null : info.getFileName();
    }

    @Test
    public void newOrderPushShowsThePopupWithCountdownAndSound() throws Exception {
        // A prompt of an earlier test's order may still sound (the player lives in the process).
        Jobs.endPrompts();
        mainScreen(PHONE);
        server.dispatchOrder(PHONE, "国贸", "北京南站");
        MultistagePopupWindowActivity popup = next(MultistagePopupWindowActivity.class);
        // A dispatched order is the first panel, with panel type 1150.
        assertEquals(1150, popup.getPopupWindowBeans().get(0).getPanelType());
        assertEquals("国贸", ((TextView) popup.findViewById(R.id.from_address)).getText().toString());
        assertEquals("北京南站", ((TextView) popup.findViewById(R.id.to_address)).getText().toString());
        assertTrue(((CountDownButton) popup.findViewById(R.id.count_down)).isCounting());
        TextView eta = popup.findViewById(R.id.distance_time);
        // The distance and time line is filled in only after the estimate from the simulated
        // location arrives.
        waitFor(() -> eta.getVisibility() == View.VISIBLE);
        assertTrue(eta.getText().toString().contains("公里"));
        assertEquals("have_new_order.mp3", playing());
        // Thirty-one seconds of looper time let the countdown run out, so the popup finishes on
        // its own and closed can see it.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        closed(popup);
    }

    @Test
    public void grabbingAnImmediateOrderOpensItsFlow() {
        mainScreen("13800000002");
        String id = server.dispatchOrder("13800000002", "国贸", "北京南站");
        MultistagePopupWindowActivity popup = next(MultistagePopupWindowActivity.class);
        popup.findViewById(R.id.accept).performClick();
        closed(popup);
        // Accepting queues the flow's start, and the server records the order with status 2.
        assertTrue(started(OrderFlowActivity.class));
        assertEquals(2, server.orderStatus(id));
    }

    @Test
    public void grabbingAnOrderAnotherDriverTookClosesThePopup() {
        mainScreen(PHONE);
        String id = server.dispatchOrder(PHONE, "天安门", "北京站");
        MultistagePopupWindowActivity popup = next(MultistagePopupWindowActivity.class);
        // The server gives the order to 13800000003 before the click, so the grab arrives after
        // another driver holds it; the popup still has to close.
        server.assignExisting("13800000003", id, 6);
        popup.findViewById(R.id.accept).performClick();
        closed(popup);
        assertTrue(ownerOf(id).contains("13800000003"));
    }

    private String ownerOf(String id) {
        // The server's orders listing, one order per line; an empty string when the id is absent,
        // so contains fails rather than throws.
        return server.command("orders").lines().filter(l -> l.contains(id)).findFirst().orElse("");
    }

    @Test
    public void discardingAsksFirstThenTellsTheServer() {
        mainScreen(PHONE);
        server.dispatchOrder(PHONE, "中关村", "望京");
        MultistagePopupWindowActivity popup = next(MultistagePopupWindowActivity.class);
        View confirm = popup.findViewById(R.id.panel_dialog_layout);
        popup.findViewById(R.id.discard).performClick();
        // The first discard only shows the confirmation panel; cancel hides it again, and only a
        // second discard followed by confirm sends the decline.
        assertEquals(View.VISIBLE, confirm.getVisibility());
        // Idling between clicks lets the view changes each click posts take effect before the next
        // one.
        shadowOf(Looper.getMainLooper()).idle();
        popup.findViewById(R.id.dialog_cancel).performClick();
        assertEquals(View.GONE, confirm.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        popup.findViewById(R.id.discard).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        popup.findViewById(R.id.dialog_confirm).performClick();
        // The popup closes once the server has the decline.
        closed(popup);
    }

    @Test
    public void discardingWhileTheNoticeBelowClosesClosesTheOrdersPopup() {
        mainScreen(PHONE);
        server.dispatchOrder(PHONE, "中关村", "望京");
        waitFor(() -> started(MultistagePopupWindowActivity.class));
        // The order popup's intent is taken off the queue without being built; it is delivered
        // later to the notice's screen.
        Intent order = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A notice that a replay of waiting pushes launched just before the order lies below it.
        PopupWindowBean<String> notice = new PopupWindowBean<>(PanelType.TYPE_CANCEL_ORDER_PUSH);
        notice.setContentData("订单已取消");
        // Queues a second popup start for the notice; next builds that one, and newIntent then
        // adds the order to the same screen above the notice.
        MultistagePopupWindowActivity.launchWithoutReplace(main, notice);
        MultistagePopupWindowActivity popup = next(MultistagePopupWindowActivity.class);
        controller(popup).newIntent(order);
        shadowOf(Looper.getMainLooper()).idle();
        popup.findViewById(R.id.discard).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        popup.findViewById(R.id.dialog_confirm).performClick();
        // The notice closes itself after 3 s, before the server has the decline.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // After the notice's own close only the order's panel is left, and the popup must still
        // close once the server has the decline.
        assertEquals(1, popup.getPopupWindowBeans().size());
        closed(popup);
    }

    @Test
    public void detailsShowThePushedOrderOnTheMapUntilItIsWithdrawn() {
        mainScreen(PHONE);
        String id = server.dispatchOrder(PHONE, "望京", "首都机场T3");
        MultistagePopupWindowActivity popup = next(MultistagePopupWindowActivity.class);
        popup.findViewById(R.id.details).performClick();
        closed(popup);
        OrderNewDetailsActivity details = next(OrderNewDetailsActivity.class);
        // The details load after the screen opens, so the test waits for the destination to
        // appear.
        waitFor(() -> ((TextView) details.findViewById(R.id.to_address)).getText().toString().equals("首都机场T3"));
        details.findViewById(R.id.detail).performClick();
        OrderNewMapDetailsActivity map = next(OrderNewMapDetailsActivity.class);
        TextView eta = map.findViewById(R.id.estimated_time_and_distance);
        waitFor(() -> eta.getText().toString().contains("公里"));
        server.cancelOrder(id);
        // The server's cancellation reaches the open map screen and shows its invalid-order
        // layout.
        waitFor(() -> map.findViewById(R.id.order_invalid_layout).getVisibility() == View.VISIBLE);
        // Four seconds of looper time let the map screen finish after showing that layout.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        closed(map);
    }

    @Test
    public void grabbingOnTheMapDetailsOpensTheOrderFlow() {
        mainScreen("13800000002");
        String id = server.dispatchOrder("13800000002", "中关村", "国贸");
        MultistagePopupWindowActivity popup = next(MultistagePopupWindowActivity.class);
        popup.findViewById(R.id.details).performClick();
        closed(popup);
        next(OrderNewDetailsActivity.class).findViewById(R.id.detail).performClick();
        OrderNewMapDetailsActivity map = next(OrderNewMapDetailsActivity.class);
        TextView eta = map.findViewById(R.id.estimated_time_and_distance);
        // The grab button is pressed only once the estimate has arrived.
        waitFor(() -> eta.getText().length() > 0);
        map.findViewById(R.id.grap_order).performClick();
        closed(map);
        assertTrue(started(OrderFlowActivity.class));
        // As with the popup, grabbing here queues the flow's start and leaves the order at status
        // 2.
        assertEquals(2, server.orderStatus(id));
    }

    /** Lays the screen out and finds the view showing the text (null if none). */
    private static View shown(Activity activity, String text) {
        // Measures and lays the whole window out at 1080 by 1920, so views have positions for top
        // to compare; findViewsWithText matches by case-insensitive substring and the first match
        // in tree order is returned.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    private static String pushText(MultistagePopupWindowActivity popup) {
        return ((TextView) popup.findViewById(R.id.push_content)).getText().toString();
    }

    @Test
    public void grabbingABookedOrderListsItInTheAcceptedTab() {
        mainScreen("13800000003");
        String id = server.dispatchOrder("13800000003", "首都机场T3", "国贸", 120);
        MultistagePopupWindowActivity popup = next(MultistagePopupWindowActivity.class);
        popup.findViewById(R.id.accept).performClick();
        closed(popup);
        // Accepting this order switches the main screen to tab 1, and the order must be listed
        // there; both are waited for together.
        waitFor(() -> main.getCurrentTabIndex() == 1 && shown(main, "首都机场T3") != null);
        // The click goes to the list row holding the text, not to the text view itself.
        row(shown(main, "首都机场T3")).performClick();
        flowShown();
        assertEquals(2, server.orderStatus(id));
    }

    @Test
    public void systemAssignedOrderOpensTheAssignmentList() throws Exception {
        mainScreen(PHONE);
        String id = server.assignOrder(PHONE, "北京站", "大兴机场", 9);
        MultistagePopupWindowActivity popup = next(MultistagePopupWindowActivity.class);
        // A system assignment arrives as panel type 1550 with its own prompt sound.
        assertEquals(1550, popup.getPopupWindowBeans().get(0).getPanelType());
        assertEquals("have_systemassigned_order.mp3", playing());
        // The dialog's positive button opens the assignment list.
        popup.findViewById(android.R.id.button1).performClick();
        closed(popup);
        SystemAssignmentActivity list = next(SystemAssignmentActivity.class);
        waitFor(() -> shown(list, "大兴机场") != null);
        // The list's one order (under its refresh header) opens in its flow.
        row(shown(list, "大兴机场")).findViewById(R.id.container_order_accepted).performClick();
        // The flow receives the order id as the ORDER_ID extra.
        assertEquals(id, flowShown().getIntent().getStringExtra("ORDER_ID"));
    }

    @Test
    public void aFurtherSystemAssignedOrderUpdatesTheOpenPopupsCount() {
        mainScreen(PHONE);
        server.assignOrder(PHONE, "天安门", "中关村", 9);
        MultistagePopupWindowActivity popup = next(MultistagePopupWindowActivity.class);
        // As when the popup opened in a replay of waiting pushes: none holds the queue.
        EventBus.getDefault().post(new DispatchPushMsgEvent());
        // Cached assignments can remain from earlier tests, so the count is taken as a baseline;
        // one more assignment must raise it by one and show up in the popup's title.
        int before = AssignOrderCache.getInstance().size();
        server.assignOrder(PHONE, "望京", "国贸", 9);
        waitFor(() -> AssignOrderCache.getInstance().size() == before + 1);
        assertTrue(((TextView) popup.findViewById(R.id.title)).getText().toString().startsWith("您有" + (before + 1) + "个"));
    }

    @Test
    public void forcedOrderOpensItsFlowAndItsCancelShowsANotice() throws Exception {
        mainScreen(PHONE);
        String id = server.assignOrder(PHONE, "国贸", "天安门", 10);
        // With this last argument the assignment opens the flow directly, without a popup first.
        flowShown();
        assertEquals("have_force_order.mp3", playing());
        server.cancelOrder(id);
        MultistagePopupWindowActivity popup = next(MultistagePopupWindowActivity.class);
        // The cancellation arrives as panel type 1200, and its text names the cancelled order.
        assertEquals(1200, popup.getPopupWindowBeans().get(0).getPanelType());
        assertTrue(pushText(popup).contains(id));
        assertEquals("order_cancelled.mp3", playing());
    }

    @Test
    public void passengersRouteChoiceAndReassignmentShowTheirNotices() {
        mainScreen(PHONE);
        server.pushNotice(PHONE, 7, null, "1");
        MultistagePopupWindowActivity route = next(MultistagePopupWindowActivity.class);
        assertEquals(1250, route.getPopupWindowBeans().get(0).getPanelType());
        // Three seconds of looper time let the route notice close itself.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        closed(route);
        // The reassignment notice refers to another driver's completed, paid order.
        String id = server.completePaidOrder("13800000002", "望京", "国贸");
        server.pushNotice(PHONE, 13, id, "订单已改派");
        MultistagePopupWindowActivity reassigned = next(MultistagePopupWindowActivity.class);
        // The reassignment notice arrives as panel type 1275.
        assertEquals(1275, reassigned.getPopupWindowBeans().get(0).getPanelType());
    }

    @Test
    public void newOrdersTabListsPolledOrdersUnreadFirst() {
        // Both orders exist before the driver logs in, so they can only reach the new-orders tab
        // by polling.
        String later = server.dispatchOrder("*", "北京南站", "天津站", 90);
        String sooner = server.dispatchOrder("*", "北京站", "首都机场T3", 30);
        mainScreen(PHONE);
        main.findViewById(R.id.duty).performClick();
        // The server must record the driver on duty before the tab is opened.
        waitFor(() -> server.duty(PHONE) == 1);
        main.findViewById(R.id.tab_order_new).performClick();
        // The app polls for orders every 30 s.
        long end = System.currentTimeMillis() + 40000;
        while (shown(main, "天津站") == null && System.currentTimeMillis() < end) waitFor(() -> true);
        // A smaller top means higher in the list: while both are unread the sooner order sits
        // above the later one.
        assertTrue(top(shown(main, "首都机场T3")) < top(shown(main, "天津站")));
        row(shown(main, "首都机场T3")).performClick();
        next(OrderNewDetailsActivity.class);
        // Read now, it goes below the unread one.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(top(shown(main, "天津站")) < top(shown(main, "首都机场T3")));
    }

    private static View row(View child) {
        while (!(child.getParent() instanceof RecyclerView)) child = (View) child.getParent();
        return child;
    }

    private static int top(View child) {
        // The row's top within the list, so rows compare by on-screen order.
        return row(child).getTop();
    }
}
