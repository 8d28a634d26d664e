/*
 * After the fee confirm request succeeds, opens OrderConfirmActivity for the same order and leaves
 * the fee screen through its back-icon handler. The response data is not read.
 */
package com.quavivia.driver.activity.order;

import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;

/**
 * 费用确认后进入账单页
 */
class ConfirmCallback extends ProgressCallback {
    final OrderOtherFeesActivity activity;

    ConfirmCallback(OrderOtherFeesActivity activity, CountedDialogHost listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        OrderConfirmActivity.start(activity, activity.orderId);
        activity.onTitleBarBackIconClick();
    }
}
