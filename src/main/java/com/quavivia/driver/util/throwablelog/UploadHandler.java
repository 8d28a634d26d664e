/*
 * Runs on the upload thread's looper and handles message 1 by calling
 * ThrowableLogUploader.loadLogs; other message codes do nothing.
 */
package com.quavivia.driver.util.throwablelog;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.weltario.log.Logger;

final class UploadHandler extends Handler {
    UploadHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            Logger.info("upload throwable log add");
            ThrowableLogUploader.loadLogs();
        }
    }
}
