/*
 * Reply holder whose payload is a CompleteResponse, despite the class name.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class CompleteServiceMessage extends Message<DriverService.CompleteResponse> {
}
