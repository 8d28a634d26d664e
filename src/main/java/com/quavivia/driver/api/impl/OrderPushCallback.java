/*
 * Handles the server's show reply for a newly pushed order. If the reply still carries an order
 * that the order manager accepts as valid, the push is dropped with a warning. Otherwise the held
 * order is cleared. The push is then either offered in full, with a sound and a place in the
 * queue, or only announced, depending on the dispatcher's auto-assign and popup state. Errors
 * surface only as a toast.
 */
package com.quavivia.driver.api.impl;

import com.weltario.ToastUtils;
import com.weltario.controller.ControllerCallback;
import com.weltario.log.Logger;
import com.quavivia.driver.api.CurrentOrderApi;
import com.quavivia.driver.model.OrderInfo;
import com.quavivia.driver.model.push.OrderNewPushMsg;
import com.quavivia.driver.proto.DriverService;

class OrderPushCallback implements ControllerCallback
{
    final CurrentOrderApi orderManager;
    final PushMsgHandler.PushDispatcher owner;
    final OrderNewPushMsg pushMsg;
    final OrderInfo orderInfo;

    OrderPushCallback(PushMsgHandler.PushDispatcher owner, CurrentOrderApi manager, OrderNewPushMsg pushMsg, OrderInfo info)
    {
        this.owner = owner;
        this.orderManager = manager;
        this.pushMsg = pushMsg;
        this.orderInfo = info;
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
            // clear invalid Order
            this.orderManager.setOrderInfo(null);
            // Both conditions must hold for the full offer. If auto-assign is on or another popup
            // is already pending, notifyOrderReceived gets false and nothing is queued or played.
            if (!owner.isAutoAssignEnabled() && !this.owner.hasPopupPending()) {
                // 显示订单
                owner.notifyOrderReceived(pushMsg, true);
                // orderInfo must be non-null here, since getOrderId is called on it.
                owner.playOrderSound(1, this.orderInfo.getOrderId());
                // 加入到订单队列
                owner.addOrderToQueue(this.pushMsg);
            } else {
                owner.notifyOrderReceived(pushMsg, false);
            }
        }
    }

    @Override
    public void onError(int errCode, String errMsg) {
        ToastUtils.showShort(errMsg);
    }

}
