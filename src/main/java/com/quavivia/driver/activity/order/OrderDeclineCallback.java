/*
 * Handles a taken-record response for the order flow screen. On success, the activity checks the
 * order again. On an error, the parent handler runs, and only for code -14 an OrderDeclineEvent
 * carrying the order id is also posted.
 */
package com.quavivia.driver.activity.order;

import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.eventbus.EventBus;
import com.quavivia.driver.model.event.OrderDeclineEvent;
import com.quavivia.driver.proto.DriverService;

class OrderDeclineCallback extends ProgressCallback {
    final OrderFlowActivity activity;
    
    OrderDeclineCallback(OrderFlowActivity activity, CountedDialogHost listener) {
        super(listener);
        this.activity = activity;
    }
    
    @Override
    public void onResult(Object result) {
        DriverService.OrderTakenRecordResponse response = (DriverService.OrderTakenRecordResponse) result;
        handleTakenRecord(response);
    }
    
    public void handleTakenRecord(DriverService.OrderTakenRecordResponse takenRecordResponse) {
        // The response body is not read; the success itself is what triggers checkOrder.
        activity.checkOrder();
    }
    
    @Override
    public void onError(int code, String msg) {
        // The parent's error handling runs first for every code, and the event post below is added
        // only for -14.
        super.onError(code, msg);
        if (code == -14) {
            EventBus.getDefault().post(new OrderDeclineEvent(activity.orderId));
        }
    }
}
