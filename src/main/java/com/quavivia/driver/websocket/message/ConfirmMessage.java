/*
 * Reply holder whose payload is typed as ConfirmResponse, adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class ConfirmMessage extends Message<DriverService.ConfirmResponse> {
}
