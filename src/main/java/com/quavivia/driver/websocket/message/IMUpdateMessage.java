/*
 * Typed reply holder carrying an IMUpdateResponse payload and adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class IMUpdateMessage extends Message<DriverService.IMUpdateResponse> {
    //im更新
}
