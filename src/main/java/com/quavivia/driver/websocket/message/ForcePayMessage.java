/*
 * Reply holder whose payload is typed as ForcePayResponse, adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class ForcePayMessage extends Message<DriverService.ForcePayResponse> {
}
