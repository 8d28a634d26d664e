/*
 * Binds one history order through OrderHistoryListAdapter inside a Robolectric activity and checks
 * the row's status label, price visibility and order id. The adapter is driven by calling
 * onCreateViewHolder and onBindViewHolder directly, with no RecyclerView around it.
 */
package com.quavivia.driver.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.quavivia.driver.proto.DriverService.HistoryOrdersResponse.Result.Order_list;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderHistoryListAdapterTest {

    /** A partner-cancelled order shows its cancel label and no price, though it has an amount. */
    @Test
    public void partnerCancelShowsLabelAndHidesPrice() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The row is inflated with this activity's context, so the theme set here is the one its
        // views are built with.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        List<Order_list> orders = new ArrayList<>();
        // The expected label differs from the status name given here, so the adapter must derive
        // it from other fields rather than show the name as is. The amount is non-zero, so a
        // hidden price cannot come from a zero amount.
        orders.add(Order_list.newBuilder().setOrderId("A1").setOrderStatus(13).setCancelType(4)
                .setAmount(3000).setDriverIncome(2500).setOrderStatusName("已取消").build());
        OrderHistoryListAdapter adapter = new OrderHistoryListAdapter(activity, orders);
        // The plain FrameLayout parent is only used to inflate the row.
        OrderHistoryListAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);

        assertEquals("合作方取消", holder.orderStatus.getText().toString());
        // The price view is gone although both amount and driver income are set.
        assertEquals(View.GONE, holder.orderPrice.getVisibility());
        assertEquals("A1", holder.orderId.getText().toString());
    }
}
