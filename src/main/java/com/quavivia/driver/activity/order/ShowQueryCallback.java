/*
 * Passes a loaded order show response to the order flow activity's onOrderLoaded. On failure, code
 * -1 becomes activity.handleError(101) without the parent's handling, and every other code goes to
 * ProgressCallback.onError.
 */
package com.quavivia.driver.activity.order;

import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.proto.DriverService;

class ShowQueryCallback extends ProgressCallback {
    final OrderFlowActivity activity;
    
    ShowQueryCallback(OrderFlowActivity activity, CountedDialogHost listener) {
        super(listener);
        this.activity = activity;
    }
    
    @Override
    public void onResult(Object result) {
        DriverService.ShowResponse response = (DriverService.ShowResponse) result;
        handleShowResponse(response);
    }
    
    public void handleShowResponse(DriverService.ShowResponse response) {
        activity.onOrderLoaded(response);
    }
    
    @Override
    public void onError(int code, String msg) {
        // For code -1 the message is dropped and the fixed value 101 is passed instead.
        if (code == -1) {
            activity.handleError(101);
        } else {
            super.onError(code, msg);
        }
    }
}
