/*
 * Runs the home tab of MainActivity against StubServer after a real login: the driver card, going
 * on and off duty, the online-time and order-rate screens, and the track upload. Each test logs in
 * through UserApi, builds MainActivity, clicks views and uses Jobs.waitFor until both the server
 * state and the screen match. Location comes from fixes simulated on Robolectric's LocationManager
 * shadow, and permissions are granted or denied on the application shadow before the click that
 * needs them. After each test Jobs.settle runs and the LocationService default instance is shut
 * down.
 */
package com.quavivia.driver.fragment.main;

import static com.quavivia.driver.Jobs.next;
import static com.quavivia.driver.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quavivia.driver.Jobs;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.MainActivity;
import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.activity.PermissionActivity;
import com.quavivia.driver.activity.order.OrderedRateActivity;
import com.quavivia.driver.activity.user.OnLineTimeActivity;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.UserApi;
import com.quavivia.driver.server.StubServer;
import com.quavivia.driver.uploadlocationservice.UploadLocationsService;
import com.quavivia.driver.uploadlocationservice.UploadLocationsUtils;
import com.quavivia.driver.uploadlocationservice.socket.LocationService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.concurrent.TimeUnit;

/** The home tab against the server stand-in: the driver card, going on and off duty, the statistics screens, the track upload. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    private static final String PHONE = "13800000001";
    private StubServer server;
    /**
     * Robolectric's application. Its shadow records started services, granted permissions and
     * popup windows.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void connect() {
        server = Jobs.connect();
    }

    @After
    public void settle() {
        // Lets pending work finish before the next test. The location service is a process-wide
        // default, so it is shut down here as well.
        Jobs.settle();
        LocationService.getDefault().shutdown();
    }

    /** The driver logs in as the login screen does; the main screen opens on the home tab. */
    private MainActivity home(String phone) {
        return home(phone, "123456");
    }

    private MainActivity home(String phone, String password) {
        // The login comes before the activity is built, so MainActivity starts already logged in.
        ApiRegistry.getApi(UserApi.class).loginWithPhone(phone, password, "").sync();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Feeds one GPS fix at the given latitude and a fixed longitude to the shadowed
     * LocationManager, stamped with both the current wall-clock time and the elapsed-realtime
     * time.
     */
    private void fix(double latitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(116.397499);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
    }

    /** Goes on duty from the home tab with location granted and a fix at hand. */
    private MainActivity onDuty(String phone, String password) {
        // Both location permissions are granted first. Without them the duty click asks for them
        // instead, as dutyWithLocationDeniedAsksForItAndSendsNothing shows.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = home(phone, password);
        // The fix is fed once the screen is up and before the click, so a location is at hand when
        // the driver goes on duty.
        fix(39.908722);
        main.findViewById(R.id.duty).performClick();
        // Waits until the server records duty state 1 and the button has switched to its off-duty
        // drawable; either can change before the other.
        waitFor(() -> server.duty(phone) == 1 && dutyButton(main) == R.drawable.btn_duty_off);
        return main;
    }

    private static int dutyButton(MainActivity main) {
        // The drawable resource the duty button's background was made from is the only sign of its
        // state that the tests check.
        return shadowOf(main.findViewById(R.id.duty).getBackground()).getCreatedFromResId();
    }

    @Test
    public void homeCardShowsTheDriverAndTheConnection() {
        MainActivity main = home(PHONE);
        // The online time arrives in a separate reply. Its text ends in the minutes unit once it
        // is filled in, which shows the card has loaded.
        waitFor(() -> ((TextView) main.findViewById(R.id.online_time)).getText().toString().endsWith("分钟"));
        assertEquals("张师傅", ((TextView) main.findViewById(R.id.name)).getText().toString());
        assertEquals("京A12345", ((TextView) main.findViewById(R.id.car_no)).getText().toString());
        main.findViewById(R.id.title_layout).performClick();
        // Clicking the title opens a popup window, and its status line is compared with the app's
        // own OK string.
        TextView api = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.api_connection_status_desc);
        assertEquals(app.getString(R.string.api_connection_status_ok), api.getText().toString());
    }

    @Test
    public void goingOnDutyStartsTheTrackUpload() {
        onDuty("13800000002", "123456");
        // The first service started after going on duty must be the upload service.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(UploadLocationsService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void dutyWithLocationDeniedAsksForItAndSendsNothing() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowBuild.setManufacturer("HUAWEI"); // where SnackbarUtil shows the reason
        MainActivity main = home(PHONE);
        // The server's duty state before the click, so the test can show the click changes nothing
        // there.
        int duty = server.duty(PHONE);
        main.findViewById(R.id.duty).performClick();
        // Runs the main looper, so the snackbar with the permission reason is added to the window.
        ShadowLooper.idleMainLooper();
        TextView reason = main.getWindow().getDecorView().findViewById(R.id.snacl_bar_title);
        assertEquals("位置权限说明：", reason.getText().toString());
        // The denied permission is then requested through PermissionActivity.
        assertEquals(PermissionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(duty, server.duty(PHONE));
    }

    @Test
    public void goingOffDutyConfirmsInThePopupAndStopsTheUpload() {
        MainActivity main = onDuty("13800000003", "654321");
        main.findViewById(R.id.duty).performClick();
        // Going off duty opens the confirmation as a separate activity, which Jobs.next returns.
        MultistagePopupWindowActivity popup = next(MultistagePopupWindowActivity.class);
        RecyclerView list = popup.findViewById(R.id.popup_list);
        // The popup's list is measured and laid out by hand, so that its first row exists as a
        // child.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // button1 in the first row is the confirming entry.
        list.getChildAt(0).findViewById(android.R.id.button1).performClick();
        // After going off duty the server must report state 2, and the button must then return to
        // its on-duty drawable.
        waitFor(() -> server.duty("13800000003") == 2);
        waitFor(() -> dutyButton(main) == R.drawable.btn_duty_on);
        Intent last = null;
        // Drains every started service and keeps the last one, which must be the stop action for
        // the upload service.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) last = i;
        assertEquals(UploadLocationsService.ACTION_STOP, last.getAction());
    }

    @Test
    public void onlineTimeListsTheDays() {
        // Yesterday from 8:00 to 10:30: two and a half hours on duty, one of them in the morning peak.
        LocalDate yesterday = LocalDate.now().minusDays(1);
        // Yesterday at 8:00 in the device's zone, in epoch milliseconds. 150 minutes later is
        // 10:30, which the list shows as 2 hours 30 minutes.
        long start = yesterday.atTime(8, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        server.dutyPeriod(PHONE, start, start + 150 * 60000L);
        MainActivity main = home(PHONE);
        main.findViewById(R.id.online_time).performClick();
        OnLineTimeActivity online = next(OnLineTimeActivity.class);
        RecyclerView list = online.findViewById(R.id.onLine_time_lv);
        // A one-element array, so that the lambda can store the row it finds.
        View[] day = new View[1];
        waitFor(() -> {
            // The list loads asynchronously, so each poll lays it out again and searches the rows
            // now visible.
            list.measure(1080, 1920);
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView date = list.getChildAt(i).findViewById(R.id.date_online_time_item);
                // The row shows the date without the year: substring(5) drops the four year digits
                // and the hyphen, leaving month-day.
                if (date != null && yesterday.toString().substring(5).contentEquals(date.getText())) day[0] = list.getChildAt(i);
            }
            return day[0] != null;
        });
        // The total is written in hours and minutes: 150 minutes gives 2 hours 30 minutes.
        assertEquals("2小时30分", ((TextView) day[0].findViewById(R.id.total_time_online_time_item)).getText().toString());
        assertEquals("60分", ((TextView) day[0].findViewById(R.id.hot_time_online_time_item)).getText().toString());
    }

    @Test
    public void orderedRateShowsTwoMonths() {
        // The server gets a completed, paid order before the login, so the home tab loads with it.
        server.completePaidOrder(PHONE, "北京站", "国贸");
        MainActivity main = home(PHONE);
        // The rate container becomes clickable only once its data has loaded.
        waitFor(() -> main.findViewById(R.id.ordered_rate_container).isClickable());
        main.findViewById(R.id.ordered_rate_container).performClick();
        OrderedRateActivity rate = next(OrderedRateActivity.class);
        ViewPager pager = rate.findViewById(R.id.ordered_rate_viewpager);
        waitFor(() -> pager.getAdapter() != null);
        // Two months give two pages, with one indicator dot each.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, ((ViewGroup) rate.findViewById(R.id.image_dot_container)).getChildCount());
    }

    @Test
    public void onDutyTrackPointsReachTheServer() throws Exception {
        MainActivity main = onDuty(PHONE, "123456");
        // Robolectric does not run started services, so the upload service is built from the
        // recorded intent, then created and started by hand.
        Robolectric.buildService(UploadLocationsService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        ImageView status = main.findViewById(R.id.title_bar_icon);
        // The title icon switches to the OK status once the upload's connection is up, before any
        // fix has been sent.
        waitFor(() -> shadowOf(status.getDrawable()).getCreatedFromResId() == R.drawable.connection_status_ok);
        // The next fix, past the location client's interval and far enough away for the track's filter.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // 39.95 lies about 0.0413 degrees, some 4.6 km, north of the first fix at 39.908722.
        fix(39.95);
        // Passes once the upload code has recorded a last upload time.
        waitFor(() -> UploadLocationsUtils.getLastUploadTime() > 0);
    }
}
