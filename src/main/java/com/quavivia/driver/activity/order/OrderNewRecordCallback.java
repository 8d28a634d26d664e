/*
 * Second step of grabOrder: once the touch-record request succeeds, it sends the take request for
 * the same order and passes the activity, order id and service type on to OrderNewTakenCallback.
 */
package com.quavivia.driver.activity.order;

import com.quavivia.driver.activity.BaseActivity;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.OrderApi;
import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.proto.DriverService;

/**
 * After the touch point is recorded, takes the order, as the popup's OrderTakenRecordCallback.
 */
class OrderNewRecordCallback extends ProgressCallback<DriverService.OrderTakenRecordResponse> {

    final BaseActivity activity;
    final String orderId;
    final int serviceType;

    OrderNewRecordCallback(BaseActivity activity, String orderId, int serviceType) {
        // The activity is the progress host here and for the take request.
        super(activity);
        this.activity = activity;
        this.orderId = orderId;
        this.serviceType = serviceType;
    }

    @Override
    public void onResult(DriverService.OrderTakenRecordResponse result) {
        // The record response is not read.
        ApiRegistry.getApi(OrderApi.class).getTaken(orderId)
                .async(new OrderNewTakenCallback(activity, orderId, serviceType));
    }
}
