/*
 * Progress callback for an order details request; it passes the order info to a listener.
 */
package com.quavivia.driver.activity.order;

import com.quavivia.driver.activity.BaseActivity;
import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.proto.DriverService;

/**
 * Hands the loaded order to the new-order screen that asked for it.
 */
class OrderNewShowCallback extends ProgressCallback<DriverService.ShowResponse> {

    /**
     * Implemented by OrderNewDetailsActivity and OrderNewMapDetailsActivity.
     */
    interface OrderLoadedListener {
        void onOrderLoaded(DriverService.ShowResponse.Result.Order_info order);
    }

    final OrderLoadedListener listener;

    OrderNewShowCallback(BaseActivity activity, OrderLoadedListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    public void onResult(DriverService.ShowResponse result) {
        // A null result, or one without order info, calls nothing, so the screen keeps its layout
        // texts.
        if (result != null && result.getResult().hasOrderInfo()) {
            listener.onOrderLoaded(result.getResult().getOrderInfo());
        }
    }
}
