/*
 * Appends one timestamped line to a file under writer.dir named prefix_ plus LOG_FILE_TIME of now
 * plus .txt. Entries therefore land in a separate file for each distinct value of that format.
 */
package com.weltario.log;

import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Date;

class LogFileWriteTask implements Runnable {
    final String message;
    final String prefix;
    final LogWriter writer;

    LogFileWriteTask(LogWriter writer, String prefix, String message) {
        this.writer = writer;
        this.prefix = prefix;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            File file = new File(writer.dir + File.separator + prefix + "_" + LogWriter.LOG_FILE_TIME.format(new Date()) + ".txt");

            // Creates missing directories first. An IOException is only printed, so that entry is
            // dropped.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }

            // Lines end in CRLF and are written in the platform's default charset.
            Files.append(String.format("%s : %s\r\n", LogWriter.LOG_TIME.format(new Date()), message),
                    file, Charset.defaultCharset());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
