package com.quavivia.driver.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.quavivia.driver.Jobs.type;
import static com.quavivia.driver.Jobs.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.quavivia.driver.Jobs;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.MainActivity;
import com.quavivia.driver.server.StubServer;

import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.driver.activity.PermissionActivity;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.UserApi;

import java.io.File;
import java.util.ArrayList;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The screens after a trip (fees, exception report, bill, payment, history, reconciliation) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class AfterTripJobsTest {
    private static final String PHONE = "13800000002";
    private static StubServer server;

    @Before
    public void signIn() {
        server = Jobs.signIn(PHONE);
        // A logged-in driver's details, as the login reply leaves them (pushes are filed under the phone).
        UserApi user = ApiRegistry.getApi(UserApi.class);
        if (user.getDriverInfo2() == null || !PHONE.equals(user.getDriverInfo2().getPhone())) {
            user.loginWithPhone(PHONE, "123456", "").async();
            waitFor(() -> user.getDriverInfo2() != null && PHONE.equals(user.getDriverInfo2().getPhone()));
            server = Jobs.signIn(PHONE);
        }
    }

    /** The screen of the given type that the app started last, skipping those started before it. */
    static <T extends Activity> T open(Class<T> type) {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static int trips;
    private String trip;

    /** A trip the driver just completed, tapped in the main screen's accepted orders. */
    private OrderOtherFeesActivity otherFees() {
        // Each trip ends at a place of its own, by which its row is found among the driver's open orders.
        String to = String.format("39.9%02d,116.46", ++trips);
        trip = server.completeTrip(PHONE, "北京站", to);
        tapAcceptedOrder(to);
        OrderOtherFeesActivity fees = open(OrderOtherFeesActivity.class);
        waitFor(() -> fees.orderInfo != null);
        return fees;
    }

    private static void tapAcceptedOrder(String to) {
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tab).setup().get();
        ArrayList<View> found = new ArrayList<>();
        waitFor(() -> {
            main.getWindow().getDecorView().findViewsWithText(found, to, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        View row = found.get(0);
        while (row.getId() != R.id.container_order_accepted) row = (View) row.getParent();
        row.performClick();
    }

    @Test
    public void otherFeesAreConfirmedAndTheBillOpens() {
        OrderOtherFeesActivity fees = otherFees();
        type(fees.getWindow().getDecorView(), R.id.high_speed_fee, "12");
        type(fees.getWindow().getDecorView(), R.id.park_fee, "5");
        fees.findViewById(R.id.submit_button).performClick();
        waitFor(fees::isFinishing);
        assertEquals(8, server.orderStatus(trip));
        OrderConfirmActivity bill = open(OrderConfirmActivity.class);
        waitFor(() -> bill.orderInfo != null);
        assertEquals("12.00元", bill.highSpeedFee.getText().toString());
    }

    @Test
    public void theCountdownForcePaysWithoutExtraFees() {
        OrderOtherFeesActivity fees = otherFees();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        waitFor(() -> !fees.submitButton.isEnabled());
        assertEquals(9, server.orderStatus(trip));
    }

    private OrderExceptionActivity exceptionReport() {
        OrderOtherFeesActivity fees = otherFees();
        fees.findViewById(R.id.btn_exception).performClick();
        OrderExceptionActivity report = open(OrderExceptionActivity.class);
        waitFor(() -> report.exceptionAdapter.getItemCount() == 4);
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        return report;
    }

    @Test
    public void anExceptionReportWithAPhotoSettlesTheOrder() throws Exception {
        OrderExceptionActivity report = exceptionReport();
        report.findViewById(R.id.ll_add_image_box).performClick();
        ShadowActivity.IntentForResult ask = shadowOf(report).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(OrderExceptionActivity.PERMISSIONS);
        shadowOf(report).receiveResult(ask.intent, PermissionActivity.PERMISSIONS_GRANTED, null);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        File photo = new File(report.getCacheDir(), "ticket.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(report).receiveResult(shadowOf(report).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> report.exceptionItems.get(0).getType() == 1);
        type(report.getWindow().getDecorView(), R.id.high_speed_fee, "20");
        report.findViewById(R.id.title_bar_right_text).performClick();
        waitFor(report::isFinishing);
        assertEquals(9, server.orderStatus(trip));
        assertEquals(OrderConfirmActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aReasonThatNeedsANoteIsNotSentWithoutOne() {
        OrderExceptionActivity report = exceptionReport();
        RecyclerView reasons = report.findViewById(R.id.rv_order_exception_reason);
        reasons.getChildAt(3).findViewById(R.id.cl_order_exception_text).performClick();
        report.findViewById(R.id.title_bar_right_text).performClick();
        assertEquals("请酌情填写备注说明～", ShadowToast.getTextOfLatestToast());
        assertEquals(7, server.orderStatus(trip));
    }
}
