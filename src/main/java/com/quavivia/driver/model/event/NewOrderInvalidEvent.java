package com.quavivia.driver.model.event;

/**
 * 新订单已失效事件: the order id and the push's title.
 */
public class NewOrderInvalidEvent {
	private final String orderid;
	private final String content;

	public NewOrderInvalidEvent(String orderid, String content) {
		this.orderid = orderid;
		this.content = content;
	}

	public String getOrderid() {
		return orderid;
	}

	public String getContent() {
		return content;
	}
}
