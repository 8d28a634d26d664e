/*
 * Holds one process-wide list of order push messages, at most one per order id, in the order they
 * were last added. Every method synchronizes on the single instance, so push handlers and screens
 * on different threads can share it.
 */
package com.quavivia.driver.module.order.cache;

import com.quavivia.driver.model.push.OrderNewPushMsg;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The system-assigned orders (notify 9) that the driver has not looked at yet; the 1550 popup
 * counts them and SystemAssignmentActivity lists them.
 */
public class AssignOrderCache {

    private static final AssignOrderCache INSTANCE = new AssignOrderCache();

    private final List<OrderNewPushMsg> orders = new ArrayList<>();

    public static AssignOrderCache getInstance() {
        return INSTANCE;
    }

    public synchronized void add(OrderNewPushMsg order) {
        // A repeat push for the same order id drops the old entry and appends the new one at the
        // end, so add never leaves two entries for one id.
        removeOrder(order.getCustomParams().getOrderId());
        orders.add(order);
    }

    public synchronized List<OrderNewPushMsg> copyOrders() {
        // Returns a snapshot, so callers can iterate it without holding the lock while the cache
        // keeps changing.
        return new ArrayList<>(orders);
    }

    public synchronized void removeOrder(String orderId) {
        for (Iterator<OrderNewPushMsg> iterator = orders.iterator(); iterator.hasNext(); ) {
            if (iterator.next().getCustomParams().getOrderId().equals(orderId)) {
                iterator.remove();
            }
        }
    }

    public synchronized int size() {
        return orders.size();
    }

    public synchronized void clear() {
        orders.clear();
    }
}
