/*
 * Handles the face-pay request result: on success it passes the pay URL from the response result
 * to the payment activity to show as a QR code, and on failure it shows only the error text in a
 * short toast, leaving the error code unused.
 */
package com.quavivia.driver.activity.payment;

import com.weltario.ToastUtils;
import com.weltario.controller.ControllerCallback;
import com.quavivia.driver.proto.DriverService;

class FacePayCallback implements ControllerCallback<DriverService.FacePayResponse> {
    final PaymentActivity activity;

    FacePayCallback(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(DriverService.FacePayResponse response) {
        handleFacePayResponse(response);
    }

    public void handleFacePayResponse(DriverService.FacePayResponse response) {
        activity.showQrCode(response.getResult().getPayUrl());
    }

    @Override
    public void onError(int code, String error) {
        ToastUtils.showShort(error);
    }
}
