/*
 * Finishes the settlement flow for the complete-payment screen once the pay request succeeds, with
 * ProgressCallback built on the dialog host as the base that delivers the result. The handler
 * clears the stored order, opens the main screen on tab 1, finishes the activity, shows a success
 * toast and posts an OrderConfirmSuccessEvent for subscribers.
 */
package com.quavivia.driver.activity.payment;

import com.weltario.ToastUtils;
import com.quavivia.driver.activity.ActivityNavigator;
import com.quavivia.driver.activity.MainActivity;
import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.eventbus.EventBus;
import com.quavivia.driver.model.OrderInfo;
import com.quavivia.driver.model.event.OrderConfirmSuccessEvent;
import com.quavivia.driver.proto.DriverService;

class PayCompletePaymentCallback extends ProgressCallback<DriverService.PayResponse> {
  final CompletePaymentActivity activity;

  PayCompletePaymentCallback(CompletePaymentActivity activity, CountedDialogHost
      dialogHost) {
    super(dialogHost);
    this.activity = activity;
  }

  @Override public void onResult(DriverService.PayResponse response) {
    handlePayResponse(response);
  }

  public void handlePayResponse(DriverService.PayResponse response) {
    // The cast ties the call to the OrderInfo-typed setter when setOrderInfo is overloaded, and
    // null clears the stored order.
    activity.orderService.setOrderInfo((OrderInfo) null);
    MainActivity.startWithTab(activity, 1);
    ActivityNavigator.finishActivity(activity);
    ToastUtils.showShort("订单结算成功");
    EventBus.getDefault().post(new OrderConfirmSuccessEvent());
    ActivityNavigator.finishActivity(activity);
  }
}
