/*
 * Single-method callback; TaggedWebSocketService calls it on its worker thread each time
 * connectBlocking reports success.
 */
package com.weltario.network.socket;

public interface ConnectedCallback {
    void onConnected();
}
