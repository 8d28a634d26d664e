/*
 * OkHttp request body that streams a file to the sink in reads of at most 2048 bytes and reports
 * upload progress. After each read it flushes the sink and posts a ProgressTask to
 * AppGlobals.mainHandler with the running byte total. The listener therefore runs on that
 * handler's thread, possibly after writeTo has returned.
 */
package com.weltario.network;

import com.weltario.AppGlobals;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.internal.Util;

import java.io.File;
import java.io.IOException;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

class FileBody extends RequestBody {
    private static final int BUFFER_SIZE = 2048;
    private final File file;
    private final MediaType mediaType;
    final ProgressListener listener;
    /**
     * File size captured once at construction and reported as the total in every progress
     * callback, while contentLength reads the size afresh on each call.
     */
    final long fileLength;

    public FileBody(MediaType mediaType, File file, ProgressListener listener) {
        this.file = file;
        this.mediaType = mediaType;
        this.listener = listener;
        fileLength = file.length();
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public void writeTo(BufferedSink bufferedSink) throws IOException {
        Source source = null;
        try {
            source = Okio.source(file);

            long totalRead = 0;
            long read;
            while ((read = source.read(bufferedSink.buffer(), BUFFER_SIZE)) != -1) {
                totalRead += read;
                bufferedSink.flush();

                // 在主线程通知上传进度
                AppGlobals.mainHandler.post(new ProgressTask(this, totalRead));
            }

        } finally {
            Util.closeQuietly(source);
        }
    }
}
