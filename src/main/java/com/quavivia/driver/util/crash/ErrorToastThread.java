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
        // Same Looper setup as ApologyToastThread. Shows the raw exception message; 1 is the long
        // duration.
        Toast.makeText(owner.context, throwable.getMessage(), 1).show();
        Looper.loop();
    }
}
