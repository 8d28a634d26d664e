/*
 * Turns an order-cancelled push into a stored system message. It casts the push to the cancel
 * type, writes a short notice from the order id and the short form of the cancel time, and fills
 * an unread SystemMsg of type 12 that belongs to the current driver's phone.
 */
package com.quavivia.driver.module.msg.system;

import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.UserApi;
import com.quavivia.driver.model.push.OrderCanceledPushMsg;
import com.quavivia.driver.model.push.PushMsg;
import com.quavivia.driver.storage.greendao.message.SystemMsg;
import com.quavivia.driver.util.DateFormatUtil;

public class CanceledMsgBuilder implements SystemMsgBuilder {

    @Override
    public SystemMsg build(PushMsg msg) {
        // The cast throws ClassCastException for any other push type; the factory returns this
        // builder for type 12.
        OrderCanceledPushMsg.CustomParams customParams = ((OrderCanceledPushMsg) msg).getCustomParams();
        String content = "已接订单" + customParams.getOrderId() + "，"
                + "已被取消，"
                + "取消时间" + DateFormatUtil.toShortTime(customParams.getCancelTime()) + "。";
        // Long.parseLong throws NumberFormatException if the order id isn't a decimal number. The
        // parsed cancel time fills both time arguments, and the last argument is an empty string
        // where the dispatch builders pass a label.
        return new SystemMsg(12,
                content,
                Long.parseLong(customParams.getOrderId()),
                String.valueOf(DateFormatUtil.parseFullTime(customParams.getCancelTime())),
                false,
                ApiRegistry.getApi(UserApi.class).getDriverInfo().getPhone(),
                String.valueOf(DateFormatUtil.parseFullTime(customParams.getCancelTime())),
                customParams.getServiceName(),
                "");
    }
}
