/*
 * Drives CountdownTimer. Each MSG_TICK checks the time left, calls onTick or onFinish, and
 * schedules the next message, so one tick chain runs from start() until finish or cancel.
 */
package com.quavivia.driver.util;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

class TickHandler extends Handler {
    final CountdownTimer timer;

    TickHandler(CountdownTimer countdownTimer) {
        this.timer = countdownTimer;
    }

    @Override
    public void handleMessage(Message msg) {
        // Locks the timer, the same monitor its synchronized start and cancel use, so a cancel
        // cannot interleave with a tick.
        synchronized (timer) {
            if (timer.cancelled) {
                return;
            }
            final long millisLeft = timer.finishTime - SystemClock.elapsedRealtime();

            if (millisLeft <= 0) {
                timer.onFinish();
            } else {
                long lastTickStart = SystemClock.elapsedRealtime();
                timer.onTick(millisLeft);

                long delay = timer.countDownInterval;

                // last tick: wait only for the remaining time, minus the time
                // spent in onTick
                if (millisLeft < timer.countDownInterval) {
                    // For example, with 300 ms left and an onTick taking 20 ms, the last message
                    // is sent 280 ms later, at about finishTime, so it normally ends the
                    // countdown.
                    delay = millisLeft - (SystemClock.elapsedRealtime() - lastTickStart);
                    if (delay < 0) delay = 0;
                }

                sendMessageDelayed(obtainMessage(CountdownTimer.MSG_TICK), delay);
            }
        }
    }
}
