/*
 * Reply holder whose payload is typed as LineListResponse, adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class LineListMessage extends Message<DriverService.LineListResponse> {
}
