/*
 * Fills the complete-payment activity from a successful show request. It stores the order info and
 * face data from the response result, sets payChannel from the order's status and then asks the
 * activity to display the face amount.
 */
package com.quavivia.driver.activity.payment;

import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.proto.DriverService;

class ShowCompletePaymentCallback extends ProgressCallback<DriverService.ShowResponse> {

    final CompletePaymentActivity activity;

    ShowCompletePaymentCallback(CompletePaymentActivity activity, CountedDialogHost
            dialogHost) {
        super(dialogHost);
        this.activity = activity;
    }

    @Override public void onResult(DriverService.ShowResponse response) {
        handleShowResponse(response);
    }

    public void handleShowResponse(DriverService.ShowResponse response) {
        activity.orderInfo = response.getResult().getOrderInfo();
        // orderInfo must be assigned on the line above before this read, or payChannel would come
        // from the previous order.
        activity.payChannel = activity.orderInfo.getOrderStatus();
        activity.faceData = response.getResult().getFaceData();
        activity.showFaceAmount();
    }
}
