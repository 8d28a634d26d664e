/*
 * Background thread, started by CrashHandler while it saves the crash log, that shows the crashing
 * Throwable's own message as a long Toast from a Looper it prepares itself.
 */
package com.quavivia.driver.util.crash;

import android.os.Looper;
import android.widget.Toast;

class ErrorToastThread extends Thread {
    final CrashHandler owner;

    final Throwable throwable;

    ErrorToastThread(CrashHandler handler, Throwable e) {
        owner = handler;
        throwable = e;
    }

    @Override
    public void run() {
        Looper.prepare();
        // Same Looper setup as ApologyToastThread. Shows the raw exception message.
        Toast.makeText(owner.context, throwable.getMessage(), Toast.LENGTH_LONG).show();
        Looper.loop();
    }
}
