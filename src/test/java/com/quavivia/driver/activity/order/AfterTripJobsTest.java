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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screens after a trip (fees, exception report, bill, payment, history, reconciliation) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AfterTripJobsTest {
    private static final String PHONE = "13800000002";
    private static StubServer server;

    @Before
    public void signIn() {
        server = Jobs.signIn(PHONE);
    }

    /** The screen of the given type that the app started last, skipping those started before it. */
    static <T extends Activity> T open(Class<T> type) {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The driver's trip left open by a test, cancelled after it so that the next test's list holds its own. */
    private String trip;

    @After
    public void cancelOpenTrip() {
        int status = trip == null ? 0 : server.orderStatus(trip);
        if (status >= 2 && status <= 8) server.cancelOrder(trip);
    }

    /** A trip the driver just completed, tapped in the main screen's accepted orders. */
    private OrderOtherFeesActivity otherFees() {
        trip = server.completeTrip(PHONE, "北京站", "国贸");
        tapAcceptedOrder();
        OrderOtherFeesActivity fees = open(OrderOtherFeesActivity.class);
        waitFor(() -> fees.orderInfo != null);
        return fees;
    }

    private static void tapAcceptedOrder() {
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tab).setup().get();
        waitFor(() -> main.findViewById(R.id.container_order_accepted) != null);
        main.findViewById(R.id.container_order_accepted).performClick();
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
}
