/*
 * Handler bound to the looper given at construction, which is the main looper in WebSocketManager.
 * Whatever the message's what value, it posts the message's obj to the default event bus on that
 * looper's thread.
 */
package com.quavivia.driver.websocket;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.quavivia.driver.eventbus.EventBus;

class MainThreadHandler extends Handler {

	final WebSocketManager manager;

	MainThreadHandler(WebSocketManager manager, Looper mainLooper) {
		super(mainLooper);
		this.manager = manager;
	}

	@Override
	public void handleMessage(Message msg) {
		EventBus.getDefault().post(msg.obj);
	}
}
