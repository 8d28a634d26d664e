/*
 * Push message that marks an order invalid; its custom params carry only the order id, read from
 * the JSON key order_id.
 */
package com.quavivia.driver.model.push;

import com.google.gson.annotations.SerializedName;

/**
 * 订单置无效推送
 */
public class OrderInvalidPushMsg extends PushMsg<OrderInvalidPushMsg.CustomParams> {

    public static class CustomParams extends PushMsg.BaseCustomParams {
        @SerializedName("order_id")
        private String orderId;

        public String getOrderId() {
            return orderId;
        }
    }
}
