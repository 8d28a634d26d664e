/*
 * Handles the server's show reply for a pushed order, following the dismiss callback's steps until
 * its last one. If the reply holds a valid order, the driver is in service and the push is ignored
 * with a warning. Otherwise the held order is cleared, sound 10 is played and pending popups are
 * dismissed. The order is then either announced as removed or opened in the order flow.
 */
package com.quavivia.driver.api.impl;

import com.weltario.ToastUtils;
import com.weltario.controller.ControllerCallback;
import com.weltario.log.Logger;
import com.quavivia.driver.api.CurrentOrderApi;
import com.quavivia.driver.eventbus.EventBus;
import com.quavivia.driver.model.OrderInfo;
import com.quavivia.driver.model.push.OrderNewPushMsg;
import com.quavivia.driver.module.order.route.model.OrderRemovedEvent;
import com.quavivia.driver.proto.DriverService;

class OrderPushReplyCallback implements ControllerCallback
{
    final CurrentOrderApi orderManager;
    final PushMsgHandler.PushDispatcher owner;
    final OrderInfo orderInfo;
    final OrderNewPushMsg pushMsg;

    OrderPushReplyCallback(PushMsgHandler.PushDispatcher owner, CurrentOrderApi manager, OrderInfo info, OrderNewPushMsg pushMsg)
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
        } else {
            // 清理持有的信息
            this.orderManager.setOrderInfo(null);
            owner.playOrderSound(10, this.orderInfo.getOrderId());
            // 移除订单
            if (owner.hasPopupPending()) {
                owner.dismissOrderPopups();
            }
            // With auto-assign on, listeners get an OrderRemovedEvent for the pushed order id and
            // no flow is opened. With it off, openOrderFlow is called with 1 rather than the 0
            // that the dismiss callback passes.
            if (owner.isAutoAssignEnabled()) {
                EventBus.getDefault().post(new OrderRemovedEvent(this.pushMsg.getCustomParams().getOrderId()));
            } else {
                owner.openOrderFlow(this.pushMsg.getCustomParams().getOrderId(), 1);
            }
        }
    }

    @Override
    public void onError(int errCode, String errMsg)
    {
        ToastUtils.showShort(errMsg);
    }
}
