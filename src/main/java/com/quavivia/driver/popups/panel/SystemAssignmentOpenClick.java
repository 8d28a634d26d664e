/*
 * Opens the system-assignment screen from the popup. It stops the queued audio for the newest
 * cached order, starts SystemAssignmentActivity and removes the popup; unlike the fetch button, it
 * leaves AssignOrderCache filled.
 */
package com.quavivia.driver.popups.panel;

import android.view.View;

import com.quavivia.driver.DriverApplication;
import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.click.DebouncedClickListener;
import com.quavivia.driver.model.push.OrderNewPushMsg;
import com.quavivia.driver.module.order.assignment.SystemAssignmentActivity;
import com.quavivia.driver.module.order.cache.AssignOrderCache;
import com.quavivia.driver.util.MediaQueuePlayer;

import java.util.List;

class SystemAssignmentOpenClick extends DebouncedClickListener {
    final SystemAssignmentPanel panel;
    final MultistagePopupWindowActivity activity;
    final int index;
    SystemAssignmentOpenClick(SystemAssignmentPanel panel, MultistagePopupWindowActivity activity, int index) {
        this.panel = panel;
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onDebouncedClick(View view) {
        List<OrderNewPushMsg> orders = AssignOrderCache.getInstance().copyOrders();
        // The same last-element rule applies: with 2 cached orders index 1 is used, and an empty
        // cache has no element to read.
        OrderNewPushMsg latest = orders.get(orders.size() - 1);
        MediaQueuePlayer.getInstance().cancelOrder(latest.getCustomParams().getOrderId());
        // The application instance is passed as the context, not this activity.
        SystemAssignmentActivity.start(DriverApplication.getInstance());
        activity.removePopupAt(index);
    }
}
