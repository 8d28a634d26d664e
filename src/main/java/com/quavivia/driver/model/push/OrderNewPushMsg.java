/*
 * Push message for a new order, describing it in full through its custom params: the service,
 * booking time, pickup and drop-off place, note, car level, channel, creation time, driver
 * appointment, priority and dispatch details. Gson fills each field from its snake_case key. Only
 * getters exist, so the values are read-only once parsed. Int fields left out of the JSON stay 0,
 * and string fields stay null.
 */
package com.quavivia.driver.model.push;

import com.google.gson.annotations.SerializedName;

/**
 * 新订单推送 (notify_type 1, 6, 9, 10 and 14)
 */
public class OrderNewPushMsg extends PushMsg<OrderNewPushMsg.CustomParams> {

    public static class CustomParams extends PushMsg.BaseCustomParams {
        @SerializedName("order_id")
        private String orderId;

        /**
         * Numeric code of the service, read together with the readable name in serviceTypeName.
         */
        @SerializedName("service_type")
        private int serviceType;

        @SerializedName("service_type_name")
        private String serviceTypeName;

        @SerializedName("service_name")
        private String serviceName;

        @SerializedName("book_time")
        private String bookTime;

        @SerializedName("from_name")
        private String fromName;

        @SerializedName("from_address")
        private String fromAddress;

        /**
         * Coordinates arrive as strings and are handed out unparsed, so a reader has to convert
         * them and cope with a missing or malformed value.
         */
        @SerializedName("from_latitude")
        private String fromLatitude;

        @SerializedName("from_longitude")
        private String fromLongitude;

        @SerializedName("to_name")
        private String toName;

        @SerializedName("to_address")
        private String toAddress;

        @SerializedName("note")
        private String note;

        @SerializedName("car_level_name")
        private String carLevelName;

        @SerializedName("channel_name")
        private String channelName;

        @SerializedName("created_at")
        private String createdAt;

        /**
         * Kept as a string, not a boolean or an id type; its meaning is left to the reader.
         */
        @SerializedName("appoint_to_driver")
        private String appointToDriver;

        /**
         * An int field that defaults to 0 when the key is absent.
         */
        @SerializedName("priority")
        private int priority;

        @SerializedName("dispatch_time")
        private String dispatchTime;

        /**
         * A string here, unlike serviceType and priority, which are ints.
         */
        @SerializedName("dispatch_type")
        private String dispatchType;

        public String getOrderId() {
            return orderId;
        }

        public int getServiceType() {
            return serviceType;
        }

        public String getServiceTypeName() {
            return serviceTypeName;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getBookTime() {
            return bookTime;
        }

        public String getFromName() {
            return fromName;
        }

        public String getFromAddress() {
            return fromAddress;
        }

        public String getFromLatitude() {
            return fromLatitude;
        }

        public String getFromLongitude() {
            return fromLongitude;
        }

        public String getToName() {
            return toName;
        }

        public String getToAddress() {
            return toAddress;
        }

        public String getNote() {
            return note;
        }

        public String getCarLevelName() {
            return carLevelName;
        }

        public String getChannelName() {
            return channelName;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getAppointToDriver() {
            return appointToDriver;
        }

        public int getPriority() {
            return priority;
        }

        public String getDispatchTime() {
            return dispatchTime;
        }

        public String getDispatchType() {
            return dispatchType;
        }
    }
}
