/*
 * Last step of grabOrder: finishes the screen after a successful take. It also finishes after
 * error -14, which posts the same decline event that a give-up posts.
 */
package com.quavivia.driver.activity.order;

import android.app.Activity;

import com.quavivia.driver.activity.BaseActivity;
import com.quavivia.driver.activity.MainActivity;
import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.eventbus.EventBus;
import com.quavivia.driver.model.ServiceType;
import com.quavivia.driver.model.event.OrderAcceptEvent;
import com.quavivia.driver.model.event.OrderDeclineEvent;
import com.quavivia.driver.proto.DriverService;

/**
 * Grab result on the new-order screens, as the popup's TakenResponseCallback: an immediate order
 * opens the order flow, a booked one the accepted tab; -14 (taken by another driver) drops it.
 */
class OrderNewTakenCallback extends ProgressCallback<DriverService.TakenResponse> {

    final Activity activity;
    final String orderId;
    final int serviceType;

    OrderNewTakenCallback(BaseActivity activity, String orderId, int serviceType) {
        // The activity is also the progress host.
        super(activity);
        this.activity = activity;
        this.orderId = orderId;
        this.serviceType = serviceType;
    }

    @Override
    public void onResult(DriverService.TakenResponse result) {
        // serviceType is the value from the screen's intent, or 0 if that extra was missing.
        if (ServiceType.isImmediatelyService(serviceType)) {
            OrderFlowActivity.startByOrderId(activity, orderId);
        } else {
            // Tab 1 is opened first, and then the accept event carries the order id.
            MainActivity.startWithTab(activity, 1);
            EventBus.getDefault().post(new OrderAcceptEvent(orderId));
        }
        activity.finish();
    }

    @Override
    public void onError(int code, String message) {
        // The base error handling runs first for every error code.
        super.onError(code, message);
        // Any other code keeps the screen open, so the driver can try again.
        if (code == -14) {
            EventBus.getDefault().post(new OrderDeclineEvent(orderId));
            activity.finish();
        }
    }
}
