package com.quavivia.driver.module.order.assignment.stub;

/**
 * Posted on the EventBus when the system assigned an order to the driver, so that the accepted
 * list reloads.
 */
public class OrderAssignedEvent {
}
