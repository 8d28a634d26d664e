/*
 * Acknowledges system-assigned orders from the popup. It stops the queued audio for the most
 * recently cached order, empties AssignOrderCache and removes the popup, without opening any
 * screen.
 */
package com.quavivia.driver.popups.panel;

import android.view.View;

import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.click.DebouncedClickListener;
import com.quavivia.driver.model.push.OrderNewPushMsg;
import com.quavivia.driver.module.order.cache.AssignOrderCache;
import com.quavivia.driver.util.MediaQueuePlayer;

import java.util.List;

class SystemAssignmentFetchClick extends DebouncedClickListener {
    final SystemAssignmentPanel panel;
    final MultistagePopupWindowActivity activity;
    final int index;
    SystemAssignmentFetchClick(SystemAssignmentPanel panel, MultistagePopupWindowActivity activity, int index) {
        this.panel = panel;
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onDebouncedClick(View view) {
        List<OrderNewPushMsg> orders = AssignOrderCache.getInstance().copyOrders();
        // The latest order is the last element of the copied list, so with 3 cached orders index 2
        // is read; the cache must hold at least one order here.
        OrderNewPushMsg latest = orders.get(orders.size() - 1);
        MediaQueuePlayer.getInstance().cancelOrder(latest.getCustomParams().getOrderId());
        AssignOrderCache.getInstance().clear();
        activity.removePopupAt(index);
    }
}
