/*
 * Completes a give-up request from either new-order screen: on success it announces the declined
 * order id and closes the screen.
 */
package com.quavivia.driver.activity.order;

import android.app.Activity;

import com.quavivia.driver.activity.BaseActivity;
import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.eventbus.EventBus;
import com.quavivia.driver.model.event.OrderDeclineEvent;
import com.quavivia.driver.proto.DriverService;

/**
 * Give-up result on the new-order screens: the order leaves the new-order list.
 */
class OrderNewDeclineCallback extends ProgressCallback<DriverService.DeclineResponse> {

    final Activity activity;
    final String orderId;

    OrderNewDeclineCallback(BaseActivity activity, String orderId) {
        // The activity also serves as the progress host.
        super(activity);
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void onResult(DriverService.DeclineResponse result) {
        // The event is posted before finish, so subscribers receive the id as this screen closes.
        EventBus.getDefault().post(new OrderDeclineEvent(orderId));
        activity.finish();
    }
}
