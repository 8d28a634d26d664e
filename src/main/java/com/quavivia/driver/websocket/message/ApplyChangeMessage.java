/*
 * Reply holder whose payload is typed as ApplyChangeResponse, adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class ApplyChangeMessage extends Message<DriverService.ApplyChangeResponse> {
}
