/*
 * Stores the order info from the detail reply on OrderOtherFeesActivity and then has the activity
 * show it. Status -1 goes to the activity's handleError with 101, and every other error goes to
 * ProgressCallback.
 */
package com.quavivia.driver.activity.order;

import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.proto.DriverService;

/**
 * 订单详情回调（其他费用页）
 */
class ShowCallback extends ProgressCallback {
    final OrderOtherFeesActivity activity;

    ShowCallback(OrderOtherFeesActivity activity, CountedDialogHost listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        // The cast assumes the reply is a show response. Any other reply type throws
        // ClassCastException.
        DriverService.ShowResponse response = (DriverService.ShowResponse) data;
        // orderInfo is set before showOrderInfo is called.
        activity.orderInfo = response.getResult().getOrderInfo();
        activity.showOrderInfo();
    }

    @Override
    public void onError(int status, String message) {
        // A timed-out request asks whether to send it again.
        if (status == -1) {
            activity.handleError(101);
        } else {
            super.onError(status, message);
        }
    }
}
