/*
 * Callback for order changes: one order's update with its type, or a refreshed list of order
 * numbers.
 */
package com.quavivia.driver.callback;

import java.util.List;

public interface OrderEventListener {
    void onOrderUpdated(String orderNo, String osType, String appVersion, long type);

    void onOrderListUpdated(String orderNo, String osType, List<String> orderNos);
}
