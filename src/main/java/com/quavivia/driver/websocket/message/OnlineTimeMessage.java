/*
 * Typed reply holder carrying an OnlineTimeResponse payload and adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class OnlineTimeMessage extends Message<DriverService.OnlineTimeResponse> {
    //在线时间
}
