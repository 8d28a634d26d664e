/*
 * Event carrying only the declined order's id, set in the constructor with no setter.
 */
package com.quavivia.driver.model.event;

/**
 * 新订单详情页点拒绝事件
 */
public class OrderDeclineEvent {

    private String mOrderId;

    public OrderDeclineEvent(String orderId) {
        this.mOrderId = orderId;
    }

    public String getOrderId() {
        return mOrderId;
    }

}
