package com.quavivia.driver.uploadlocationservice.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quavivia.driver.eventbus.EventBus;
import com.quavivia.driver.model.event.WebSocketCloseEvent;
import com.quavivia.driver.model.event.WebSocketOpenEvent;

/**
 * Receives the upload service's "lbs" socket broadcasts (UploadLocationsUtils.sendWebSocketBroadcast)
 * and posts them on the app's event bus, where HomeFragment updates its connection status.
 */
public class UploadLocationBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra("type");
        if ("websocket_close".equals(type)) {
            EventBus.getDefault().post(new WebSocketCloseEvent("lbs"));
        } else if ("websocket_open".equals(type)) {
            EventBus.getDefault().post(new WebSocketOpenEvent("lbs"));
        }
    }
}
