/*
 * Ends the order flow once a complete request succeeds. It resets a shared status code, flags the
 * activity, closes it and opens the other-fees screen for the same order.
 */
package com.quavivia.driver.activity.order;

import com.quavivia.driver.activity.ActivityNavigator;
import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.constant.StatusCodes;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.proto.DriverService;

class CompleteCallback extends ProgressCallback {
    final OrderFlowActivity.OrderRetryTask holder;
    
    CompleteCallback(OrderFlowActivity.OrderRetryTask holder, CountedDialogHost listener) {
        super(listener);
        this.holder = holder;
    }
    
    @Override
    public void onResult(Object result) {
        DriverService.CompleteResponse response = (DriverService.CompleteResponse) result;
        handleCompleteResponse(response);
    }
    
    public void handleCompleteResponse(DriverService.CompleteResponse response) {
        // This sets the shared StatusCodes.cancelledCode back to -1. WheelConfirmClickListener
        // writes a route option type into the same field.
        StatusCodes.cancelledCode = -1;
        holder.activity.routeRequested = true;
        ActivityNavigator.finishActivity(holder.activity);
        // holder.activity is still used as the launching context after finishActivity, and its
        // orderId is carried to the next screen.
        OrderOtherFeesActivity.start(holder.activity, holder.activity.orderId);
    }
}
