/*
 * Reply holder whose payload is typed as FacePayResponse, adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class FacePayMessage extends Message<DriverService.FacePayResponse> {
}
