/*
 * Callback for WebSocket events: open, a binary message buffer, close with code, reason and remote
 * flag, and error without the exception.
 */
package com.weltario.network.socket;

import java.nio.ByteBuffer;

/**
 * Web socket event listener
 */
public interface WebSocketListener {
    void onOpen();

    void onMessage(ByteBuffer message);

    void onClose(int code, String reason, boolean remote);

    void onError();
}
