package com.quavivia.driver.module.order.unread.model;

import com.quavivia.driver.model.push.OrderNewPushMsg;

/**
 * Posted on the EventBus with a new-order push, so that the new-order list adds the order.
 */
public class OrderHolder {

    private final OrderNewPushMsg msg;

    public OrderHolder(OrderNewPushMsg msg) {
        this.msg = msg;
    }

    public OrderNewPushMsg getMsg() {
        return msg;
    }
}
