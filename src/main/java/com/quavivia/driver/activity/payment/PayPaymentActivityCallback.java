/*
 * Finishes settlement for the payment screen after a successful pay request. It shows the success
 * toast first, then clears the stored order, posts an OrderConfirmSuccessEvent, opens the main
 * screen on tab 1 and finishes the activity.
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

class PayPaymentActivityCallback extends ProgressCallback<DriverService.PayResponse> {
  final PaymentActivity activity;

  PayPaymentActivityCallback(PaymentActivity activity, CountedDialogHost
      dialogHost) {
    super(dialogHost);
    this.activity = activity;
  }

  @Override public void onResult(DriverService.PayResponse response) {
    handlePayResponse(response);
  }

  public void handlePayResponse(DriverService.PayResponse response) {
    ToastUtils.showShort("订单结算成功");
    // The null cast selects the OrderInfo-typed setter when setOrderInfo is overloaded.
    activity.orderService.setOrderInfo((OrderInfo) null);
    EventBus.getDefault().post(new OrderConfirmSuccessEvent());
    MainActivity.startWithTab(activity, 1);
    ActivityNavigator.finishActivity(activity);
  }
}
