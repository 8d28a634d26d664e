/*
 * Feeds UnreadOrderCache two pending polls with one order marked read between them, then binds
 * OrderNewAdapter rows and checks which of them show the new mark. The cache is a process-wide
 * singleton whose state the adapter's mark is expected to follow, so the calls must come in this
 * order: polls and markRead first, then setItems and binding. The test also checks that an order
 * missing from the later poll has been dropped from the cache.
 */
package com.quavivia.driver.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.driver.module.order.unread.UnreadOrderCache;
import com.quavivia.driver.proto.DriverService.PendingResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** New orders that a poll brings are marked unread; one the driver has opened stays read in later polls. */
@RunWith(RobolectricTestRunner.class)
public class OrderNewAdapterTest {

    @Test
    public void openedOrderLosesItsNewMarkAcrossPolls() {
        // A singleton, so whatever earlier tests in the same process put into it is still there.
        UnreadOrderCache cache = UnreadOrderCache.getInstance();
        cache.addPendingOrders(poll("201", "202"));
        cache.markRead("201");
        // The second poll drops 202 and adds 203. 201 comes again, and it must keep its read state
        // rather than turn unread.
        cache.addPendingOrders(poll("201", "203"));

        Context context = RuntimeEnvironment.getApplication();
        RecyclerView parent = new RecyclerView(context);
        parent.setLayoutManager(new LinearLayoutManager(context));
        OrderNewAdapter adapter = new OrderNewAdapter(context);
        adapter.setItems(poll("201", "203").getResult().getOrderListList());

        // Row 0 is order 201, read before the second poll; row 1 is 203, new in that poll.
        assertEquals(View.GONE, bind(adapter, parent, 0).ivOrderNewMark.getVisibility());
        assertEquals(View.VISIBLE, bind(adapter, parent, 1).ivOrderNewMark.getVisibility());
        // 202 was only in the first poll, so the second one removed it from the cache.
        assertEquals(false, cache.getOrderMap().containsKey("202"));
    }

    private static OrderNewAdapter.ViewHolder bind(OrderNewAdapter adapter, RecyclerView parent, int position) {
        // createViewHolder and bindViewHolder are RecyclerView.Adapter's public wrappers around
        // onCreateViewHolder and onBindViewHolder. The parent has a layout manager, so inflating
        // against it works as it does in a real list.
        OrderNewAdapter.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    /**
     * Builds a response as the pending-orders request returns it, with one order per id. Each
     * order gets the same service name, time and address, so only the ids differ.
     */
    private static PendingResponse poll(String... orderIds) {
        PendingResponse.Result.Builder result = PendingResponse.Result.newBuilder();
        for (String id : Arrays.asList(orderIds)) {
            result.addOrderList(PendingResponse.Result.Order_list.newBuilder().setOrderId(id)
                    .setServiceName("即时用车").setBookTime("2026-12-17 12:00:00").setFromAddress("北京南站"));
        }
        return PendingResponse.newBuilder().setResult(result).build();
    }
}
