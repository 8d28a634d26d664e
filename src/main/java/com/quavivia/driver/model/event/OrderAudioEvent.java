package com.quavivia.driver.model.event;

/**
 * 订单录音事件: posted when an order's recording ends.
 */
public class OrderAudioEvent {
	private final String orderId;

	public OrderAudioEvent(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderId() {
		return orderId;
	}
}
