/*
 * Event carrying the channel string of a websocket that opened.
 */
package com.quavivia.driver.model.event;

/**
 * websocket 打开事件
 *
 */
public class WebSocketOpenEvent {
	private String channel;

	public WebSocketOpenEvent(String channel) {
		this.channel = channel;
	}

	private String getChannel() {
		return channel;
	}

}
