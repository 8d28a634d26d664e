/*
 * Typed reply holder carrying a DriverAcceptOrderSettingResponse payload and adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class DriverAcceptOrderSettingMessage extends Message<DriverService.DriverAcceptOrderSettingResponse> {
    //是否接单
}
