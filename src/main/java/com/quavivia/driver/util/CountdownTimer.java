package com.quavivia.driver.util;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.SystemClock;

/**
 * Countdown driven by a Handler created with this object, so onTick and onFinish run on the thread
 * whose Looper was current when the timer was constructed.
 */
public abstract class CountdownTimer {

    static final int MSG_TICK = 1;
    private final long millisInFuture;
    final long countDownInterval;
    /**
     * Based on elapsedRealtime, so changes to the wall clock do not move the end of the countdown.
     */
    long finishTime;
    boolean cancelled = false;
    @SuppressLint("HandlerLeak")
    private Handler handler = new TickHandler(this);

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public CountdownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * Cancel the countdown.
     */
    public final synchronized void cancel() {
        cancelled = true;
        handler.removeMessages(MSG_TICK);
    }

    /**
     * Start the countdown.
     */
    public final synchronized CountdownTimer start() {
        cancelled = false;
        // A non-positive duration calls onFinish immediately on the calling thread, with no ticks.
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        finishTime = SystemClock.elapsedRealtime() + millisInFuture;
        // The first tick is posted without delay.
        handler.sendMessage(handler.obtainMessage(MSG_TICK));
        return this;
    }


    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}
