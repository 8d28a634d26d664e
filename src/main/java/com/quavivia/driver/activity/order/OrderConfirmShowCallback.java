/*
 * Handles the show-order response for OrderConfirmActivity. It copies the order info and status
 * into the activity, then acts on the action code given at construction.
 */
package com.quavivia.driver.activity.order;

import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.proto.DriverService;

class OrderConfirmShowCallback extends ProgressCallback {

    final OrderConfirmActivity activity;
    /**
     * 0 shows the order details and 1 moves on to payment; any other value only updates the order
     * fields.
     */
    final int action;

    OrderConfirmShowCallback(OrderConfirmActivity activity, CountedDialogHost listener, int action) {
        super(listener);
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onResult(Object reportResult) {
        handleShowResponse((DriverService.ShowResponse) reportResult);
    }

    public void handleShowResponse(DriverService.ShowResponse response) {
        // The status is read from the freshly stored order info, so these two assignments must
        // stay in this order.
        activity.orderInfo = response.getResult().getOrderInfo();
        activity.orderStatus = activity.orderInfo.getOrderStatus();
        switch (action) {
            case 0:
                activity.showOrderInfo();
                break;

            case 1:
                activity.proceedToPayment();
                break;
        }
    }

    @Override
    public void onError(int status, String message) {
        // For action 0, status -1 is mapped to activity error 101; every other failure falls back
        // to the base handling.
        if (action == 0 && status == -1) {
            activity.handleError(101);
        } else {
            super.onError(status, message);
        }
    }
}
