package com.quavivia.driver.activity.order;

import static com.quavivia.driver.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.quavivia.driver.Jobs;
import com.quavivia.driver.R;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.UserApi;
import com.quavivia.driver.location.LocationManager2;
import com.quavivia.driver.server.StubServer;
import com.quavivia.driver.uploadlocationservice.UploadLocationsService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The trip screen against the server stand-in: an order assigned to a driver on duty, opened as the accepted list opens it. */
@RunWith(RobolectricTestRunner.class)
public class TripJobsTest {
    private static final String PHONE = "13800000003";
    private static StubServer server;

    @Before
    public void onDuty() {
        server = Jobs.signIn(PHONE);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CALL_PHONE, Manifest.permission.RECORD_AUDIO);
        LocationManager2.getInstance().start();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.8652);
        fix.setLongitude(116.3785);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        ShadowLooper.idleMainLooper();
        UserApi user = ApiRegistry.getApi(UserApi.class);
        user.loginWithPhone(PHONE, "654321", "").sync();
        user.dutyOn(LocationManager2.getInstance().getLastLocation()).sync();
    }

    /** An order assigned to the driver, opened as a tap in the accepted list opens it. */
    private OrderFlowActivity open(String from, String to) {
        String id = server.assignOrder(PHONE, from, to, 6);
        OrderFlowActivity.startByOrderId(Robolectric.buildActivity(android.app.Activity.class).setup().get(), id);
        OrderFlowActivity flow = Jobs.next(OrderFlowActivity.class);
        waitFor(() -> flow.orderInfo != null);
        return flow;
    }

    /** Slides the status button all the way, as the driver's thumb does. */
    private static void slide(OrderFlowActivity flow) {
        View button = flow.changeStatusButton;
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 5, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_MOVE, button.getWidth(), 5, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, button.getWidth(), 5, 0));
    }

    /** Runs the location upload service's last command, as the system does (the trip waits for its points). */
    private static void uploadService() {
        Intent command = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(UploadLocationsService.class, command).create().startCommand(0, 1);
    }

    @Test
    public void slidingTakesTheOrderFromSetOffToComplete() {
        OrderFlowActivity flow = open("北京南站", "国贸");
        String id = flow.orderId;
        assertEquals("车辆出发", flow.changeStatusButton.getText().toString());
        slide(flow);
        waitFor(() -> server.orderStatus(id) == 3 && "车辆到达".contentEquals(flow.changeStatusButton.getText()));
        slide(flow);
        waitFor(() -> server.orderStatus(id) == 4 && "开始服务".contentEquals(flow.changeStatusButton.getText()));
        slide(flow);
        waitFor(() -> server.orderStatus(id) == 6 && "结束服务".contentEquals(flow.changeStatusButton.getText()));
        slide(flow);
        uploadService();
        waitFor(() -> server.orderStatus(id) == 7 && flow.isFinishing());
        assertEquals(OrderOtherFeesActivity.class.getName(),
                shadowOf(flow).getNextStartedActivity().getComponent().getClassName());
    }
}
