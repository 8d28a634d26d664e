/*
 * Listens for order-invalid notices from an order popup's holder. It forwards only the notices for
 * this popup's own order to the panel's showOrderInvalid, together with the holder, position,
 * activity and remark.
 */
package com.quavivia.driver.popups.panel;

import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.model.push.OrderNewPushMsg;

class OrderStatusCallback implements OrderReceivedPanel.ViewHolder.OrderInvalidListener {
    final OrderReceivedPanel panel;
    final OrderNewPushMsg.CustomParams params;
    final OrderReceivedPanel.ViewHolder holder;
    final int position;
    final MultistagePopupWindowActivity activity;

    OrderStatusCallback(OrderReceivedPanel panel, OrderNewPushMsg.CustomParams params, OrderReceivedPanel.ViewHolder holder, int position, MultistagePopupWindowActivity activity) {
        this.panel = panel;
        this.params = params;
        this.holder = holder;
        this.position = position;
        this.activity = activity;
    }

    @Override
    public void onInvalid(String orderId, String remark) {
        // The match is exact string equality, called on the incoming id; notices for any other
        // order id are dropped.
        if (orderId.equals(params.getOrderId())) {
            panel.showOrderInvalid(holder, position, activity, remark);
        }
    }
}
