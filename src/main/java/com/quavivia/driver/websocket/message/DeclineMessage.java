/*
 * Reply holder whose payload is typed as DeclineResponse, adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class DeclineMessage extends Message<DriverService.DeclineResponse> {
}
