/*
 * Parses the WeChat QR code HTTP response with Gson and shows the code dialog. Counted dialog -1
 * is dismissed after success, an error code or a transport failure alike.
 */
package com.quavivia.driver.module.carsharing.details;

import com.weltario.ToastUtils;
import com.weltario.GsonUtil;
import com.quavivia.driver.http.HttpCallback;

class WechatQrCallback implements HttpCallback {

    final RouteDetailsActivity activity;


    WechatQrCallback(RouteDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {

        WXQRCodeResponse qrCodeResponse = GsonUtil.fromJson(
                response, WXQRCodeResponse.class
        );
        // Code 0 means success. The path is cached in routePath so the share dialog's cancel can
        // show it again without a new request. Any other code toasts the server message.
        if (qrCodeResponse.getCode() == 0) {
            activity.routePath = qrCodeResponse.getResult().getErweima_path();
            activity.showQrCodeDialog(activity.routePath);
        } else {
            ToastUtils.showShort(qrCodeResponse.getMsg());
        }

        activity.dismissCountedDialog(-1);
    }

    @Override
    public void onFailure(String failure) {
        ToastUtils.showShort(failure);
        activity.dismissCountedDialog(-1);
    }
}
