/*
 * Runs the trip screen of a logged-in driver who is on duty, against StubServer, through its
 * status slides, map controls, route plans, voice search, calls and pushes. Before each test a
 * single GPS fix is simulated and the driver is logged in and put on duty with it. Each test has
 * an order assigned and opens OrderFlowActivity by id, then acts on it through touches, clicks and
 * server calls, waiting on server status and button text. After each test outstanding requests are
 * allowed to finish and the in-process current order is cleared, so tests do not see one another's
 * order.
 */
package com.quavivia.driver.activity.order;

import static com.quavivia.driver.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.speech.SpeechRecognizer;
import android.widget.PopupWindow;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import android.widget.TextView;

import com.quavivia.driver.Jobs;
import com.quavivia.driver.R;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.CurrentOrderApi;
import com.quavivia.driver.api.UserApi;
import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.activity.WebViewActivity;
import com.quavivia.driver.activity.im.ChatActivity;
import com.quavivia.driver.audio.AudioStatus;
import com.quavivia.driver.model.json.RecordingItem;
import androidx.recyclerview.widget.RecyclerView;
import com.quavivia.driver.constant.StatusCodes;
import com.quavivia.driver.widget.wheel.WheelView;
import com.quavivia.driver.location.LocationManager2;
import com.quavivia.driver.popups.PopupWindowBean;
import com.quavivia.driver.server.StubServer;
import com.quavivia.driver.uploadlocationservice.UploadLocationsService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

/** The trip screen against the server stand-in: an order assigned to a driver on duty, opened as the accepted list opens it. */
@RunWith(RobolectricTestRunner.class)
public class TripJobsTest {
    private static final String PHONE = "13800000003";
    private static StubServer server;

