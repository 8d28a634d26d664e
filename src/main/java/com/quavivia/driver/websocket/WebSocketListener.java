/*
 * Callbacks that WebSocketManager makes on each registered listener for parsed messages,
 * connection open and close, and socket errors.
 */
package com.quavivia.driver.websocket;

import com.quavivia.driver.websocket.message.Message;

public interface WebSocketListener {

	void onMessage(Message msg);

	void onOpen();

	void onClose();

	void onReconnect();
}
