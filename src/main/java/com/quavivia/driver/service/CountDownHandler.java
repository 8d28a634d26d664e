/*
 * Receives each message on the looper it was built with and passes the message's what field to
 * CountDownService.postCountDownNumber as the number to publish.
 */
package com.quavivia.driver.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class CountDownHandler extends Handler {

    final CountDownService service;

    CountDownHandler(CountDownService countDownService, Looper mainLooper) {
        super(mainLooper);
        this.service = countDownService;
    }

    @Override
    public void handleMessage(Message msg) {
        this.service.postCountDownNumber(msg.what);
    }
}
