/*
 * After an order is taken, announces it on the event bus with the order id and moves the activity
 * to the pick-up status. It then reloads the order and starts the pick-up step.
 */
package com.quavivia.driver.activity.order;

import com.weltario.controller.ControllerCallback;
import com.quavivia.driver.eventbus.EventBus;
import com.quavivia.driver.model.ServiceStatus;
import com.quavivia.driver.model.event.OrderAcceptEvent;
import com.quavivia.driver.proto.DriverService;

class OrderAcceptCallback implements ControllerCallback {
    final OrderFlowActivity activity;
    
    OrderAcceptCallback(OrderFlowActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResult(Object result) {
        DriverService.TakenResponse response = (DriverService.TakenResponse) result;
        handleTakenResponse(response);
    }
    
    public void handleTakenResponse(DriverService.TakenResponse takenResponse) {
        // The event is posted before the status changes, so subscribers receive it ahead of
        // loadOrder and pickUpOrder.
        EventBus.getDefault().post(new OrderAcceptEvent(activity.orderId));
        // orderStatus is set before loadOrder and pickUpOrder run, so both calls already see the
        // pick-up status.
        activity.orderStatus = ServiceStatus.SERVICE_STATUS_PICK_UP_ORDER.getCode();
        activity.loadOrder();
        activity.pickUpOrder();
    }
    
    @Override
    public void onError(int code, String msg) {
    
    }
}
