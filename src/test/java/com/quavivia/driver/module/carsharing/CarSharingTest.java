/*
 * Drives the car-sharing screens end to end against StubServer, with Jobs.signIn before each test
 * and Jobs.settle after it. Routes are created through RouteApi.addRoute and their server-side
 * state is read back with getRouteDetail, while the screens are driven by clicks, touch slides and
 * the dialog fragments they open. Lists are measured and laid out by hand through rows so that
 * their rows exist as children, and dialog fragments are looked up by tag after the main looper is
 * idled. Tests that start a route log in a separate driver and go on duty first, and location
 * comes from simulated fixes.
 */
package com.quavivia.driver.module.carsharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.quavivia.driver.Jobs.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.MainActivity;
import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.RouteApi;
import com.quavivia.driver.api.UserApi;
import com.quavivia.driver.app.CommonAlertDialog;
import com.quavivia.driver.module.carsharing.details.RouteDetailsActivity;
import com.quavivia.driver.module.carsharing.linelist.RouteLineListActivity;
import com.quavivia.driver.module.carsharing.release.RouteReleaseActivity;
import com.quavivia.driver.module.carsharing.routelist.RouteListActivity;
import com.quavivia.driver.module.carsharing.view.WheelView;
import com.quavivia.driver.Jobs;
import com.quavivia.driver.server.StubServer;
import com.quavivia.driver.util.DateUtil;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The car-sharing jobs against the server stand-in (its socket and HTTP side at the app's settings), for the
 * driver 13800000001: list (from the home tab), pick a line, release (and the release with no line
 * picked), view and operate, cancel, share. The details screen loads the real WeChat SDK, whose
 * classes carry no stack map frames: the test JVM needs -XX:+UnlockDiagnosticVMOptions
 * -XX:-BytecodeVerificationRemote.
 */
@RunWith(RobolectricTestRunner.class)
public class CarSharingTest {
    private static StubServer server;
    private RouteApi routes;



    @After
    public void settle() {
        Jobs.settle();
    }

    @Before
    public void login() throws Exception {
        server = Jobs.signIn("13800000001");
        routes = ApiRegistry.getApi(RouteApi.class);
    }

    /**
     * Measures the list at 1080 by 1920 with exact specs and lays it out, so that the adapter's
     * rows are bound and findViewById can find them. It is called again each time the data may
     * have changed.
     */
    private static RecyclerView rows(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static View dialogView(FragmentActivity activity, String tag) {
        // Dialog fragments are added by a posted transaction, so the looper is idled before the
        // lookup. A tag with no fragment throws a NullPointerException here.
        shadowOf(Looper.getMainLooper()).idle();
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog()
                .getWindow().getDecorView();
    }

    private String addRoute() {
        // Creates a route on the server with a far-future start time and an empty note, and
        // returns its id.
        return routes.addRoute(2, 4, "2099-01-01 08:00:00", "").sync().getResult().getRouteID();
    }

    /** The route list, opened from the home tab's car-sharing button. */
    private static RouteListActivity routeList() {
        // A fresh MainActivity on each call. Its car-sharing button starts RouteListActivity,
        // which Jobs.next returns.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_car_sharing).performClick();
        return Jobs.next(RouteListActivity.class);
    }

    @Test
    public void listMyRoutesFromTheHomeTab() throws Exception {
        addRoute();
        RouteListActivity list = routeList();
        // The list loads asynchronously, so it is laid out again on each poll until a row with a
        // destination exists.
        waitFor(() -> rows(list, R.id.rv_routes).findViewById(R.id.tv_to_address) != null);
        TextView to = rows(list, R.id.rv_routes).findViewById(R.id.tv_to_address);
        assertEquals("国贸", to.getText().toString());
        // A row opens its route's details.
        rows(list, R.id.rv_routes).findContainingItemView(to).performClick();
        // Clicking a row only records the started intent. The test checks its target instead of
        // opening the screen.
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RouteDetailsActivity.class.getName(), details.getComponent().getClassName());
    }

    @Test
    public void aRefreshWhileMoreRoutesLoadKeepsTheFirstPageOnTop() throws Exception {
        // the newest come first: 20 on the first page, the oldest alone on the second
        routes.addRoute(2, 4, "2099-01-01 08:00:00", "").sync();
        // With the earlier route this makes 21, one more than the first page, so the oldest alone
        // goes to the second page.
        for (int i = 0; i < 20; i++) routes.addRoute(2, 4, "2099-01-02 08:00:00", "").sync();
        RouteListActivity list = routeList();
        XRecyclerView rv = list.findViewById(R.id.rv_routes);
        // 20 routes, between the header and footer rows
        waitFor(() -> rows(list, R.id.rv_routes).getAdapter().getItemCount() == 22);
        // Scrolls to the footer and reports the list idle, so XRecyclerView starts loading the
        // second page.
        rv.scrollToPosition(21);
        rows(list, R.id.rv_routes).onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // The refresh starts while that load may still be running. Once both settle, the top row
        // must come from the first page, not the second.
        rv.refresh();
        Jobs.settle();
        TextView first = rows(list, R.id.rv_routes).findViewById(R.id.tv_start_time);
        // The top row shows a route with the later start time, formatted the way the list formats
        // it.
        assertEquals(DateUtil.formatDateString("2099-01-02 08:00:00"), first.getText().toString());
    }

    @Test
    public void pickALineForTheRelease() throws Exception {
        RouteReleaseActivity release = Robolectric.buildActivity(RouteReleaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RouteReleaseActivity.class)).setup().get();
        release.findViewById(R.id.ll_route_line_info).performClick();
        // peek leaves the intent in place for Jobs.next. The same intent is kept so the result can
        // be handed back against it.
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        RouteLineListActivity lines = Jobs.next(RouteLineListActivity.class);
        waitFor(() -> rows(lines, R.id.rv_route_lines).findViewById(R.id.tv_from_address) != null);
        RecyclerView lineRows = rows(lines, R.id.rv_route_lines);
        lineRows.findContainingItemView(lineRows.findViewById(R.id.tv_from_address)).performClick();
        // Picking a line finishes the list with a result.
        assertTrue(lines.isFinishing());
        // The picked line's result is passed to the release screen by hand, using the line list's
        // recorded result code and intent.
        shadowOf(release).receiveResult(pick, shadowOf(lines).getResultCode(), shadowOf(lines).getResultIntent());
        // The picked line's endpoints now fill the release form.
        assertEquals("北京南站", ((TextView) release.findViewById(R.id.tv_from_address)).getText().toString());
        assertEquals("天津站", ((TextView) release.findViewById(R.id.tv_to_address)).getText().toString());
    }

    /** Picks 3 seats, tomorrow's first time and a note on the release screen. */
    private static void fillIn(RouteReleaseActivity release) {
        // Each sheet is a dialog fragment under its own tag, opened by its row on the release
        // screen.
        release.findViewById(R.id.ll_route_seats).performClick();
        View seats = dialogView(release, "seats");
        RecyclerView seatList = seats.findViewById(R.id.rv_seats);
        seatList.measure(1080, 1920);
        seatList.layout(0, 0, 1080, 1920);
        // The third seat row is the 3-seat choice that releaseARouteOnALine checks.
        seatList.getChildAt(2).performClick();
        release.findViewById(R.id.ll_route_start_time).performClick();
        View time = dialogView(release, "TimeChoose");
        ((WheelView) time.findViewById(R.id.day)).setCurrentItem(1);
        time.findViewById(R.id.positiveButton).performClick();
        release.findViewById(R.id.ll_route_note).performClick();
        View note = dialogView(release, "routeNote");
        ((TextView) note.findViewById(R.id.et_route_note)).setText("可带行李");
        note.findViewById(R.id.tv_confirm).performClick();
        // Runs what the confirmations posted, so the form shows the choices.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void releaseARouteOnALine() throws Exception {
        RouteListActivity list = routeList();
        // The title bar's right-hand action opens the line list for a new route.
        list.findViewById(R.id.title_bar_right_text).performClick();
        RouteLineListActivity lines = Jobs.next(RouteLineListActivity.class);
        waitFor(() -> rows(lines, R.id.rv_route_lines).findViewById(R.id.tv_from_address) != null);
        RecyclerView lineRows = rows(lines, R.id.rv_route_lines);
        lineRows.findContainingItemView(lineRows.findViewById(R.id.tv_from_address)).performClick();
        RouteReleaseActivity release = Jobs.next(RouteReleaseActivity.class);
        fillIn(release);
        assertEquals("3座", ((TextView) release.findViewById(R.id.tv_route_seats)).getText().toString());
        // On success the release screen finishes and opens the new route's details.
        release.findViewById(R.id.btn_route_release).performClick();
        waitFor(release::isFinishing);
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RouteDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details intent carries the new route's id, which is used to read the saved note back
        // from the server.
        String routeId = details.getStringExtra("routeId");
        assertEquals("可带行李", routes.getRouteDetail(routeId).sync().getResult().getDetail().getNote());
        // The line list closes once the route is out.
        assertTrue(lines.isFinishing());
    }

    @Test
    public void releasingWithNoLinePickedShowsTheServersAnswer() throws Exception {
        // Built from a plain intent with no extras, so no line is picked.
        RouteReleaseActivity release = Robolectric.buildActivity(RouteReleaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RouteReleaseActivity.class)).setup().get();
        fillIn(release);
        release.findViewById(R.id.btn_route_release).performClick();
        // The server's error message shows as a toast, and the screen stays open.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("线路不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(!release.isFinishing());
    }

    /** Opens the sheet behind the release screen's row and turns the screen: the sheet goes, the screen stays. */
    private static void rotateWith(ActivityController<RouteReleaseActivity> release, int row, String tag) {
        // Opens the sheet, waits until its dialog exists, then recreates the activity as a
        // rotation does.
        release.get().findViewById(row).performClick();
        dialogView(release.get(), tag);
        release.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreation the fragment is gone rather than restored.
        assertNull(release.get().getSupportFragmentManager().findFragmentByTag(tag));
    }

    @Test
    public void theReleaseSheetsCloseOnARotationAndOpenAgain() {
        ActivityController<RouteReleaseActivity> release = Robolectric.buildActivity(RouteReleaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RouteReleaseActivity.class)).setup();
        rotateWith(release, R.id.ll_route_seats, "seats");
        rotateWith(release, R.id.ll_route_start_time, "TimeChoose");
        rotateWith(release, R.id.ll_route_note, "routeNote");
        // Each sheet still opens and works after the three recreations.
        fillIn(release.get());
        assertEquals("3座", ((TextView) release.get().findViewById(R.id.tv_route_seats)).getText().toString());
    }

    /**
     * A drag from x 0 to x 1000 at a fixed height, as three events 100 ms apart, like a finger
     * sliding across the status button.
     */
    private static void slide(View button) {
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 10, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 500, 10, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 1000, 10, 0));
    }

    /**
     * A fix in Beijing at the current time, fed both to the location shadow and, as an
     * AMapLocation, to dutyOn.
     */
    private static Location here() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9);
        here.setLongitude(116.4);
        here.setTime(System.currentTimeMillis());
        return here;
    }

    /** The details screen, once the route is shown; the location stand-in is fed a fix in Beijing. */
    private RouteDetailsActivity openDetails(String routeId) throws Exception {
        return openDetails(routeId, here());
    }

    /** The details screen, once the route is shown, with the location stand-in fed the given fix (null: none yet). */
    private RouteDetailsActivity openDetails(String routeId, Location fix) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted before the screen is built, so it can ask for location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        RouteDetailsActivity details = Robolectric.buildActivity(RouteDetailsActivity.class,
                new Intent(app, RouteDetailsActivity.class).putExtra("routeId", routeId)).setup().get();
        // The fix is fed once the screen is already up.
        if (fix != null) shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // The details box becomes visible once the route has loaded.
        waitFor(() -> details.findViewById(R.id.ll_route_details_box).getVisibility() == View.VISIBLE);
        return details;
    }

    @Test
    public void viewAndOperateARoute() throws Exception {
        // Only a driver on duty may start a route, and going on duty takes a login: this test logs in
        // a driver of its own, so that the login doesn't close the app's socket for another one.
        assertNotNull(ApiRegistry.getApi(UserApi.class).loginWithPhone("13800000003", "654321", "").sync().getResult());
        String routeId = addRoute();
        try (InputStream in = new URL(RuntimeEnvironment.getApplication().getString(R.string.api_http_url) + "/car_pool/book?route_id=" + routeId
                + "&name=%E8%B5%B5%E5%85%88%E7%94%9F&phone=13900000009&seats=2").openStream()) {
            // The JSON reply must carry code 0 for the booking to count as made.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":0"));
        }
        // Goes on duty straight through UserApi with the same fix, without going through the home
        // tab.
        ApiRegistry.getApi(UserApi.class).dutyOn(new AMapLocation(here())).sync();
        RouteDetailsActivity details = openDetails(routeId);
        // The slide bar shows because the driver is on duty.
        assertEquals(View.VISIBLE, details.findViewById(R.id.bottom_layout).getVisibility());
        RecyclerView passengers = rows(details, R.id.rv_passenger_info);
        assertEquals("赵先生", ((TextView) passengers.findViewById(R.id.tv_passenger_name)).getText().toString());
        // The call icon opens the popup activity rather than dialling.
        passengers.findViewById(R.id.iv_call).performClick();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MultistagePopupWindowActivity.class.getName(), call.getComponent().getClassName());

        // The first slide moves the route to status 2 on the server, and the button is then
        // relabelled for ending the service.
        slide(details.findViewById(R.id.change_status_button));
        waitFor(() -> routes.getRouteDetail(routeId).sync().getResult().getDetail().getRouteStatus() == 2);
        waitFor(() -> "结束服务".equals(((TextView) details.findViewById(R.id.change_status_button)).getText().toString()));
        slide(details.findViewById(R.id.change_status_button));
        // An ended route's screen hides the slide bar.
        waitFor(() -> details.findViewById(R.id.bottom_layout).getVisibility() == View.GONE);
        // After the second slide the server reports status 3.
        assertEquals(3, routes.getRouteDetail(routeId).sync().getResult().getDetail().getRouteStatus());
    }

    @Test
    public void slidingBeforeAnyLocationFixSaysSoAndCanBeTriedAgain() throws Exception {
        // on duty, as in viewAndOperateARoute, so the slide bar shows
        assertNotNull(ApiRegistry.getApi(UserApi.class).loginWithPhone("13800000003", "654321", "").sync().getResult());
        String routeId = addRoute();
        ApiRegistry.getApi(UserApi.class).dutyOn(new AMapLocation(here())).sync();
        // No fix is fed, so the screen has no location when the slide comes.
        RouteDetailsActivity details = openDetails(routeId, null);
        assertEquals(View.VISIBLE, details.findViewById(R.id.bottom_layout).getVisibility());
        slide(details.findViewById(R.id.change_status_button));
        // The slide is refused with a location-error toast.
        assertEquals("定位异常", ShadowToast.getTextOfLatestToast());
        // A fix arrives afterwards, and the same slide now goes through.
        shadowOf((LocationManager) details.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here());
        slide(details.findViewById(R.id.change_status_button));
        waitFor(() -> routes.getRouteDetail(routeId).sync().getResult().getDetail().getRouteStatus() == 2);
    }

    @Test
    public void cancelARouteFromMore() throws Exception {
        String routeId = addRoute();
        RouteDetailsActivity details = openDetails(routeId);
        // The right title icon opens the popup window with the cancel entry.
        details.findViewById(R.id.title_bar_right_icon).performClick();
        // The popup's cancel entry, then the confirm dialog's OK.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_cancel_route).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((CommonAlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(details::isFinishing);
        // After the cancel the server reports status 4 for the route.
        assertEquals(4, routes.getRouteDetail(routeId).sync().getResult().getDetail().getRouteStatus());
    }

    @Test
    public void shareARoute() throws Exception {
        String routeId = addRoute();
        RouteDetailsActivity details = openDetails(routeId);
        details.findViewById(R.id.btn_route_share).performClick();
        // The positive choice shares through a client app that is not installed here, and a toast
        // says so.
        dialogView(details, "RouteShared").findViewById(R.id.positiveButton).performClick();
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        details.findViewById(R.id.btn_route_share).performClick();
        // The negative choice opens a QR-code dialog instead.
        dialogView(details, "RouteShared").findViewById(R.id.negativeButton).performClick();
        // The QR-code dialog is added asynchronously, so the test waits for its fragment before
        // checking that the image has a drawable.
        waitFor(() -> details.getSupportFragmentManager().findFragmentByTag("QRCode") != null);
        assertNotNull(((android.widget.ImageView) dialogView(details, "QRCode").findViewById(R.id.iv_qr_code)).getDrawable());
    }
}
