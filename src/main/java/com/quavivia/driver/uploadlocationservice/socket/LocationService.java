/*
 * Wraps one lazily built WebSocketService, created with a 10-second connect timeout, and registers
 * itself as its listener. Open and close first record the state in UploadLocationsUtils, then
 * queue the broadcast, then tell each registered WebSocketListener. A frame is parsed as a
 * protobuf BaseResponse, and only TrackUploadResponse frames are turned into a Message by
 * TrackResponseParse. An error only tells listeners onReconnect.
 */
package com.quavivia.driver.uploadlocationservice.socket;

import android.os.Handler;
import android.os.Looper;

import com.google.protobuf.InvalidProtocolBufferException;
import com.quavivia.bootstrap.UploadProcessDelegate;
import com.quavivia.driver.R;
import com.quavivia.driver.model.event.WebSocketCloseEvent;
import com.quavivia.driver.model.event.WebSocketOpenEvent;
import com.quavivia.driver.proto.DriverService.BaseResponse;
import com.quavivia.driver.uploadlocationservice.UploadLocationsUtils;
import com.quavivia.driver.websocket.WebSocketListener;
import com.quavivia.driver.websocket.handler.TrackResponseParse;
import com.quavivia.driver.websocket.message.Message;
import com.weltario.log.Logger;
import com.weltario.network.socket.WebSocketService;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The "lbs" socket, which carries the location tracks (url: the lbs_socket_url setting). Frames
 * are decoded on the socket thread and handed to the listeners there; open and close are saved
 * for HomeFragment and broadcast to the app from the main thread.
 */
public class LocationService implements com.weltario.network.socket.WebSocketListener {

    private static final int CONNECT_TIMEOUT_MS = 10 * 1000;

    /**
     * Guarded by the class lock of getDefault; it is built once and never cleared.
     */
    private static LocationService instance;

    private final WebSocketService socket;
    /**
     * Copy-on-write, so a listener added from another thread while a callback loops does not
     * throw, and the loop sees the list as it was when it began. Listeners are never removed, and
     * one added twice is called twice.
     */
    private final List<WebSocketListener> listeners = new CopyOnWriteArrayList<>();
    private final TrackResponseParse parser = new TrackResponseParse();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private LocationService(String url) {
        socket = WebSocketService.create(url, CONNECT_TIMEOUT_MS);
        socket.setListener(this);
    }

    /**
     * The first call reads the URL through the application held by UploadProcessDelegate, so that
     * application must already be set.
     */
    public static synchronized LocationService getDefault() {
        if (instance == null) {
            instance = new LocationService(UploadProcessDelegate.getInstance().getApplication()
                    .getString(R.string.lbs_socket_url));
        }
        return instance;
    }

    public static LocationService getInstance() {
        return getDefault();
    }

    public boolean isOpen() {
        return socket.isConnected();
    }

    public boolean start() {
        return socket.start();
    }

    public boolean shutdown() {
        return socket.stop();
    }

    public boolean send(byte[] data) {
        return socket.send(data);
    }

    public void addListener(WebSocketListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onOpen() {
        // The open flag is set before the listeners are told, so a listener that reads it sees
        // true.
        UploadLocationsUtils.setWebSocketOpened(true);
        broadcast(new WebSocketOpenEvent("lbs"));
        for (WebSocketListener listener : listeners) {
            listener.onOpen();
        }
    }

    @Override
    public void onMessage(ByteBuffer bytes) {
        try {
            // array() hands over the whole backing array; a buffer without an accessible array
            // throws UnsupportedOperationException, which this catch does not cover.
            BaseResponse baseResponse = BaseResponse.parseFrom(bytes.array());
            if (baseResponse.getResponseType() != BaseResponse.ResponseType.TrackUploadResponse) {
                Logger.error("lbs unknown response " + baseResponse.getResponseType());
                return;
            }
            Message msg = parser.parseResponse(baseResponse);
            for (WebSocketListener listener : listeners) {
                listener.onMessage(msg);
            }
        } catch (InvalidProtocolBufferException e) {
            // A malformed frame is logged and dropped, and listeners hear nothing of it.
            Logger.error("BaseResponse.parseFrom", e);
        }
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        UploadLocationsUtils.setWebSocketOpened(false);
        broadcast(new WebSocketCloseEvent("lbs"));
        for (WebSocketListener listener : listeners) {
            listener.onClose();
        }
    }

    @Override
    public void onError() {
        // An error changes no state and sends no broadcast; the listeners decide how to reconnect.
        for (WebSocketListener listener : listeners) {
            listener.onReconnect();
        }
    }

    private void broadcast(final Object event) {
        // The event is final so that this anonymous Runnable can capture it.
        handler.post(new Runnable() {
            @Override
            public void run() {
                UploadLocationsUtils.sendWebSocketBroadcast(event);
            }
        });
    }
}
