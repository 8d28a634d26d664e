/*
 * Runnable posted by FileBody that, when run, hands its captured byte count and the body's
 * fileLength to the body's listener.
 */
package com.weltario.network;

class ProgressTask implements Runnable {

    final FileBody outer;

    final long progress;

    ProgressTask(FileBody outer, long progress) {
        this.outer = outer;
        this.progress = progress;
    }

    @Override
    public void run() {
        outer.listener.onProgress(progress, outer.fileLength);
    }
}
