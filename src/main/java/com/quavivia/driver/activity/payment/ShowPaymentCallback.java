/*
 * Routes the show response for the choose-payment screen after first storing the order info, face
 * data and payChannel on the activity. A payment-finished status creates the payment at once,
 * while any other status shows the fee details.
 */
package com.quavivia.driver.activity.payment;

import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.model.ServiceStatus;
import com.quavivia.driver.proto.DriverService;

class ShowPaymentCallback extends ProgressCallback<DriverService.ShowResponse> {

    final ChoosePaymentActivity activity;

    ShowPaymentCallback(ChoosePaymentActivity activity, CountedDialogHost
            dialogHost) {
        super(dialogHost);
        this.activity = activity;
    }

    @Override
    public void onResult(DriverService.ShowResponse response) {
        handleShowResponse(response);
    }

    public void handleShowResponse(DriverService.ShowResponse response) {
        activity.orderInfo = response.getResult().getOrderInfo();
        activity.faceData = response.getResult().getFaceData();
        activity.payChannel = activity.orderInfo.getOrderStatus();
        if (ServiceStatus.isServiceStatusPaymentFinish(response.getResult().getOrderInfo()
                .getOrderStatus())) {
            activity.createPayment();
        } else {
            // A zero face amount creates the payment immediately and still shows the fee details.
            // For example, with 0 both calls run; with 500 only the fee details appear.
            if (response.getResult().getFaceData().getFaceAmount() == 0) {
                activity.createPayment();
            }
            activity.showFeeDetails();
        }
    }
}
