/*
 * Routes the show response for the payment screen. If the order status counts as payment-finished,
 * the activity creates the payment right away. Otherwise the order info and face data are stored
 * on the activity, fee details are shown and a QR code is requested.
 */
package com.quavivia.driver.activity.payment;

import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.model.ServiceStatus;
import com.quavivia.driver.proto.DriverService;

class ShowPaymentActivityCallback extends ProgressCallback<DriverService.ShowResponse> {

    final PaymentActivity activity;

    ShowPaymentActivityCallback(PaymentActivity activity, CountedDialogHost
            dialogHost) {
        super(dialogHost);
        this.activity = activity;
    }

    @Override
    public void onResult(DriverService.ShowResponse response) {
        handleShowResponse(response);
    }

    public void handleShowResponse(DriverService.ShowResponse response) {
        if (ServiceStatus.isServiceStatusPaymentFinish(response.getResult().getOrderInfo()
                .getOrderStatus())) {
            activity.createPayment();
        } else {
            // These two fields are only updated on this branch, so the payment-finished path
            // leaves the activity's previous values in place.
            activity.orderInfo = response.getResult().getOrderInfo();
            activity.faceData = response.getResult().getFaceData();
            activity.showFeeDetails();
            activity.requestQrCode();
        }

    }
}
