/*
 * HandlerThread tied to a LogWriter that starts itself on construction.
 */
package com.weltario.log;

import android.os.HandlerThread;

class LogThread extends HandlerThread {
    final LogWriter writer;

    LogThread(LogWriter writer, String name) {
        super(name);
        this.writer = writer;
        start();
    }
}
