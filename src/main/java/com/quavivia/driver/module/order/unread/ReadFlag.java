package com.quavivia.driver.module.order.unread;

/**
 * Posted on the EventBus with whether the new-order list still holds an unread order; the main
 * screen shows a dot on its new-order tab while it does.
 */
public class ReadFlag {

    private final boolean unread;

    public ReadFlag(boolean unread) {
        this.unread = unread;
    }

    public boolean isUnread() {
        return unread;
    }
}
