/*
 * Supplies one shared, lazily created logger whose initParams points the inherited logDir at a
 * "log" folder under the external storage root.
 */
package com.quavivia.driver.util.throwablelog;

import android.os.Environment;

import com.weltario.log.Logger;

import java.io.File;

public class FileLogger extends BaseLogger {
    private static FileLogger instance;

    private FileLogger() {
    }

    public static FileLogger getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // racing threads from each creating one.
        if (instance == null) {
            synchronized (FileLogger.class) {
                if (instance == null) {
                    instance = new FileLogger();
                }
            }
        }
        return instance;
    }

    @Override
    public void initParams() {
        Logger.error("************", "initParams", new Object[0]);
        logDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "log";
    }


}
