/*
 * When its request succeeds, shows the fee screen's close-success dialog. The response itself is
 * ignored, and errors are left to ProgressCallback.
 */
package com.quavivia.driver.activity.order;

import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;

/**
 * 倒计时结束后订单被强制结算
 */
class ForcePayCallback extends ProgressCallback {
    final OrderOtherFeesActivity activity;

    ForcePayCallback(OrderOtherFeesActivity activity, CountedDialogHost listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        activity.showCloseSuccessDialog();
    }
}
