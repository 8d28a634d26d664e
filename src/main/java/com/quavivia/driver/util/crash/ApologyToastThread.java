/*
 * Background thread that prepares its own Looper so it can show the owning CrashHandler's
 * crashMessage as a long Toast, then loops.
 */
package com.quavivia.driver.util.crash;

import android.os.Looper;
import android.widget.Toast;

class ApologyToastThread extends Thread {
    final CrashHandler owner;

    ApologyToastThread(CrashHandler handler) {
        owner = handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        Toast.makeText(owner.context, owner.crashMessage, Toast.LENGTH_LONG).show();
        Looper.loop();
    }
}
