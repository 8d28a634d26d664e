/*
 * Event object that carries only the id of a removed order, which can be replaced through its
 * setter.
 */
package com.quavivia.driver.module.order.route.model;

public class OrderRemovedEvent {

    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public OrderRemovedEvent(String orderId) {
        this.orderId = orderId;
    }
}
