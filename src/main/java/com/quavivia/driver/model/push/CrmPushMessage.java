/*
 * Push message whose custom params carry only the id of the adjusted order, which Gson reads from
 * the JSON key order_id.
 */
package com.quavivia.driver.model.push;

import com.google.gson.annotations.SerializedName;

/**
 * 订单已被后台调账推送
 */
public class CrmPushMessage extends PushMsg<CrmPushMessage.CustomParams> {

    public static class CustomParams extends PushMsg.BaseCustomParams {
        @SerializedName("order_id")
        private String orderId;

        public String getOrderId() {
            return orderId;
        }
    }
}
