/*
 * Runs on the looper it is given, the main looper in BaseController, and posts each message's obj
 * to the default EventBus, ignoring the message's what code.
 */
package com.quavivia.driver.api.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.quavivia.driver.eventbus.EventBus;

/**
 * 在主线程中分发事件的Handler
 */

class MainThreadHandler extends Handler {

    final BaseController controller;

    MainThreadHandler(BaseController controller, Looper mainLooper) {
        super(mainLooper);
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        EventBus.getDefault().post(msg.obj);
    }

}
