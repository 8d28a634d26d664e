/*
 * Push message for a cancelled order. Its custom params give the order id, the cancel time, the
 * service name and an int service type, each read by Gson from its snake_case key.
 */
package com.quavivia.driver.model.push;

import com.google.gson.annotations.SerializedName;

/**
 * 订单已取消推送
 */
public class OrderCanceledPushMsg extends PushMsg<OrderCanceledPushMsg.CustomParams> {

    public static class CustomParams extends PushMsg.BaseCustomParams {
        @SerializedName("order_id")
        private String orderId;

        /**
         * Kept as the raw JSON string; nothing here parses it as a time.
         */
        @SerializedName("cancel_time")
        private String cancelTime;

        @SerializedName("service_name")
        private String serviceName;

        /**
         * An int field, so a missing key leaves it at 0.
         */
        @SerializedName("service_type")
        private int serviceType;

        public String getOrderId() {
            return orderId;
        }

        public String getCancelTime() {
            return cancelTime;
        }

        public String getServiceName() {
            return serviceName;
        }

        public int getServiceType() {
            return serviceType;
        }
    }
}
