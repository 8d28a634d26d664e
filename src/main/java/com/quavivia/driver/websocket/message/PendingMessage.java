/*
 * Typed reply holder carrying a PendingResponse payload and adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class PendingMessage extends Message<DriverService.PendingResponse> {
    //挂起
}
