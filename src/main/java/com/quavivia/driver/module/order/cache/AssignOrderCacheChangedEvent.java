package com.quavivia.driver.module.order.cache;

/**
 * Posted on the EventBus when AssignOrderCache changed while a 1550 popup is open.
 */
public class AssignOrderCacheChangedEvent {
}
