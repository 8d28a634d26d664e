/*
 * Handles the server's show reply when a pushed order is withdrawn. If the reply still holds a
 * valid order, only a warning and a customer service popup follow. Otherwise the held order is
 * cleared, sound 6 is played for the stored order and any pending popups are closed. The order
 * flow is then opened for the pushed order id, with 0 as its second argument.
 */
package com.quavivia.driver.api.impl;

import com.weltario.ToastUtils;
import com.weltario.controller.ControllerCallback;
import com.weltario.log.Logger;
import com.quavivia.driver.api.CurrentOrderApi;
import com.quavivia.driver.model.OrderInfo;
import com.quavivia.driver.model.push.OrderNewPushMsg;
import com.quavivia.driver.proto.DriverService;

class OrderPushDismissCallback implements ControllerCallback
{

    final CurrentOrderApi orderManager;
    final PushMsgHandler.PushDispatcher owner;
    final OrderInfo orderInfo;
    final OrderNewPushMsg pushMsg;

    OrderPushDismissCallback(PushMsgHandler.PushDispatcher owner, CurrentOrderApi manager, OrderInfo info, OrderNewPushMsg pushMsg)
    {
        this.owner = owner;
        this.orderManager = manager;
        this.orderInfo = info;
        this.pushMsg = pushMsg;
    }

    @Override
    public void onResult(Object result) {
        handleShowResponse((DriverService.ShowResponse) result);
    }

    public void handleShowResponse(DriverService.ShowResponse result)
    {
        if (this.orderManager.isValidOrder(result.getResult().getOrderInfo())) {
            Logger.warn("driver in service abort order new push msg");
            // The assigned order waits in the accepted list; the driver is told so.
            this.owner.showCustomerServicePopup(this.pushMsg, this.pushMsg);
        } else {
            // 清理持有的信息
            this.orderManager.setOrderInfo(null);
            // The sound uses the stored orderInfo's id, while the flow below uses the push
            // message's own order id; both objects must be non-null.
            this.owner.playOrderSound(6, this.orderInfo.getOrderId());
            // 移除订单
            if (this.owner.hasPopupPending()) {
                this.owner.dismissOrderPopups();
            }
            owner.openOrderFlow(this.pushMsg.getCustomParams().getOrderId(), 0);
        }
    }

    @Override
    public void onError(int errCode, String errMsg)
    {
        ToastUtils.showShort(errMsg);
    }
}
