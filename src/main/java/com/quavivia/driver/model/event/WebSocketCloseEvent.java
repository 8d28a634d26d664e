/*
 * Event carrying the channel string of a websocket that closed.
 */
package com.quavivia.driver.model.event;

/**
 * websocket 关闭事件
 *
 */
public class WebSocketCloseEvent {
	private String channel;
	
	public WebSocketCloseEvent(String channel) {
		this.channel = channel;
	}

	private String getChannel() {
		return channel;
	}

}
