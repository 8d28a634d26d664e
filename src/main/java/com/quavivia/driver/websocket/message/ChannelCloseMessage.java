/*
 * Typed reply holder carrying a ChannelCloseResponse payload and adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class ChannelCloseMessage extends Message<DriverService.ChannelCloseResponse> {
    //关闭频道
}
