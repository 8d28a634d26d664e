/*
 * Reply holder whose payload is an ArriveResponse, not a CarArrive-named type.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class CarArriveMessage extends Message<DriverService.ArriveResponse> {
}
