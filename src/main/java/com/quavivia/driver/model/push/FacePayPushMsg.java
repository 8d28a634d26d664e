/*
 * Push message for a face-pay result. Its custom params give the order id and an int status, read
 * from the keys order_id and status.
 */
package com.quavivia.driver.model.push;

import com.google.gson.annotations.SerializedName;

/**
 * 刷脸支付结果推送
 */
public class FacePayPushMsg extends PushMsg<FacePayPushMsg.CustomParams> {

    public static class CustomParams extends PushMsg.BaseCustomParams {
        @SerializedName("order_id")
        private String orderId;

        /**
         * An int field, so a push without a status key leaves it at 0.
         */
        @SerializedName("status")
        private int status;

        public String getOrderId() {
            return orderId;
        }

        public int getStatus() {
            return status;
        }
    }
}
