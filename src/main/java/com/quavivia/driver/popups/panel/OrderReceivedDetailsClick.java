/*
 * Opens the new-order details screen using the order id and service type from the push parameters.
 * It then cancels that order's queued audio in MediaQueuePlayer and removes the order popup at its
 * stored index.
 */
package com.quavivia.driver.popups.panel;

import android.view.View;

import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.activity.order.OrderNewDetailsActivity;
import com.quavivia.driver.click.DebouncedClickListener;
import com.quavivia.driver.model.push.OrderNewPushMsg;
import com.quavivia.driver.util.MediaQueuePlayer;

class OrderReceivedDetailsClick extends DebouncedClickListener {
    final OrderReceivedPanel panel;
    final MultistagePopupWindowActivity activity;
    final OrderNewPushMsg.CustomParams params;
    final int index;

    OrderReceivedDetailsClick(OrderReceivedPanel panel, MultistagePopupWindowActivity activity, OrderNewPushMsg.CustomParams params, int index) {
        this.panel = panel;
        this.activity = activity;
        this.params = params;
        this.index = index;
    }

    @Override
    public void onDebouncedClick(View v) {
        OrderNewDetailsActivity.start(activity, params.getOrderId(), params.getServiceType());
        // Audio is cancelled using the panel's orderId field, not the id taken from the push
        // parameters.
        MediaQueuePlayer.getInstance().cancelOrder(panel.orderId);
        activity.removePopupAt(index);
    }
}
