/*
 * Reply holder whose payload is typed as CheckUpdateVersionResponse, adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class CheckUpdateVersionMessage extends Message<DriverService.CheckUpdateVersionResponse> {
}
