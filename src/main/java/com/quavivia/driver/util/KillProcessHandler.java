/*
 * Keeps a periodic snapshot loop alive on the main looper: each report message saves state through
 * KillProcessReporter and then re-posts itself.
 */
package com.quavivia.driver.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class KillProcessHandler extends Handler {
    KillProcessHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == -10) {
            // 保存当前状态，15秒后再次保存
            KillProcessReporter.buildAndSaveKillInfo((Context) msg.obj);
            // A fresh Message is needed because the delivered one is recycled once handleMessage
            // returns.
            Message message = Message.obtain();
            message.what = -10;
            message.obj = msg.obj;
            KillProcessReporter.getHandler().sendMessageDelayed(message, 15000L);
        }
    }
}