    @Before
    public void onDuty() {
        server = Jobs.connect();
        // Every media source reports a 1000 ms length and no preparation delay, so sounds get
        // ready at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CALL_PHONE, Manifest.permission.RECORD_AUDIO);
        // The location manager is started before the fix is simulated, so it receives the fix.
        LocationManager2.getInstance().start();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.8652);
        fix.setLongitude(116.3785);
        fix.setTime(System.currentTimeMillis());
        // The fix sets the driver's position; the recentre test expects the map back at latitude
        // 39.8652.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Delivers the location update queued on the main looper.
        ShadowLooper.idleMainLooper();
        UserApi user = ApiRegistry.getApi(UserApi.class);
        user.loginWithPhone(PHONE, "654321", "").sync();
        if (!user.isOnDuty()) {
            // Going on duty needs a location, taken from the fix just delivered.
            user.dutyOn(LocationManager2.getInstance().getLastLocation()).sync();
        }
    }

    @After
    public void settle() throws InterruptedException {
        // The trip screen's last requests are answered (or time out) before the next test's order
        // asks the same controller for the same kind of reply.
        Jobs.settle();
        // The wait sits between two settles, so replies that come in during it are also drained.
        Thread.sleep(3000);
        Jobs.settle();
        // The trip's order lives in the process, as the session does: the next test's driver has none.
        ApiRegistry.getApi(CurrentOrderApi.class).setOrderInfo(null);
    }

    /** An order assigned to the driver, opened with the starter that a tap in the accepted list uses. */
    private OrderFlowActivity open(String from, String to) {
        String id = server.assignOrder(PHONE, from, to, 6);
        // A bare setup Activity is enough as the context that starts the trip screen.
        OrderFlowActivity.startByOrderId(Robolectric.buildActivity(android.app.Activity.class).setup().get(), id);
        OrderFlowActivity flow = Jobs.next(OrderFlowActivity.class);
        // orderInfo arrives with a reply after setup; the tests act on the screen only once it is
        // set.
        waitFor(() -> flow.orderInfo != null);
        return flow;
    }

    private static AMap map(OrderFlowActivity flow) {
        return ((MapView) flow.findViewById(R.id.map_view)).getMap();
    }

    /** Slides the status button all the way, as the driver's thumb does. */
    private static void slide(OrderFlowActivity flow) {
        View button = flow.changeStatusButton;
        long t = SystemClock.uptimeMillis();
        // obtain takes down time, event time, action, x, y and meta state; the press starts at x
        // 1, y 5.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 5, 0));
        // Moving to the button's full width within 300 ms completes the slide; the up at 400 ms
        // ends it there.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_MOVE, button.getWidth(), 5, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, button.getWidth(), 5, 0));
    }

    /** Runs the location upload service's last command, as the system does (the trip waits for its points). */
    private static void uploadService() {
        Intent command;
        do {
            // The queue is drained until the upload command is found; earlier service starts are
            // skipped.
            command = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!UploadLocationsService.ACTION_ORDER_UPLOADED.equals(command.getAction()));
        // The service is built and given the command with flags 0 and start id 1, as the system
        // would start it.
        Robolectric.buildService(UploadLocationsService.class, command).create().startCommand(0, 1);
    }

    @Test
    public void slidingTakesTheOrderFromSetOffToCompleteAndRecordsTheTrip() {
        OrderFlowActivity flow = open("北京南站", "国贸");
        String id = flow.orderId;
        assertEquals("车辆出发", flow.changeStatusButton.getText().toString());
        // The route line is drawn once the route is planned; sliding before that is not tested.
        waitFor(() -> !map(flow).getPolylines().isEmpty());
        slide(flow);
        // Each slide moves the order one step: here status 3 and the next button label.
        waitFor(() -> server.orderStatus(id) == 3 && "车辆到达".contentEquals(flow.changeStatusButton.getText()));
        slide(flow);
        waitFor(() -> server.orderStatus(id) == 4 && "开始服务".contentEquals(flow.changeStatusButton.getText()));
        assertEquals(View.VISIBLE, flow.findViewById(R.id.timer_layout).getVisibility());
        assertEquals("免费等待5分钟", ((TextView) flow.findViewById(R.id.wait_time_free_textview)).getText().toString());
        slide(flow);
        waitFor(() -> server.orderStatus(id) == 6 && "结束服务".contentEquals(flow.changeStatusButton.getText()));
        // Recording runs from the start of service to the end of it.
        assertEquals(AudioStatus.STATUS_START, flow.audioRecorder.getStatus());
        slide(flow);
        // Completing the trip waits for its uploaded points, so the service is run by hand here.
        uploadService();
        waitFor(() -> server.orderStatus(id) == 7 && flow.isFinishing());
        assertEquals(AudioStatus.STATUS_NO_READY, flow.audioRecorder.getStatus());
        RecordingItem recording = flow.audioPlayer.getAllRecordings().stream()
                .filter(r -> id.equals(r.getOrderId())).findFirst().get();
        // The recording found for this order holds more than 44 bytes.
        assertTrue(new File(recording.getPath()).length() > 44);
        assertEquals(OrderOtherFeesActivity.class.getName(),
                shadowOf(flow).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anOrderAssignedDuringATripIsNoticedForTheAcceptedList() {
        OrderFlowActivity flow = open("北京南站", "国贸");
        slide(flow);
        waitFor(() -> server.orderStatus(flow.orderId) == 3 && "车辆到达".contentEquals(flow.changeStatusButton.getText()));
        // A second order is assigned while the first one is in progress.
        server.assignOrder(PHONE, "北京站", "首都机场T3", 6);
        // the notice, after the order flow that the first order's push opened
        PopupWindowBean<?>[] notice = new PopupWindowBean<?>[1];
        // The notice arrives as a started activity whose intent carries a popup_window_bean extra;
        // other started intents are skipped.
        waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.hasExtra("popup_window_bean"))
                notice[0] = (PopupWindowBean<?>) next.getSerializableExtra("popup_window_bean");
            return notice[0] != null;
        });
        PopupWindowBean<?> bean = notice[0];
        assertEquals(1560, bean.getPanelType());
        assertTrue(((String) bean.getContentData()).endsWith("请在已接订单列表中查看。"));
        // The notice does not close the running trip screen.
        assertFalse(flow.isFinishing());
    }

    @Test
    public void aStepTheServerRefusesShowsItsMessageAndKeepsTheStatus() {
        OrderFlowActivity flow = open("北京站", "天安门");
        slide(flow);
        // The second slide follows at once, before the first step's reply is in.
        slide(flow);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && "车辆到达".contentEquals(flow.changeStatusButton.getText()));
        // The server's message is shown as a toast while the button keeps the first step's label
        // and the status stays 3.
        assertEquals("订单状态已变更：司机已出发", ShadowToast.getTextOfLatestToast());
        assertEquals(3, server.orderStatus(flow.orderId));
    }

    @Test
    public void trafficAndRecentreWorkOnTheMap() {
        OrderFlowActivity flow = open("北京南站", "国贸");
        flow.findViewById(R.id.traffic_imageview).performClick();
        assertTrue(map(flow).isTrafficEnabled());
        assertEquals("路况已打开", ShadowToast.getTextOfLatestToast());
        // Moving the camera away to 40, 117 makes the recentre observable.
        map(flow).moveCamera(CameraUpdateFactory.newLatLng(new LatLng(40.0, 117.0)));
        ShadowLooper.idleMainLooper();
        flow.findViewById(R.id.reset_imageview).performClick();
        // Recentring returns the camera to the simulated fix within 0.0001 degrees.
        assertEquals(39.8652, map(flow).getCameraPosition().target.latitude, 1e-4);
        assertEquals("已复位", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aChosenRoutePlanGoesToNavigation() {
        OrderFlowActivity flow = open("北京南站", "国贸");
        slide(flow);
        waitFor(() -> "车辆到达".contentEquals(flow.changeStatusButton.getText()));
        flow.findViewById(R.id.iv_routes_plan).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        WheelView wheel = dialog.findViewById(R.id.wheel_view);
        // Picks the plan at position 3 of the wheel.
        wheel.performItemClick(null, 3, 3);
        dialog.findViewById(R.id.btn_confirm_route).performClick();
        assertEquals(3, StatusCodes.cancelledCode);
        // Lets the confirmed plan's work on the main looper run before navigation starts.
        ShadowLooper.idleMainLooper();
        flow.findViewById(R.id.navigition_button).performClick();
        NaviActivity navi = Jobs.next(NaviActivity.class);
        // The route summary is the third child of the navigation screen's root layout.
        TextView route = (TextView) ((ViewGroup) ((ViewGroup) navi.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2);
        assertTrue(route.getText().toString(), route.getText().toString().startsWith("全程"));
    }

    @Test
    public void aPlaceFoundByVoiceBecomesTheRouteEnd() {
        OrderFlowActivity flow = open("北京南站", "国贸");
        slide(flow);
        waitFor(() -> flow.poiSearchImageview.getVisibility() == View.VISIBLE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_SETTINGS);
        flow.poiSearchImageview.performClick();
        // peek keeps the request in the queue, so Jobs.next can still open the search screen from
        // it, while the intent is kept to return the result.
        Intent request = shadowOf(flow).peekNextStartedActivityForResult().intent;
        PoiSearchActivity search = Jobs.next(PoiSearchActivity.class);
        search.findViewById(R.id.poi_search_right).performClick();
        long t = SystemClock.uptimeMillis();
        // A press of 500 ms on the listening view starts speech recognition.
        search.listening.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        search.listening.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 5, 5, 0));
        Bundle heard = new Bundle();
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of("中关村")));
        // The shadow recognizer delivers the heard words as if recognition had finished.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard);
        RecyclerView list = search.findViewById(R.id.xrv);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        // The row at adapter position 1 is picked; the search screen returns it and finishes.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        // The result is passed back by hand, as Robolectric does not deliver it.
        shadowOf(flow).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertTrue(flow.getPoiItem().getTitle().startsWith("中关村"));
        // The route end is replaced by the picked place's point, compared by identity.
        waitFor(() -> flow.getDestPoint() == flow.getPoiItem().getLatLonPoint());
    }

    @Test
    public void aSearchResultWithoutAPlaceHidesTheRoutePlan() {
        OrderFlowActivity flow = open("北京南站", "国贸");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_SETTINGS);
        flow.poiSearchImageview.performClick();
        Intent request = shadowOf(flow).peekNextStartedActivityForResult().intent;
        // An OK result whose intent holds no place is the case under test.
        shadowOf(flow).receiveResult(request, Activity.RESULT_OK, new Intent());
        assertEquals(View.GONE, flow.findViewById(R.id.iv_routes_plan).getVisibility());
        assertFalse(flow.isFinishing());
    }

    @Test
    public void theCallButtonDialsThePassengerAndTheChatEntryOpensTheChat() {
        OrderFlowActivity flow = open("国贸", "望京");
        flow.findViewById(R.id.call_button).performClick();
        MultistagePopupWindowActivity popup = Jobs.next(MultistagePopupWindowActivity.class);
        // The popup's button appears after setup, so it is polled for.
        Jobs.waitFor(() -> popup.findViewById(android.R.id.button1) != null);
        popup.findViewById(android.R.id.button1).performClick();
        Intent call = shadowOf(popup).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call goes straight to the passenger's number from the loaded order.
        assertEquals("tel:" + flow.orderInfo.getPassengerPhone(), call.getDataString());
        ShadowLooper.idleMainLooper();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        flow.findViewById(R.id.container_message).performClick();
        assertEquals(ChatActivity.class.getName(), shadowOf(flow).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCancelPushClosesTheTripAndTheWaitRulesOpenTheirPage() {
        OrderFlowActivity flow = open("天安门", "国贸");
        flow.ivMore.performClick();
        // The more menu shows as a popup window, found through the application shadow.
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        more.getContentView().findViewById(R.id.tv_wait_rules).performClick();
        assertEquals(WebViewActivity.class.getName(), shadowOf(flow).getNextStartedActivity().getComponent().getClassName());
        server.cancelOrder(flow.orderId);
        // The server's cancel reaches the app and closes the trip screen.
        waitFor(flow::isFinishing);
    }
}
