/*
 * Runs a three-second countdown and publishes each value as a CountDownEvent on the default
 * EventBus. A start command carrying the start_count_down extra restarts the timer, and every
 * start command republishes the current remaining value. CountDownServiceTimer decrements
 * remainingSeconds on each tick and sends the previous value through handler, whose
 * CountDownHandler posts it on the main looper. onBind returns null, so clients cannot bind to the
 * service.
 */
package com.quavivia.driver.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.weltario.log.Logger;
import com.quavivia.driver.eventbus.EventBus;
import com.quavivia.driver.model.event.CountDownEvent;
import com.quavivia.driver.util.CountdownTimer;

public class CountDownService extends Service {
    private static final int COUNT_DOWN_SECONDS = 3;
    Handler handler;
    /**
     * Shared with CountDownServiceTimer, which decrements it on each tick and sets it to -3 when
     * the timer finishes.
     */
    int remainingSeconds;
    private CountdownTimer countDownTimer;

    public CountDownService() {
        remainingSeconds = COUNT_DOWN_SECONDS;
        // The handler uses the main looper, so the numbers sent from timer callbacks are published
        // from the main thread.
        handler = new CountDownHandler(this, Looper.getMainLooper());
    }

    @Override // android.app.Service
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override // android.app.Service
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra("start_count_down")) {
            Logger.info("start count down");
            startCountDown();
        }
        // This runs even without the extra, so a plain start reports the current value; right
        // after a restart that value is 3.
        postCountDownNumber(this.remainingSeconds);
        return super.onStartCommand(intent, flags, startId);
    }

    protected void startCountDown() {
        // Any running timer is cancelled first, so two timers never decrement the same counter.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        this.remainingSeconds = COUNT_DOWN_SECONDS;
        // The timer runs for 3000 ms in total and ticks every 1000 ms.
        this.countDownTimer = new CountDownServiceTimer(this, 3000L, 1000L);
        this.countDownTimer.start();
        Logger.info(System.currentTimeMillis() + "--start");
    }

    @Override // android.app.Service
    public void onDestroy() {
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        Logger.info("count down intent service destroy");
        super.onDestroy();
    }

    final void postCountDownNumber(int number) {
        CountDownEvent countDownEvent = new CountDownEvent();
        countDownEvent.setNumber(number);
        EventBus.getDefault().post(countDownEvent);
    }
}
