/*
 * When an arrive request succeeds, marks the order flow activity's order as arrived, saves the
 * response's countdown under the order id through SpUtil and redraws the order UI.
 */
package com.quavivia.driver.activity.order;

import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.model.ServiceStatus;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.util.SpUtil;

class ArriveCallback extends ProgressCallback {
    final OrderFlowActivity activity;
    
    ArriveCallback(OrderFlowActivity activity, CountedDialogHost listener) {
        super(listener);
        this.activity = activity;
    }
    
    @Override
    public void onResult(Object result) {
        DriverService.ArriveResponse response = (DriverService.ArriveResponse) result;
        handleArriveResponse(response);
    }
    
    public void handleArriveResponse(DriverService.ArriveResponse arriveResponse) {
        activity.orderStatus = ServiceStatus.SERVICE_STATUS_ARRIVE.getCode();
        // The value is keyed by orderId, so each order keeps its own countdown. String.valueOf
        // turns the number into text, so 300 is stored as "300".
        SpUtil.putString(activity.orderId, String.valueOf(arriveResponse.getResult().getCountDown()));
        activity.refreshOrderUi();
    }
}
