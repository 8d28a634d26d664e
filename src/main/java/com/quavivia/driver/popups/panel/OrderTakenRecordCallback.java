/*
 * Progress callback for the order-taken-record request. When a result arrives, it hands the push
 * params, this popup's bean, the activity and the order id to the panel's queryOrderStatus as the
 * next step of taking the order.
 */
package com.quavivia.driver.popups.panel;

import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.model.push.OrderNewPushMsg;
import com.quavivia.driver.popups.PopupWindowBean;
import com.quavivia.driver.proto.DriverService;

class OrderTakenRecordCallback extends ProgressCallback<DriverService.OrderTakenRecordResponse> {
    final OrderReceivedPanel panel;
    final OrderNewPushMsg.CustomParams params;
    final PopupWindowBean bean;
    final MultistagePopupWindowActivity activity;
    final String orderId;

    OrderTakenRecordCallback(OrderReceivedPanel panel,
                             CountedDialogHost listener,
                             OrderNewPushMsg.CustomParams params,
                             int position, MultistagePopupWindowActivity activity, String orderId) {
        super(listener);
        this.panel = panel;
        this.params = params;
        // The bean is looked up once, at construction. Later steps therefore address this popup by
        // its bean, not by a position that may shift while the request runs.
        this.bean = activity.getPopupWindowBeans().get(position);
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void onResult(DriverService.OrderTakenRecordResponse result) {
        // Passes the same params, popup bean and order id on to the next step unchanged.
        panel.queryOrderStatus(params, bean, activity, orderId);
    }

}
