/*
 * Reply holder whose payload is a StartResponse, despite the class name.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class StartServiceMessage extends Message<DriverService.StartResponse> {
}
