/*
 * Builds the stored system message for a new dispatched-order push. The text names the dispatch
 * type, the service type, the short booking time and the order id. The SystemMsg is unread, has
 * type 1 and carries the driver's phone.
 */
package com.quavivia.driver.module.msg.system;

import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.UserApi;
import com.quavivia.driver.model.push.OrderNewPushMsg;
import com.quavivia.driver.model.push.PushMsg;
import com.quavivia.driver.storage.greendao.message.SystemMsg;
import com.quavivia.driver.util.DateFormatUtil;

public class DispatchMsgBuilder implements SystemMsgBuilder {

    @Override
    public SystemMsg build(PushMsg msg) {
        OrderNewPushMsg.CustomParams customParams = ((OrderNewPushMsg) msg).getCustomParams();
        String content = "有新的" + customParams.getDispatchType() + "，" +
                customParams.getServiceTypeName() + "，" +
                "用车时间" + DateFormatUtil.toShortTime(customParams.getBookTime()) + "，" +
                "订单号" + customParams.getOrderId() + "。";


        // Here the fourth argument comes from the dispatch time and the seventh from the booking
        // time. The dispatch type string itself becomes the final label. A non-numeric order id
        // makes Long.parseLong throw.
        return new SystemMsg(1,
                content,
                Long.parseLong(customParams.getOrderId()),
                String.valueOf(DateFormatUtil.parseFullTime(customParams.getDispatchTime())),
                false,
                ApiRegistry.getApi(UserApi.class).getDriverInfo().getPhone(),
                String.valueOf(DateFormatUtil.parseFullTime(customParams.getBookTime())),
                customParams.getServiceTypeName(),
                customParams.getDispatchType()
        );
    }
}
