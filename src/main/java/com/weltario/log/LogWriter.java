/*
 * Queues log lines for writing to files. Each post wraps the prefix and message in a
 * LogFileWriteTask and posts it to a Handler on the writer's own LogThread looper, so callers do
 * no file work themselves. Upload logs take the same path under the prefix "upload".
 */
package com.weltario.log;

import android.os.Handler;

import com.weltario.BaseApplication;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * Appends log lines to files under the app's files directory, on its own LogThread.
 */
class LogWriter {
    static final LogWriter INSTANCE = new LogWriter();

    static final DateFormat LOG_FILE_TIME = new SimpleDateFormat("yyyyMMdd");
    static final DateFormat LOG_TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

    final String dir;
    final Handler handler;

    private LogWriter() {
        // The constructor reads BaseApplication.getInstance(), so the application must exist
        // before INSTANCE is first touched.
        dir = BaseApplication.getInstance().getFilesDir() + File.separator + "log";
        handler = new Handler(new LogThread(this, "LogWriter").getLooper());
    }

    void postUploadLog(String message) {
        // Upload lines differ from other file logs only in their "upload" prefix.
        postFileLog("upload", message);
    }

    void postFileLog(String prefix, String message) {
        handler.post(new LogFileWriteTask(this, prefix, message));
    }
}
