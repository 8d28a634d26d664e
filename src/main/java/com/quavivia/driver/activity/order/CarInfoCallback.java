/*
 * On a car response, takes the server's current status, pushes it into the order flow activity's
 * status store and redraws the order UI.
 */
package com.quavivia.driver.activity.order;

import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.constant.StatusCodes;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.proto.DriverService;

class CarInfoCallback extends ProgressCallback {
    final OrderFlowActivity activity;
    
    CarInfoCallback(OrderFlowActivity activity, CountedDialogHost listener) {
        super(listener);
        this.activity = activity;
    }
    
    @Override
    public void onResult(Object result) {
        DriverService.CarResponse response = (DriverService.CarResponse) result;
        handleCarResponse(response);
    }
    
    public void handleCarResponse(DriverService.CarResponse response) {
        // StatusCodes.failedCode is a shared static, and every successful response sets it back to
        // 0.
        StatusCodes.failedCode = 0;
        activity.orderStatus = response.getResult().getCurrentStatus();
        // This call reads orderStatus just after it is assigned above, so the two lines must stay
        // in this order. orderInfo must already be non-null here.
        activity.updateOrderStatus(activity.orderId, activity.orderStatus, activity.orderInfo.getServiceType());
        activity.refreshOrderUi();
    }
}
