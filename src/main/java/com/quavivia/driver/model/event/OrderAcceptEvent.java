/*
 * Event carrying only the accepted order's id, set in the constructor with no setter.
 */
package com.quavivia.driver.model.event;

/**
 * 新订单详情页点接单事件
 */
public class OrderAcceptEvent {

    private String mOrderId;

    public OrderAcceptEvent(String orderId) {
        this.mOrderId = orderId;
    }

    public String getOrderId() {
        return mOrderId;
    }
}
