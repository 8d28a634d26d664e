/*
 * Builds the system message for a forced-dispatch push from the new-order push fields. The factory
 * picks it for both type 6 and type 10, and the message text gives the order id and the short
 * booking time.
 */
package com.quavivia.driver.module.msg.system;

import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.UserApi;
import com.quavivia.driver.model.push.OrderNewPushMsg;
import com.quavivia.driver.model.push.PushMsg;
import com.quavivia.driver.storage.greendao.message.SystemMsg;
import com.quavivia.driver.util.DateFormatUtil;

public class ForceDispatchMsgBuilder implements SystemMsgBuilder {

    @Override
    public SystemMsg build(PushMsg msg) {
        OrderNewPushMsg.CustomParams customParams = ((OrderNewPushMsg) msg).getCustomParams();
        String content = "新的强派订单" + customParams.getOrderId() + ","
                + "用车时间" + DateFormatUtil.toShortTime(customParams.getBookTime()) + "。";
        // The stored type is not a constant. It is whatever notify type the push carries, while
        // the label argument is the fixed forced-dispatch string. Dispatch and booking times are
        // parsed as in the other builders.
        return new SystemMsg(msg.getCustomParams().getNotifyType(),
                content,
                Long.parseLong(customParams.getOrderId()),
                String.valueOf(DateFormatUtil.parseFullTime(customParams.getDispatchTime())),
                false,
                ApiRegistry.getApi(UserApi.class).getDriverInfo().getPhone(),
                String.valueOf(DateFormatUtil.parseFullTime(customParams.getBookTime())),
                customParams.getServiceTypeName(),
                "强派单");
    }
}
