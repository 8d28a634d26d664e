/*
 * Loads order history details. On success, the parent's result handling runs, defaultLayout is
 * hidden and the response is bound to the screen through bindOrderStatus.
 */
package com.quavivia.driver.activity.order;

import android.view.View;

import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.proto.DriverService;

class OrderDetailsCallback extends ProgressCallback {
    final OrderHistoryDetailsActivity activity;
    
    OrderDetailsCallback(OrderHistoryDetailsActivity activity, CountedDialogHost listener) {
        super(listener);
        this.activity = activity;
    }
    
    @Override
    public void onResult(Object result) {
        DriverService.ShowResponse response = (DriverService.ShowResponse) result;
        handleShowResponse(response);
    }
    
    public void handleShowResponse(DriverService.ShowResponse showResponse) {
        // The parent's onResult runs before the layout changes, the same order used in
        // ApplyChangeCallback.
        super.onResult(showResponse);
        activity.defaultLayout.setVisibility(View.GONE);
        activity.bindOrderStatus(showResponse);
    }
    
    @Override
    public void onError(int code, String msg) {
        // Chooses the dialog from the error code alone: -1001 shows dialog -2, and every other
        // code shows dialog -3. The parent's onError is not called, and msg is ignored.
        if (code == -1001) {
            activity.showDialog(-2);
        } else {
            activity.showDialog(-3);
        }
    }
}
