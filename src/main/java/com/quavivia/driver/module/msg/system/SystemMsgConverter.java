/*
 * Turns an order push message into a stored SystemMsg with notify type 14, which the message list
 * shows as a new order with a details link. The booking time comes from the push extras or, when
 * that is empty, from the 16 characters after the marker in the title. Both times go through
 * DateFormatUtil.parseShortTime and are stored as strings.
 */
package com.quavivia.driver.module.msg.system;

import android.text.TextUtils;

import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.UserApi;
import com.quavivia.driver.model.push.OrderNewPushMsg;
import com.quavivia.driver.model.push.PushMsg;
import com.quavivia.driver.storage.greendao.message.SystemMsg;
import com.quavivia.driver.util.DateFormatUtil;

public class SystemMsgConverter implements SystemMsgBuilder {

    @Override
    public SystemMsg build(PushMsg message) {
        // Any PushMsg that is not an OrderNewPushMsg fails this cast with ClassCastException.
        OrderNewPushMsg msg = (OrderNewPushMsg) message;
        OrderNewPushMsg.CustomParams extras = msg.getCustomParams();
        String orderTime;
        if (TextUtils.isEmpty(extras.getBookTime())) {
            int index = msg.getTitle().indexOf("时间");
            // The title must hold 16 characters after the marker, or substring throws.
            orderTime = msg.getTitle().substring(index + 2, index + 18);
        } else {
            orderTime = extras.getBookTime();
        }

        // The order id must be numeric, or parseLong throws.
        return new SystemMsg(14, msg.getTitle(), Long.parseLong(extras.getOrderId()), String.valueOf(DateFormatUtil.parseShortTime(extras.getDispatchTime())),
                false, ApiRegistry.getApi(UserApi.class).getDriverInfo().getPhone(), String.valueOf(DateFormatUtil.parseShortTime(orderTime)), extras.getServiceTypeName(), "客服指定");
    }
}
