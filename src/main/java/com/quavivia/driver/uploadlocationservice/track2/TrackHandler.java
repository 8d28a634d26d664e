/*
 * Handler created by UploadTask on the main looper; each message's obj is passed to
 * UploadLocationsUtils.sendWebSocketBroadcast, so the close event is broadcast on the main thread.
 */
package com.quavivia.driver.uploadlocationservice.track2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.quavivia.driver.uploadlocationservice.UploadLocationsUtils;

class TrackHandler extends Handler {
    TrackHandler(final TrackControllerImpl.UploadTask task, Looper looper) {
        super(looper);
        this.task = task;

    }

    private final TrackControllerImpl.UploadTask task;

    @Override
    public void handleMessage(Message msg) {
        UploadLocationsUtils.sendWebSocketBroadcast(msg.obj);
    }
}
