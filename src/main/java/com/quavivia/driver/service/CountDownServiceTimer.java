/*
 * Drives CountDownService's countdown. Each tick takes the service's remainingSeconds, decrements
 * it and sends the old value as a message to the service's handler, and finishing sends -3 the
 * same way.
 */
package com.quavivia.driver.service;

import android.os.Message;

import com.weltario.log.Logger;
import com.quavivia.driver.util.CountdownTimer;

class CountDownServiceTimer extends CountdownTimer {

    final CountDownService service;


    CountDownServiceTimer(CountDownService countDownService, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.service = countDownService;
    }

    @Override // com.quavivia.driver.util.CountdownTimer
    public void onTick(long millisUntilFinished) {
        Logger.info(System.currentTimeMillis() + "--onTick--" + this.service.remainingSeconds);
        // Starting from 3, successive ticks send 3, 2 and 1 and leave 0; after that the guard
        // stops any further tick from sending or going below zero.
        if (this.service.remainingSeconds > 0) {
            Message message = Message.obtain();
            int current = this.service.remainingSeconds;
            this.service.remainingSeconds = current - 1;
            message.what = current;
            this.service.handler.sendMessage(message);
        }
    }

    @Override // com.quavivia.driver.util.CountdownTimer
    public void onFinish() {
        Logger.info(System.currentTimeMillis() + "--onFinish--" + this.service.remainingSeconds);
        // The shared counter is set to -3, so a later start command without the extra republishes
        // -3 rather than a leftover count.
        this.service.remainingSeconds = -3;
        Message message = Message.obtain();
        message.what = -3;
        this.service.handler.sendMessage(message);
    }
}
