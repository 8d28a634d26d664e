/*
 * Typed reply holder carrying a ReceivedResponse payload and adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class ReceivedMessage extends Message<DriverService.ReceivedResponse> {
    //接车
}
