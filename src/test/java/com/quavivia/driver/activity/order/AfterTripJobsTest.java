/*
 * Drives the after-trip screens of a signed-in driver through whole flows against StubServer and
 * checks both the screens and the order status the server records. Each test starts from a server
 * call that puts a trip into the needed state, then opens the screens as the app would. The static
 * helpers open and row drain the app's started-activity queue and search the view tree, polling
 * until the looked-for screen or row exists. The trips counter is shared by all tests in the class
 * and gives each trip a destination of its own. Trip-making helpers store the order id in the trip
 * field for the final status checks.
 */
package com.quavivia.driver.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.quavivia.driver.Jobs.type;
import static com.quavivia.driver.Jobs.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.driver.Jobs;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.MainActivity;
import com.quavivia.driver.activity.PermissionActivity;
import com.quavivia.driver.activity.payment.ChoosePaymentActivity;
import com.quavivia.driver.activity.payment.CompletePaymentActivity;
import com.quavivia.driver.activity.payment.PaymentActivity;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.UserApi;
import com.quavivia.driver.module.order.reassignment.OrderReassignmentActivity;
import com.quavivia.driver.server.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The screens after a trip (fees, exception report, bill, payment, history, reconciliation, reassignment) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class AfterTripJobsTest {
    private static final String PHONE = "13800000002";
    private static StubServer server;

    @Before
    public void signIn() {
        server = Jobs.signIn(PHONE);
        // Every media source reports a 1000 ms length and no preparation delay, so sounds the
        // screens play get ready at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // A logged-in driver's details, as the login reply leaves them (pushes are filed under the phone).
        UserApi user = ApiRegistry.getApi(UserApi.class);
        // The login only runs when the cached driver differs from PHONE, so repeated tests in one
        // process reuse the session.
        if (user.getDriverInfo() == null || !PHONE.equals(user.getDriverInfo().getPhone())) {
            user.loginWithPhone(PHONE, "123456", "").async();
            waitFor(() -> user.getDriverInfo() != null && PHONE.equals(user.getDriverInfo().getPhone()));
            // The server handle is fetched again once the login's reply has set the driver info.
            server = Jobs.signIn(PHONE);
        }
    }

    /** The screen of the given type that the app starts next (waiting for it), skipping those started before it. */
    static <T extends Activity> T open(Class<T> type) {
        // A one-slot array, because the lambda can only write to an effectively final holder.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent intent;
            // The whole queue is drained and a later match overwrites an earlier one, so the last
            // matching intent wins and every other started intent is discarded.
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) found[0] = intent;
            return found[0] != null;
        });
        // setup() runs create, start and resume, so the screen is live with its views laid out
        // when returned.
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    /** The view of the given id (a list row) that holds a view showing the text, as a tap reaches it. */
    static View row(Activity screen, String text, int rowId) {
        View[] row = new View[1];
        waitFor(() -> {
            ArrayList<View> views = new ArrayList<>();
            // FIND_VIEWS_WITH_TEXT matches text that contains the given string, without regard to
            // case, so a coordinate finds the row that shows it inside a longer address.
            screen.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
            for (View v : views) {
                // Each match is walked up to the root; an outer ancestor with rowId overwrites an
                // inner one, so the outermost such ancestor of the last match is returned.
                for (Object p = v; p instanceof View; p = ((View) p).getParent())
                    if (((View) p).getId() == rowId) row[0] = (View) p;
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** A device with a camera app, whose storage and camera permissions are granted. */
    private static void allowCamera() throws Exception {
        // FileProvider keeps the storage roots of the first test that used it; each test has its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, hence setAccessible and get(null).
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Granting first means the screen's own permission check passes without starting a request
        // screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(OrderExceptionActivity.PERMISSIONS);
        ResolveInfo camera = new ResolveInfo();
        // Registering a resolver for IMAGE_CAPTURE makes the package manager report a camera app;
        // without it the screen would find nothing to hand the capture intent to.
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent("android.media.action.IMAGE_CAPTURE"), camera);
    }

    /**
     * Counts trips across all tests of the class, so destinations never repeat while the process
     * lives.
     */
    private static int trips;
    /**
     * Order id of the current test's trip, read by the status assertions.
     */
    private String trip;

    /** A trip the driver just completed, tapped in the main screen's accepted orders. */
    private OrderOtherFeesActivity otherFees() {
        // Each trip ends at a place of its own, by which its row is found among the driver's open orders.
        String to = String.format("39.9%02d,116.46", ++trips);
        trip = server.completeTrip(PHONE, "北京站", to);
        tapAcceptedOrder(to);
        OrderOtherFeesActivity fees = open(OrderOtherFeesActivity.class);
        // orderInfo is filled by a reply that arrives after setup, so the fee form is only used
        // once it has loaded.
        waitFor(() -> fees.orderInfo != null);
        return fees;
    }

    private static void tapAcceptedOrder(String to) {
        // The tab extra of 1 makes MainActivity start on the tab whose rows carry
        // container_order_accepted.
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tab).setup().get();
        row(main, to, R.id.container_order_accepted).performClick();
    }

    @Test
    public void theBillIsPaidFaceToFaceWithAQrCode() {
        OrderOtherFeesActivity fees = otherFees();
        type(fees.getWindow().getDecorView(), R.id.high_speed_fee, "12");
        fees.findViewById(R.id.submit_button).performClick();
        OrderConfirmActivity bill = open(OrderConfirmActivity.class);
        waitFor(() -> bill.orderInfo != null);
        // The typed 12 comes back on the bill formatted with two decimals.
        assertEquals("12.00元", bill.highSpeedFee.getText().toString());
        bill.findViewById(R.id.confirm_button).performClick();
        Activity choose = open(ChoosePaymentActivity.class);
        TextView total = choose.findViewById(R.id.bill_total);
        waitFor(() -> total.length() > 0);
        choose.findViewById(R.id.wx_pay_button).performClick();
        Activity payment = open(PaymentActivity.class);
        ImageView qr = payment.findViewById(R.id.pay_image);
        waitFor(() -> qr.getDrawable() != null);
        // The server reports the face-to-face payment as done, which moves the app on to the
        // completion screen.
        server.facePayResult(trip, true);
        Activity done = open(CompletePaymentActivity.class);
        TextView money = done.findViewById(R.id.money);
        waitFor(() -> money.length() > 0);
        done.findViewById(R.id.confirm_button).performClick();
        // Confirming on the completion screen closes it; the status is read only after that.
        waitFor(done::isFinishing);
        assertEquals(9, server.orderStatus(trip));
    }

    @Test
    public void theCountdownForcePaysWithoutExtraFees() {
        OrderOtherFeesActivity fees = otherFees();
        // The driver has the server's countdown (3 minutes from completion) to enter the fees.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertTrue(fees.submitButton.isEnabled());
        assertEquals(7, server.orderStatus(trip));
        // 6 + 175 = 181 seconds, past the 180-second countdown, after which the server has already
        // moved the order to 9 with no fees entered.
        ShadowLooper.idleMainLooper(175, TimeUnit.SECONDS);
        waitFor(() -> !fees.submitButton.isEnabled());
        assertEquals(9, server.orderStatus(trip));
    }

    /** The bill of a trip whose fees were sent, with its countdown running. */
    private OrderConfirmActivity bill() {
        // Submitting with no fee typed moves straight on to the bill.
        otherFees().findViewById(R.id.submit_button).performClick();
        OrderConfirmActivity bill = open(OrderConfirmActivity.class);
        waitFor(() -> bill.orderInfo != null);
        return bill;
    }

    private static long closedNotices(OrderConfirmActivity bill) {
        // Each ConfirmDialog fragment attached to the bill screen counts once.
        return bill.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ConfirmDialog).count();
    }

    @Test
    public void aRefreshedBillConfirmsOnceWhenItsCountdownEnds() {
        OrderConfirmActivity bill = bill();
        Object first = bill.orderInfo;
        bill.findViewById(R.id.refresh_layout).performClick();
        // The refresh replaces orderInfo with a new object, so a change of identity shows that the
        // reply has come in.
        waitFor(() -> bill.orderInfo != first);
        ShadowLooper.idleMainLooper(185, TimeUnit.SECONDS);
        waitFor(() -> closedNotices(bill) > 0);
        // Lets any second timer or request run out before the count is read, so a duplicate notice
        // from the refresh would be counted.
        Jobs.settle();
        assertEquals(1, closedNotices(bill));
    }

    @Test
    public void theClosedNoticeOutlivesARotation() {
        OrderConfirmActivity bill = bill();
        ShadowLooper.idleMainLooper(185, TimeUnit.SECONDS);
        waitFor(() -> closedNotices(bill) > 0);
        // recreate() destroys and rebuilds the screen as a rotation does; idling the main looper
        // lets the fragment manager show the restored dialog.
        bill.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The dialog is found by its R.id.content text holding the trip id, not by the old
        // screen's fragments, which no longer show.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.content) != null
                && ((TextView) d.findViewById(R.id.content)).getText().toString().contains(trip)));
    }

    private OrderExceptionActivity exceptionReport() {
        OrderOtherFeesActivity fees = otherFees();
        fees.findViewById(R.id.btn_exception).performClick();
        OrderExceptionActivity report = open(OrderExceptionActivity.class);
        // Four exception rows must have loaded; the tests below use the first row and a row found
        // by its text.
        waitFor(() -> report.exceptionAdapter.getItemCount() == 4);
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        return report;
    }

    @Test
    public void anExceptionReportWithAPhotoSettlesTheOrder() throws Exception {
        OrderExceptionActivity report = exceptionReport();
        report.findViewById(R.id.ll_add_image_box).performClick();
        // The tap first asks for permissions through a screen started for a result; the grant and
        // its result are fed back by hand.
        ShadowActivity.IntentForResult ask = shadowOf(report).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(OrderExceptionActivity.PERMISSIONS);
        shadowOf(report).receiveResult(ask.intent, PermissionActivity.PERMISSIONS_GRANTED, null);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Item 1 of the picker is the choice whose result carries the picked file's URI as its
        // data.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        File photo = new File(report.getCacheDir(), "ticket.jpg");
        // Three bytes are enough for the file to be read and sent as the photo.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(report).receiveResult(shadowOf(report).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Type 1 on the first item marks that the photo is now shown in the report.
        waitFor(() -> report.exceptionItems.get(0).getType() == 1);
        type(report.getWindow().getDecorView(), R.id.high_speed_fee, "20");
        report.findViewById(R.id.title_bar_right_text).performClick();
        waitFor(report::isFinishing);
        assertEquals(9, server.orderStatus(trip));
        // After the report settles the order, the app goes on to the bill screen.
        assertEquals(OrderConfirmActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSmallCameraPhotoIsSentWithTheExceptionReport() throws Exception {
        OrderExceptionActivity report = exceptionReport();
        allowCamera();
        report.findViewById(R.id.ll_add_image_box).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Item 0 starts the camera, which is expected to write into report.photoFile.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Files.write(report.photoFile.toPath(), new byte[]{1, 2, 3});
        // Camera results carry no data; the screen reads the file it named beforehand.
        shadowOf(report).receiveResult(shadowOf(report).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        waitFor(() -> report.exceptionItems.get(0).getType() == 1);
        List<String> sent = server.uploads(PHONE, 4);
        // The three bytes 01 02 03 encode in Base64 as "AQID", so the last upload ends with the
        // photo sent unchanged.
        assertTrue(sent.get(sent.size() - 1).endsWith("\nAQID"));
    }

    @Test
    public void aReasonThatNeedsANoteIsNotSentWithoutOne() {
        OrderExceptionActivity report = exceptionReport();
        // Choosing this reason makes the note required.
        row(report, "其他", R.id.cl_order_exception_text).performClick();
        report.findViewById(R.id.title_bar_right_text).performClick();
        assertEquals("请酌情填写备注说明～", ShadowToast.getTextOfLatestToast());
        // The refused report leaves the order at its post-trip status 7.
        assertEquals(7, server.orderStatus(trip));
    }

    /** A paid trip's details, opened from the history that the home tab's entry shows. */
    private OrderHistoryDetailsActivity historyDetails() {
        // The order is already completed and paid when the history loads, so it is listed there.
        trip = server.completePaidOrder(PHONE, "北京站", String.format("39.9%02d,116.46", ++trips));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.order_history) != null);
        main.findViewById(R.id.order_history).performClick();
        OrderHistoryActivity history = open(OrderHistoryActivity.class);
        row(history, trip, R.id.container_history_item).performClick();
        OrderHistoryDetailsActivity details = open(OrderHistoryDetailsActivity.class);
        // The right-hand title shows once the details' reply is in; it is the entry to the fare
        // correction.
        waitFor(() -> details.orderIdTv.length() > 0 && details.titleBarRightText.getVisibility() == View.VISIBLE);
        return details;
    }

    @Test
    public void historyShowsAPaidTripWithItsFees() {
        OrderHistoryDetailsActivity details = historyDetails();
        assertEquals(trip, details.orderIdTv.getText().toString());
        assertEquals("已支付", details.orderStatusTv.getText().toString());
        assertTrue(details.baseMoney.getText().toString().startsWith("13.00"));
    }

    @Test
    public void aFareCorrectionWithAPhotoIsSubmittedAndThenShown() throws Exception {
        OrderHistoryDetailsActivity details = historyDetails();
        details.titleBarRightText.performClick();
        ReconciliationSubmitAcitivity submit = open(ReconciliationSubmitAcitivity.class);
        allowCamera();
        submit.icon.performClick();
        // A photo over the 100 KB under which compression hands back the camera's own file.
        int[] noise = new Random(1).ints(300 * 300).toArray();
        try (FileOutputStream out = new FileOutputStream(submit.photoFile)) {
            Bitmap.createBitmap(noise, 300, 300, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(submit).receiveResult(shadowOf(submit).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        waitFor(() -> submit.deleteIcon.getVisibility() == View.VISIBLE);
        type(submit.getWindow().getDecorView(), R.id.high_speed_charge, "25");
        type(submit.getWindow().getDecorView(), R.id.reason, "高速费漏计");
        submit.titleBarRightText.performClick();
        // button1 is the dialog's positive button, which confirms the submission.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        waitFor(submit::isFinishing);
        // Robolectric does not deliver results between screens by itself, so the submit screen's
        // result code is passed to the details screen by hand.
        shadowOf(details).receiveResult(shadowOf(details).getNextStartedActivityForResult().intent,
                shadowOf(submit).getResultCode(), null);
        // After a submitted correction the same title entry opens the view of it instead of the
        // form.
        details.titleBarRightText.performClick();
        LookReconciliationActivity look = open(LookReconciliationActivity.class);
        waitFor(() -> look.reason.length() > 0);
        assertEquals("25", look.highSpeedCharge.getText().toString());
        assertEquals("高速费漏计", look.reason.getText().toString());
        // The photo loads after the text, so the drawable is waited for separately.
        waitFor(() -> look.icon.getDrawable() != null);
        assertEquals(View.VISIBLE, look.iconLayout.getVisibility());
    }

    @Test
    public void aReassignmentIsAppliedForWithATypeAndAReason() throws Exception {
        trip = server.assignOrder(PHONE, "北京站", String.format("39.9%02d,116.46", ++trips), 6);
        // The trip screen's menu hides its entry (the feature is switched off there), so the screen is opened as that entry would.
        OrderReassignmentActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), trip);
        OrderReassignmentActivity apply = open(OrderReassignmentActivity.class);
        // The form shows once the check's reply is in; a finger can't reach the types before that.
        waitFor(() -> apply.findViewById(R.id.title_bar_right_text).getVisibility() == View.VISIBLE);
        apply.findViewById(R.id.ll_order_reassignment_types).performClick();
        // The type popup shows in a window of its own once the types arrive.
        Field windows = Class.forName("android.view.WindowManagerGlobal").getDeclaredField("mViews");
        windows.setAccessible(true);
        // The list is read once; it is the live list, so windows added later are still searched on
        // each poll.
        List<?> views = (List<?>) windows.get(Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null));
        ArrayList<View> found = new ArrayList<>();
        waitFor(() -> {
            for (Object window : views) ((View) window).findViewsWithText(found, "车辆故障", View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        View type = found.get(0);
        while (!(type.getParent() instanceof RecyclerView)) type = (View) type.getParent();
        type.performClick();
        apply.findViewById(R.id.title_bar_right_text).performClick();
        assertEquals("请输入改派原因", ShadowToast.getTextOfLatestToast());
        type(apply.getWindow().getDecorView(), R.id.et_order_reassignment_reason_content, "车辆抛锚");
        // Lets the typed reason reach the screen's state before the next submit.
        ShadowLooper.idleMainLooper();
        apply.findViewById(R.id.title_bar_right_text).performClick();
        assertEquals("请提供相关问题的照片", ShadowToast.getTextOfLatestToast());
        // A breakdown needs a photo: one from the camera.
        allowCamera();
        apply.findViewById(R.id.ll_add_image_box).performClick();
        Intent shot = shadowOf(apply).getNextStartedActivityForResult().intent;
        Uri output = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera is expected to write to the EXTRA_OUTPUT URI; the test writes the file under
        // external storage's temp folder, named by the URI's last segment.
        Files.write(new File(Environment.getExternalStorageDirectory(), "temp/" + output.getLastPathSegment()).toPath(), new byte[]{1, 2, 3});
        shadowOf(apply).receiveResult(shot, Activity.RESULT_OK, null);
        waitFor(() -> apply.findViewById(R.id.iv_order_image) != null);
        apply.findViewById(R.id.title_bar_right_text).performClick();
        // Confirms the application in its dialog; the server then records status 13 for the order.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        waitFor(apply::isFinishing);
        assertEquals(13, server.orderStatus(trip));
    }
}
