/*
 * Typed reply holder carrying a TakenResponse payload and adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class TakenMessage extends Message<DriverService.TakenResponse> {
    //接单
}
