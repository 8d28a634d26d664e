/*
 * Handles the share choice dialog: confirm shares to WeChat and cancel shows the route QR code.
 */
package com.quavivia.driver.module.carsharing.details;

import android.text.TextUtils;

import com.weltario.ToastUtils;
import com.quavivia.driver.module.carsharing.view.ConfirmDialog;

class ShareDialogListener implements ConfirmDialog.ConfirmDialogListener {

    final RouteDetailsActivity activity;

    ShareDialogListener(RouteDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(ConfirmDialog dialog) {
        // Without the WeChat app installed only a toast is shown. The dialog is dismissed in both
        // cases.
        if (activity.wxApi.isWXAppInstalled()) {
            activity.shareToWeChat();
        } else {
            ToastUtils.showShort("请先安装微信客户端");
        }
        dialog.dismiss();
    }

    @Override
    public void onCancel(ConfirmDialog dialog) {
        dialog.dismiss();
        // routePath is filled by WechatQrCallback, so only the first cancel requests the code and
        // later ones reuse it. isEmpty treats null and "" alike.
        if (TextUtils.isEmpty(activity.routePath)) {
            activity.requestQrCode();
        } else {
            activity.showQrCodeDialog(activity.routePath);
        }
    }
}
