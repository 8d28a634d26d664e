/*
 * Builds the system message for an order the system assigned to the driver. The text lists service
 * type, booking time and order id, and points the driver to the accepted-order list. The unread
 * SystemMsg carries the driver's phone, the dispatch and booking times, and a fixed
 * system-assignment label.
 */
package com.quavivia.driver.module.msg.system;

import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.UserApi;
import com.quavivia.driver.model.push.OrderNewPushMsg;
import com.quavivia.driver.model.push.PushMsg;
import com.quavivia.driver.storage.greendao.message.SystemMsg;
import com.quavivia.driver.util.DateFormatUtil;

public class SystemAssignMsgBuilder implements SystemMsgBuilder {

    @Override
    public SystemMsg build(PushMsg msg) {
        OrderNewPushMsg.CustomParams customParams = ((OrderNewPushMsg) msg).getCustomParams();
        String content = "新的系统指派订单，"
                + customParams.getServiceTypeName() + "，"
                + "用车时间" + DateFormatUtil.toShortTime(customParams.getBookTime()) + "，"
                + "订单号" + customParams.getOrderId() + "，"
                + "请在已接订单列表中查看。";
        // Type 9 matches the factory case that returns this builder. A non-numeric order id makes
        // Long.parseLong throw NumberFormatException before anything is built.
        return new SystemMsg(9,
                content,
                Long.parseLong(customParams.getOrderId()),
                String.valueOf(DateFormatUtil.parseFullTime(customParams.getDispatchTime())),
                false,
                ApiRegistry.getApi(UserApi.class).getDriverInfo().getPhone(),
                String.valueOf(DateFormatUtil.parseFullTime(customParams.getBookTime())),
                customParams.getServiceTypeName(),
                "系统指派");
    }

}
