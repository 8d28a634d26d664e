/*
 * Reacts to a settled payment on the order confirmation screen; the branch taken comes from the
 * success flag fixed at construction, not from the response contents.
 */
package com.quavivia.driver.activity.order;

import com.quavivia.driver.activity.MainActivity;
import com.quavivia.driver.activity.ActivityNavigator;
import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.eventbus.EventBus;
import com.quavivia.driver.model.event.OrderConfirmSuccessEvent;
import com.quavivia.driver.proto.DriverService;
import com.weltario.ToastUtils;

/**
 * 支付结果回调
 */
class OrderConfirmPayCallback extends ProgressCallback {
    final OrderConfirmActivity activity;
    /**
     * Set by the caller; false routes to the order-closed dialog.
     */
    final boolean success;

    OrderConfirmPayCallback(OrderConfirmActivity activity, CountedDialogHost dialogHost, boolean success) {
        super(dialogHost);
        this.activity = activity;
        this.success = success;
    }


    @Override
    public void onResult(Object data) {
        DriverService.PayResponse response = (DriverService.PayResponse) data;
        handlePayResponse(response);
    }

    public void handlePayResponse(DriverService.PayResponse payResponse) {
        // Success shows a toast, posts OrderConfirmSuccessEvent, opens MainActivity on tab index
        // 1, then finishes this screen, so the event is posted before navigation.
        if (success) {
            ToastUtils.showShort("订单结算成功");
            EventBus.getDefault().post(new OrderConfirmSuccessEvent());
            MainActivity.startWithTab(activity, 1);
            ActivityNavigator.finishActivity(activity);
        } else {
            // An automatic payment (countdown ended) shows the order-closed dialog.
            activity.showOrderClosedDialog();
        }

    }
}
