package com.quavivia.driver.module.order.unread;

import com.quavivia.driver.proto.DriverService;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * The new orders the driver has seen, by order id: true while an order is still unread. An order
 * that has no entry yet is new to the app.
 */
public class UnreadOrderCache {

    private static final UnreadOrderCache INSTANCE = new UnreadOrderCache();

    private final LinkedHashMap<String, Boolean> orderMap = new LinkedHashMap<>();

    public static UnreadOrderCache getInstance() {
        return INSTANCE;
    }

    public LinkedHashMap<String, Boolean> getOrderMap() {
        return orderMap;
    }

    public synchronized void addOrder(String orderId) {
        if (!orderMap.containsKey(orderId)) {
            orderMap.put(orderId, true);
        }
    }

    public synchronized boolean isUnread(String orderId) {
        return Boolean.TRUE.equals(orderMap.get(orderId));
    }

    public synchronized void markRead(String orderId) {
        orderMap.put(orderId, false);
    }

    /**
     * Keeps the entries of the orders still pending and adds the new ones as unread.
     */
    public synchronized void addPendingOrders(DriverService.PendingResponse response) {
        List<DriverService.PendingResponse.Result.Order_list> orders = response.getResult().getOrderListList();
        LinkedHashMap<String, Boolean> pending = new LinkedHashMap<>();
        for (DriverService.PendingResponse.Result.Order_list order : orders) {
            Boolean unread = orderMap.get(order.getOrderId());
            pending.put(order.getOrderId(), unread == null ? true : unread);
        }
        orderMap.clear();
        orderMap.putAll(pending);
    }
}
